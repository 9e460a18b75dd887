/*
 * Receives a GcmRequestState through onResult and exposes a Context through getContext.
 */
package com.privelor.test.gcm.request;

import android.content.Context;

public interface GcmCallback {

	public void onResult(GcmRequestState requestState);
	
	public Context getContext();
	
}
