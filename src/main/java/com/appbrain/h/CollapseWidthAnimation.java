/*
 * Animates a view's width from startWidth down to zero. Once the width truncates to zero, or the
 * animation ends, it resets the width to WRAP_CONTENT and sets the view GONE.
 */
package com.appbrain.h;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

// Shrinks the width of a view, then hides it
final class CollapseWidthAnimation extends Animation {
    final int startWidth;
    final View view;
    final a animator;

    CollapseWidthAnimation(final a animator, View view,
            int startWidth) {
        this.animator = animator;
        this.view = view;
        this.startWidth = startWidth;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // The width is truncated, so it can reach zero before the end. Example: startWidth 200 at
        // time 0.996 gives 0. Resetting to WRAP_CONTENT means a later VISIBLE view sizes to its
        // content.
        if (interpolatedTime >= 1 || (int) (startWidth * (1.0f - interpolatedTime)) == 0 ) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        	view.setVisibility(View.GONE);
        } else {
            view.getLayoutParams().width =
                    (int) (startWidth * (1.0f - interpolatedTime));
            view.requestLayout();
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
