package cmn;

import android.content.res.Resources;

/**
 * Converts dp to pixels at the display's density.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float dpToPx(float dp) {
        // Uses the system density, not a context's; at density 2, 320 dp gives 640 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Like dpToPx, rounded to whole pixels.
     */
    public static int dpToPxInt(float dp) {
        return Math.round(dpToPx(dp));
    }
}
