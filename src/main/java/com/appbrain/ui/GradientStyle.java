package com.appbrain.ui;

import android.graphics.drawable.GradientDrawable;

/**
 * Placeholder card background for PillButtonStyle: the given top-to-bottom gradient, slightly
 * rounded.
 */
final class GradientStyle extends GradientDrawable {
    GradientStyle(PillButtonStyle outer, int topColor, int bottomColor, StyleContext style) {
        super(Orientation.TOP_BOTTOM, new int[] { topColor, bottomColor });
        // The radius scales with the ad; the outer style argument is not kept.
        setCornerRadius(style.scaleDp(2f));
    }
}
