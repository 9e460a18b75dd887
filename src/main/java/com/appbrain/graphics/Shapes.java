package com.appbrain.graphics;

import android.graphics.drawable.GradientDrawable;

/**
 * Placeholder shapes for the ad layouts.
 */
public final class Shapes {
    private Shapes() {
    }

    /**
     * A rounded rectangle filled from fillColor at the top to shadeColor at the bottom, with a
     * stroke of the given width in strokeColor.
     */
    public static GradientDrawable roundedRect(int fillColor, int strokeColor, int shadeColor,
            float radius, int strokeWidth) {
        // Two colors give a vertical blend, fillColor at the top edge and shadeColor at the
        // bottom.
        GradientDrawable d = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] { fillColor, shadeColor });
        d.setCornerRadius(radius);
        // The stroke width is in pixels, not dp.
        d.setStroke(strokeWidth, strokeColor);
        return d;
    }
}
