/*
 * Builds a device-registration POST from a token plus values taken from the callback's Context. It
 * packs these into the keyed map that handleRequest unpacks, and the request then runs on a
 * background thread. Results reach the GcmCallback passed in.
 */
package com.privelor.test.net;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.privelor.test.gcm.request.GcmCallback;
import com.privelor.test.gcm.request.GcmType;

public class GcmRegistrar extends RequestController{

	private static GcmRegistrar instance;
	private String logTag = "GcmController";
		
	/**
	 * The single instance is created lazily on first call.
	 */
	public static GcmRegistrar getInstance(){
		if(instance == null){
			instance = new GcmRegistrar();
		}
		return instance;
	}
	
	public void register(GcmCallback dataReceiver, String deviceToken){
		Context context = dataReceiver.getContext();
		List<NameValuePair> params = new ArrayList<NameValuePair>(2);
		GcmType type = GcmType.GCM_REGISTER;
		String url = "https://push.example/gcm/register";
		HttpMethod method = HttpMethod.POST;
		
		// The form fields are token, language, os, device_id, country and package_name. The list
		// starts with capacity 2 and grows as needed.
		params.add(new BasicNameValuePair("token", deviceToken));
		params.add(new BasicNameValuePair("language", Locale.getDefault().getLanguage()));
		params.add(new BasicNameValuePair("os", "android"));

		String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID); 
		// The country is the SIM's ISO country code, lowercased.
		String deviceCountry = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE))
	            .getSimCountryIso().toLowerCase();
		String packageName = context.getApplicationContext().getPackageName();
		
		params.add(new BasicNameValuePair("device_id", deviceId));
		params.add(new BasicNameValuePair("country", deviceCountry));
		params.add(new BasicNameValuePair("package_name", packageName));
		
		// These keys must match the names handleRequest reads back.
		HashMap<String, Object> data = new HashMap<String, Object>();
		
		data.put("data_receiver", dataReceiver);
		data.put("request_code", type);
		data.put("context", context);
		data.put("params", params);
		data.put("url", url);
		data.put("method", method);
				
		// No request_id entry is put in the map, so handleRequest falls back to its default id.
		handleRequest(data);		
	}
}
