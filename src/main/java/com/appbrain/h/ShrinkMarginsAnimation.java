/*
 * Scales all four margins of a view linearly from their start values to zero over the animation,
 * requesting a layout each frame. The view's layout params must be RelativeLayout.LayoutParams, or
 * the cast throws ClassCastException.
 */
package com.appbrain.h;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

// Shrinks the margins of a view down to zero
final class ShrinkMarginsAnimation extends Animation {
    final int startLeft;
    final int startRight;
    final int startTop;
    final int startBottom;
    final View view;
    final a animator;

    ShrinkMarginsAnimation(final a animator, View view,
            int startLeft,
            int startRight, int startTop, int startBottom) {
        this.animator = animator;
        this.view = view;
        this.startLeft = startLeft;
        this.startRight = startRight;
        this.startTop = startTop;
        this.startBottom = startBottom;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
    	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // The final frame sets exact zeros instead of relying on the scaled values.
        if (interpolatedTime >= 1) {
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.topMargin = 0;
            params.bottomMargin = 0;
        } else {
            // Each margin is start × (1 − time), truncated toward zero. Example: startLeft 40 at
            // time 0.3 gives 28.
            params.leftMargin =
                    (int) (startLeft * (1.0f - interpolatedTime));
            params.rightMargin =
                    (int) (startRight * (1.0f - interpolatedTime));
            params.topMargin = (int) (startTop * (1.0f - interpolatedTime));
            params.bottomMargin =
                    (int) (startBottom * (1.0f - interpolatedTime));
        }
        view.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
