/*
 * Handles the OK button of StartActivity's first-run notice by storing funnyAppDialog=true in that
 * activity's preferences, so onCreate skips the notice on later launches.
 */
package com.privelor.test.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class DialogOkListener implements DialogInterface.OnClickListener {
    final StartActivity activity;

    DialogOkListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putBoolean("funnyAppDialog", true);
        // commit writes synchronously and returns once the value is stored.
        editor.commit();
    }
}
