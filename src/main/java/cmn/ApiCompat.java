/*
 * Offers one shared instance whose setBackground uses View.setBackground on API 16 and later and
 * the deprecated setBackgroundDrawable on older releases, so callers need no version check.
 */
package cmn;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

/**
 * Calls that differ between API levels.
 */
public final class ApiCompat {
    private static final ApiCompat INSTANCE = new ApiCompat();

    private ApiCompat() {
    }

    public static ApiCompat getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    public void setBackground(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}
