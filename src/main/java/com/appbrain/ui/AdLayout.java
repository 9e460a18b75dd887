package com.appbrain.ui;

import android.content.Context;
import android.view.View;

/**
 * Builds the view of a banner ad.
 */
abstract class AdLayout {
    /** Whether this is the large banner size. */
    final boolean large;

    /**
     * Defaults to the small size; the large size needs the boolean constructor.
     */
    AdLayout() {
        this(false);
    }

    AdLayout(boolean large) {
        this.large = large;
    }

    public abstract View createView(Context context, AdItem info);
}
