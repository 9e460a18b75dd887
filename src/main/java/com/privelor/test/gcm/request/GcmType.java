/*
 * Tags a GcmRequestState through setType; GCM_REGISTER is its only constant.
 */
package com.privelor.test.gcm.request;

public enum GcmType {
	
	GCM_REGISTER
}
