/*
 * Here loadAd marks the ad ready at once and ignores the request, whereas the library loads
 * asynchronously and throws when no ad unit ID is set.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' full-screen ad: show presents a plain placeholder once loadAd
 * has been called, and nothing before.
 */
public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        TextView placeholder = new TextView(context);
        placeholder.setText("Advertisement");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.LTGRAY);
        Dialog dialog = new Dialog(context);
        dialog.setTitle(adUnitId);
        dialog.setContentView(placeholder);
        dialog.show();
    }
}
