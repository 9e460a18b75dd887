/*
 * Runs when ShowAdListener's delay ends: it dismisses the progress dialog and picks a random color
 * from StartActivity's database. It stores that color's ID as a decimal string in the shared
 * colorIntent, opens ColorActivity, then shows the interstitial loaded earlier.
 */
package com.privelor.test.ui;

import android.app.ProgressDialog;

import com.privelor.test.model.Item;

class AdDelayRunnable implements Runnable {
    final ShowAdListener parent;
    final ProgressDialog dialog;

    AdDelayRunnable(ShowAdListener parent, ProgressDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
        Item item = parent.activity.database.getRandomColor();
        parent.activity.colorIntent.putExtra("COLOR_ID", Integer.toString(item.getId()));
        parent.activity.startActivity(parent.activity.colorIntent);
        parent.activity.interstitialAd.show();
    }
}
