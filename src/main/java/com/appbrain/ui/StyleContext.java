package com.appbrain.ui;

import android.view.View;

/**
 * What a text style shows: the text, its colors and what a click does, scaled to the ad's width.
 */
final class StyleContext extends DensityScale {
    final String text;
    final AdColors colors;
    final View.OnClickListener clickListener;

    StyleContext(int width, String text, AdColors colors, View.OnClickListener clickListener) {
        super(width);
        this.text = text;
        this.colors = colors;
        // May be null, as AdExample passes; a click then does nothing.
        this.clickListener = clickListener;
    }
}
