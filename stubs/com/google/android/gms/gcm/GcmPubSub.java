package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

/**
 * Stand-in for Google Cloud Messaging's topic subscriptions: the push service is not rebuilt, so
 * a subscription goes nowhere.
 */
public class GcmPubSub {
    private GcmPubSub() {
    }

    public static GcmPubSub getInstance(Context context) {
        return new GcmPubSub();
    }

    /**
     * Library subscribes remotely; no-op here.
     */
    public void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
    }
}
