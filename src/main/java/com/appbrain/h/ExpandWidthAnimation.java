/*
 * Each frame shows the view and grows its width in proportion to the animation time. The final
 * frame hands sizing back to the content.
 */
package com.appbrain.h;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

// Expands the width of a view from zero to the given width, then switches
// to wrap_content.
final class ExpandWidthAnimation extends Animation {
    final int targetWidth;

	final View view;
	final a animator;

    ExpandWidthAnimation(final a animator, View view,
            int targetWidth) {
        this.animator = animator;
        this.view = view;
        this.targetWidth = targetWidth;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // Visibility is forced on every frame, so a view that starts GONE appears as soon as the
        // animation runs.
        view.setVisibility(View.VISIBLE);
        if (interpolatedTime >= 1) {
        	view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // The width never drops below 1 pixel. Example: targetWidth 300 at time 0.001
            // truncates to 0, so 1 is used; at 0.5 it is 150.
            view.getLayoutParams().width =
                    Math.max(1, (int) (targetWidth * interpolatedTime));
        }
        view.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
