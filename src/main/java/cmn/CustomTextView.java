package cmn;

import android.content.Context;
import android.widget.TextView;

/**
 * Text view used by the ad layouts.
 */
public class CustomTextView extends TextView {
    /**
     * Only this constructor exists, so the view cannot be inflated from XML.
     */
    public CustomTextView(Context context) {
        super(context);
    }
}
