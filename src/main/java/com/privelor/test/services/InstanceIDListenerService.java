/*
 * When the instance ID token is refreshed, clears sentTokenToServer in the default shared
 * preferences and starts RegistrationIntentService, which fetches the new token and, seeing the
 * cleared flag, sends it to the server again.
 */
package com.privelor.test.services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class InstanceIDListenerService extends com.google.android.gms.iid.InstanceIDListenerService {

    /**
     * Called if InstanceID token is updated.
     */
    @Override
    public void onTokenRefresh() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        pref.edit().putBoolean("sentTokenToServer", false).apply();

        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }
}
