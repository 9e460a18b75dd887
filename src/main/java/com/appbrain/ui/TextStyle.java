package com.appbrain.ui;

import android.content.Context;
import android.view.View;

/**
 * Builds the card view of a text ad.
 */
interface TextStyle {
    /**
     * Implemented by InsetCardStyle and PillButtonStyle.
     */
    View createView(Context context, StyleContext style);
}
