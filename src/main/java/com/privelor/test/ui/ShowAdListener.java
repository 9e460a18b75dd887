/*
 * Handles the main button: shows a progress dialog, starts loading StartActivity's interstitial ad
 * and schedules AdDelayRunnable, which ends the wait by opening a random color and showing the ad.
 */
package com.privelor.test.ui;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.privelor.test.R;
import com.google.android.gms.ads.AdRequest;

class ShowAdListener implements View.OnClickListener {
    final StartActivity activity;

    ShowAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ProgressDialog progress = ProgressDialog.show(activity, activity.getString(R.string.please_wait),
                activity.getString(R.string.analyzing_now), true);
        AdRequest request = new AdRequest.Builder().build();
        activity.interstitialAd.loadAd(request);

        Handler mHandler = new Handler();
        // The runnable fires 5000 ms later on the thread this Handler was created on, so the ad
        // load has that long before show is called.
        mHandler.postDelayed(new AdDelayRunnable(this, progress), 5000);
    }
}
