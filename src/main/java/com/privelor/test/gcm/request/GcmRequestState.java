/*
 * Holds one GCM request's payload, type, request code, and error id with its message.
 */
package com.privelor.test.gcm.request;

import com.privelor.test.AuraTest;
import com.privelor.test.R;

public class GcmRequestState{
	
	private Object payload;
	
	private GcmType type;
	
	private int requestCode;
	
	// -1 means no error
	private int errorId = -1;
	
	/**
	 * Read from resources as each instance is built, so AuraTest.getAppContext must already return
	 * a usable context.
	 */
	private String errorMessage = AuraTest.getAppContext().getResources().getString(R.string.error_1);
	
	public Object getPayload() {
		return payload;
	}

	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}
	
	public void setType(GcmType type) {
		this.type = type;
	}
	
	public void setPayload(Object payload) {
		this.payload = payload;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setErrorId(int errorId) {
		this.errorId = errorId;
	}
	
	/**
	 * Any id other than -1 counts, including the 1 that GcmResponseParser sets for unreadable
	 * responses.
	 */
	public boolean hasErrorId() {
		return errorId != -1;
	}
	
}
