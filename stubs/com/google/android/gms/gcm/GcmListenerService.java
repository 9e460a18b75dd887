package com.google.android.gms.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for Google Cloud Messaging's receiving service: each start delivers the intent's
 * "from" extra and its extras to onMessageReceived on a worker thread, as the push service does.
 */
public abstract class GcmListenerService extends IntentService {
    public GcmListenerService() {
        super("GcmListenerService");
    }

    public abstract void onMessageReceived(String from, Bundle data);

    @Override
    protected void onHandleIntent(Intent intent) {
        onMessageReceived(intent.getStringExtra("from"), intent.getExtras());
    }
}
