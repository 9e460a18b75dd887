/*
 * Draws a rounded rectangle in translucent white, shrunk by the same inset on all four sides;
 * StateDrawable.createShaped lays it over the darkened pressed copy.
 */
package com.appbrain.ui;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;

/**
 * Pressed-state placeholder: a faint rounded rectangle inset on every side.
 */
public final class RectInsetState extends InsetDrawable {
    public RectInsetState(int inset, float radius) {
        super(rect(radius), inset);
    }

    private static GradientDrawable rect(float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(0x30FFFFFF);
        d.setCornerRadius(radius);
        return d;
    }
}
