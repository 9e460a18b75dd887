package com.appbrain.ui;

import android.view.View;

/**
 * Interface for doing a view lookup in some container.
 */
interface ViewLookup {
    String getTitle();

    /**
     * Finds the view with the given id.
     */
    View findView(int id);
}
