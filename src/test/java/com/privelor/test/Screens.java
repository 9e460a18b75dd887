package com.privelor.test;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/**
 * Finds what a screen or dialog shows by its text, the way a person reads it.
 */
public final class Screens {
    private Screens() {
    }

    /**
     * The showing dialog with a view whose text starts with the given text, or null.
     */
    public static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs can list dialogs dismissed since, so isShowing leaves those out.
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * The view under root whose text starts with the given text, or null.
     */
    public static TextView find(View root, String text) {
        // Prefix match, depth first; the first hit in child order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the view with the given text in the showing dialog that has it.
     */
    public static void click(String text) {
        // Throws NullPointerException when no showing dialog has the text.
        find(dialogWith(text).getWindow().getDecorView(), text).performClick();
    }
}
