package com.appbrain.h;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

// Expands the width of a view from zero to the given width, then switches
// to wrap_content.
final class c extends Animation {
    final int b;

	final View a;
	final a          c;

    c(final a animator, View view,
            int targetWidth) {
        this.c = animator;
        this.a = view;
        this.b = targetWidth;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // The view is made visible on every frame, so it shows even if it started hidden.
        a.setVisibility(View.VISIBLE);
        // At the end the view goes to wrap_content rather than staying fixed at the target width.
        if (interpolatedTime >= 1) {
        	a.getLayoutParams().width =  ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // Width is kept at least 1; at time 0.1 with target 5 the product truncates to 0, so 1
            // is used.
            a.getLayoutParams().width =
                    Math.max(1, (int) (b * interpolatedTime));
        }
        a.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
