package com.appbrain.h;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

// Shrinks the width of a view, then hides it
final class d extends Animation {
    final int b;
    final View a; final a          c;

    d(final a animator, View view,
            int startWidth) {
        this.c = animator;
        this.a = view;
        this.b = startWidth;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // Stops once the truncated width reaches 0; with start 10 that happens for times above
        // 0.9, before the final frame.
        if (interpolatedTime >= 1 || (int) (b * (1.0f - interpolatedTime)) == 0 ) {
            // Restores wrap_content before hiding, so a later expand does not start from a stale
            // fixed width.
            a.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        	a.setVisibility(View.GONE);
        } else {
            a.getLayoutParams().width =
                    (int) (b * (1.0f - interpolatedTime));
            a.requestLayout();
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
