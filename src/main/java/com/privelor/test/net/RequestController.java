/*
 * Unpacks a request described by a string-keyed map and runs it on a new thread.
 */
package com.privelor.test.net;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;

import com.privelor.test.gcm.request.GcmCallback;
import com.privelor.test.gcm.request.GcmType;

public class RequestController {
	
	//Entry point to handling requests
	public void handleRequest(HashMap data){
		Log.d("Controller","handleRequest()");
		// The keys and casts must match what the caller put in. A value of the wrong type throws
		// ClassCastException on the caller's thread.
		GcmCallback dataReceiver = (GcmCallback) data.get("data_receiver");
		GcmType type = (GcmType) data.get("request_code");
		Context ctx = (Context) data.get("context");
		List<NameValuePair> params = (List<NameValuePair>) data.get("params");
		String url = (String) data.get("url");
		HttpMethod method = (HttpMethod) data.get("method");
		
		// 8800 marks "no request id". A missing request_id key unboxes null, throws
		// NullPointerException, and leaves this default.
		int requestId = 8800;
		try{
			requestId = ((Integer)data.get("request_id")).intValue();
		}catch(NullPointerException e){}
		
		// Starts one thread per request and returns at once. The result reaches dataReceiver from
		// that thread.
		Thread taskThread = new Thread(new RequestTask(this, requestId, type, url, params, method, dataReceiver));	
		taskThread.start();
		
	}

}
