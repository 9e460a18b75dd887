/*
 * Parses a JSON response and copies any reported error id and message into a GcmRequestState; a
 * success leaves the state unchanged.
 */
package com.privelor.test.gcm.request;

import org.json.JSONObject;

public class GcmResponseParser {

	public static void parseResponse(GcmRequestState requestState, String responseStr){
		try {
			
			JSONObject response = new JSONObject(responseStr);
			//check for error
			Object status = response.get("status");
			if (status.equals("error")) {
				JSONObject data = response.getJSONObject("data");
				int errorId = data.getInt("id");
				String errorMessage = data.getString("message");
				//default error message
				if (errorMessage == null) {
					errorMessage = "Unknown error";
				}

				requestState.setErrorId(errorId);
				requestState.setErrorMessage(errorMessage);
			} else if(responseStr==null||responseStr.equals("")) {
				requestState.setErrorId(1);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			// Text that is not JSON, or that lacks status, data.id or data.message, ends here with
			// error id 1 and the state's default message.
			requestState.setErrorId(1);
		};
	}
	
}
