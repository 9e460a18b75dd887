/*
 * Runs on the IntentService worker thread to get the GCM token, subscribe it to each topic in
 * TOPICS and, if the sentTokenToServer preference is false, pass it to GcmRegistrar. The class is
 * also the GcmCallback: onResult sets sentTokenToServer to true only for a payload whose status is
 * "ok". Any failure in onHandleIntent clears the flag so the next run sends again. A local
 * "registrationComplete" broadcast goes out whether the run succeeded or not.
 */
package com.privelor.test.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.privelor.test.R;
import com.privelor.test.gcm.request.GcmCallback;
import com.privelor.test.gcm.request.GcmRequestState;
import com.privelor.test.net.GcmRegistrar;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

import org.json.JSONObject;

public class RegistrationIntentService extends IntentService implements GcmCallback {

    private static final String TAG = "RegIntentService";
    private static final String[] TOPICS = {"global"};

    public RegistrationIntentService() {
        super(TAG);
    }

    /**
     * Supplies this service as the Context that the GcmCallback interface asks for.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onResult(GcmRequestState result) {
        // Error results leave the flag unchanged, so a false flag triggers another send on the
        // next run.
        if (result.hasErrorId()) {
            return;
        }

        try {
            // A payload of {"status":"ok"} sets the flag and {"status":"error"} leaves it; a
            // payload with no status field, or one that is not valid JSON, throws and lands in the
            // catch.
            String status = new JSONObject(result.getPayload().toString()).getString("status");
            if (status.equals("ok")) {
                PreferenceManager.getDefaultSharedPreferences(this)
                        .edit()
                        .putBoolean("sentTokenToServer", true)
                        .apply();
                Log.d(TAG, "Set SENT_TOKEN_TO_SERVER=true");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        try {
            // Locking the TAG constant lets only one thread at a time run the fetch, subscribe and
            // send sequence.
            synchronized (TAG) {
                InstanceID instanceID = InstanceID.getInstance(this);
                String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
                        GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                Log.i(TAG, "GCM Registration Token received");

                subscribeTopics(token);

                // The flag check keeps a token that is already registered from being sent twice;
                // topic subscription still happens on every run.
                if (!sharedPreferences.getBoolean("sentTokenToServer", false)) {
                    sendRegistrationToServer(token);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
            // Reset the flag so the token is sent again on the next run.
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }

        // Notify that registration has completed.
        Intent registrationComplete = new Intent("registrationComplete");
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }


    /**
     * Passes this service, which implements GcmCallback, to the registrar along with the token.
     */
    private void sendRegistrationToServer(String token) {
        GcmRegistrar registrar = GcmRegistrar.getInstance();
        registrar.register(this, token);
    }


    /**
     * Subscribes the token to "/topics/" plus each name, such as "/topics/global"; an IOException
     * propagates to onHandleIntent, which clears the flag.
     */
    private void subscribeTopics(String token) throws IOException {
        for (String topic : TOPICS) {
            GcmPubSub.getInstance(this).subscribe(token, "/topics/" + topic, null);
        }
    }
}
