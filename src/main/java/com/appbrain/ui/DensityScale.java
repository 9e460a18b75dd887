package com.appbrain.ui;

/**
 * Scales sizes by the ratio of the given size to 50dp.
 */
public class DensityScale {
    private float factor;

    public DensityScale(int width) {
        // A width equal to 100dp in pixels gives factor 2; a width of 0 gives factor 0, which is
        // replaced by 1 so sizes never collapse.
        factor = width / cmn.DisplayUtils.dpToPx(50);
        if (factor == 0) {
            factor = 1;
        }
    }

    /**
     * Scales the given size by the factor and converts it to whole pixels.
     */
    public final int scalePx(float d) {
        return cmn.DisplayUtils.dpToPxInt(factor * d);
    }

    /**
     * Scales the given size by the factor and converts it to pixels.
     */
    public final float scaleDp(float f) {
        return cmn.DisplayUtils.dpToPx(factor * f);
    }

    /**
     * Multiplies the given size by the scale factor.
     */
    public final float scale(float f) {
        return factor * f;
    }
}
