package com.appbrain.h;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

// Shrinks the margins of a view down to zero
final class b extends Animation {
    final int b;
    final int c;
    final int d;
    final int e;
    final View a;
    final a          f;

    b(final a animator, View view,
            int startLeft,
            int startRight, int startTop, int startBottom) {
        this.f = animator;
        this.a = view;
        this.b = startLeft;
        this.c = startRight;
        this.d = startTop;
        this.e = startBottom;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
    	// The view must sit in a RelativeLayout, or this cast throws.
    	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) a.getLayoutParams();
        // The last frame sets exactly zero, so truncation cannot leave a one-pixel margin.
        if (interpolatedTime >= 1) {
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.topMargin = 0;
            params.bottomMargin = 0;
        } else {
            // Margins shrink linearly; a start of 40 at time 0.25 gives (int)(40 * 0.75) = 30.
            params.leftMargin =
                    (int) (b * (1.0f - interpolatedTime));
            params.rightMargin =
                    (int) (c * (1.0f - interpolatedTime));
            params.topMargin = (int) (d * (1.0f - interpolatedTime));
            params.bottomMargin =
                    (int) (e * (1.0f - interpolatedTime));
        }
        a.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
