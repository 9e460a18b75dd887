/*
 * Builds a two-state background: the given shape when idle and, while pressed, a copy darkened by
 * a translucent black filter, optionally with an inset highlight layered on top.
 */
package com.appbrain.graphics;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

import com.appbrain.ui.RectInsetState;

/**
 * Shows a shape normally and a darkened copy of it while pressed.
 */
public final class StateDrawable extends StateListDrawable {
    private static final int[] PRESSED = { android.R.attr.state_pressed };
    private static final int PRESSED_SHADE = 0x40000000;

    private StateDrawable(Drawable pressed, Drawable normal) {
        addState(PRESSED, pressed);
        // Added last because the state list takes the first matching spec and an empty spec
        // matches every state; added first, it would hide the pressed copy.
        addState(new int[0], normal);
    }

    public static StateDrawable create(Context context, Drawable shape) {
        return new StateDrawable(darkCopy(shape), shape);
    }

    /**
     * Like create, with the given inset shape drawn over the pressed copy.
     */
    public static StateDrawable createShaped(Context context, Drawable shape,
            RectInsetState state) {
        return new StateDrawable(new LayerDrawable(new Drawable[] { darkCopy(shape), state }),
                shape);
    }

    private static Drawable darkCopy(Drawable shape) {
        // mutate gives the copy its own state, so the color filter does not also darken the
        // original used for the idle state.
        Drawable copy = shape.getConstantState().newDrawable().mutate();
        copy.setColorFilter(new PorterDuffColorFilter(PRESSED_SHADE, PorterDuff.Mode.SRC_ATOP));
        return copy;
    }
}
