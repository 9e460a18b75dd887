package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' banner view: loadAd shows a plain placeholder banner.
 */
public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Library fetches asynchronously; this sets text.
     */
    public void loadAd(AdRequest request) {
        setText("Advertisement");
        setGravity(Gravity.CENTER);
        setMinHeight(50);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }
}
