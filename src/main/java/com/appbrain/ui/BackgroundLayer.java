package com.appbrain.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Placeholder layer for InsetCardStyle: solid strips of forkWidth along the left and right edges,
 * in the background color, leaving the middle to the gradient beneath.
 */
final class BackgroundLayer extends Drawable {
    private final Paint paint = new Paint();
    private final int forkWidth;

    BackgroundLayer(InsetCardStyle outer, StyleContext style, int forkWidth, int xSpace,
            int arrowRadius) {
        this.forkWidth = forkWidth;
        // The color is read once here; later changes to style.colors do not show.
        paint.setColor(style.colors.backgroundColor);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Each strip is forkWidth wide; bounds 0 to 300 with forkWidth 20 give strips 0-20 and
        // 280-300.
        canvas.drawRect(b.left, b.top, b.left + forkWidth, b.bottom, paint);
        canvas.drawRect(b.right - forkWidth, b.top, b.right, b.bottom, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        // Translucent, since the middle is left undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
