/*
 * Builds StartActivity through the full lifecycle and prints its title. It then walks the
 * activity's view tree and that of each dialog still showing, and prints the text views and
 * clickable images a person would see, so the start screen can be read as plain text.
 */
package com.privelor.test;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privelor.test.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: builds the application from the manifest and StartActivity, as the host does, and
 * prints what the screen shows. Run with mvn -q test -Dtest=StartScreen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
    @Test
    public void start() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        System.out.println("== " + activity.getTitle());
        print(activity.getWindow().getDecorView());
        // isShowing skips dialogs that were shown and then closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
            }
        }
    }

    private static void print(View view) {
        // Returning before the recursion hides the whole subtree of an INVISIBLE or GONE view.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are skipped; any TextView subclass, such as a button, is printed.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            CharSequence text = ((TextView) view).getText();
            // An UnderlineSpan anywhere in the text marks it as a link.
            boolean underlined = text instanceof Spanned
                    && ((Spanned) text).getSpans(0, text.length(), UnderlineSpan.class).length > 0;
            System.out.println(view.getClass().getSimpleName() + ": " + text
                    + (underlined ? " (underlined link)" : ""));
        } else if (view instanceof ImageView && view.isClickable()) {
            CharSequence description = view.getContentDescription();
            System.out.println(view.getClass().getSimpleName() + ": "
                    + (description == null ? "(image)" : description));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
