/*
 * Runs one request on a worker thread and reports a GcmRequestState to the callback. It encodes
 * the params, sends them, records failure as error id 1, passes the result to GcmResponseParser,
 * then calls onResult on the worker thread.
 */
package com.privelor.test.net;

import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.protocol.HTTP;

import com.privelor.test.gcm.request.GcmCallback;
import com.privelor.test.gcm.request.GcmRequestState;
import com.privelor.test.gcm.request.GcmResponseParser;
import com.privelor.test.gcm.request.GcmType;

class RequestTask implements Runnable{

	final RequestController controller;
	final int requestId;
	final GcmType requestCode;
	final String url;
	final List params;
	final HttpMethod method;
	final GcmCallback receiver;
	String result;
	
	RequestTask(RequestController controller, int requestId, GcmType requestCode, String url, 
			List params, HttpMethod method, GcmCallback receiver){
		this.controller = controller;
		this.requestId = requestId;
		this.requestCode = requestCode;
		this.url = url;
		this.params = params;
		this.method = method;
		this.receiver = receiver;
		this.result = null;
	}
	
	@Override
	public void run(){
		GcmRequestState state = new GcmRequestState();
		// The request code is set only when the caller supplied an id other than the 8800
		// sentinel.
		if(this.requestId != 8800)
			state.setRequestCode(this.requestId);
		state.setType(this.requestCode);
		
		try{
			UrlEncodedFormEntity encodedEntity = new UrlEncodedFormEntity(this.params, HTTP.UTF_8);
			result = HttpRequester.getInstance().send(this.url, encodedEntity, this.method);
		}catch(Exception e){
			e.printStackTrace();
			// After any exception, result stays null and error id 1 is set before parsing.
			state.setErrorId(1);
		}

		GcmResponseParser.parseResponse(state, result);
		// The payload is attached only when hasErrorId is false after parsing.
		if(!state.hasErrorId())//Add result to state if no errors
			state.setPayload(result);
		receiver.onResult(state);	
	}
}
