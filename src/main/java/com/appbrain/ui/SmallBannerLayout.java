/*
 * Builds a 50-unit banner with 4 units of spacing both across and down, using default AdColors.
 * The background comes from createBackground rather than createShape, and the icon is
 * square-cornered and outlined. The face is a gradient, and both buildBanner flags are true.
 */
package com.appbrain.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.appbrain.graphics.Shapes;
import com.appbrain.graphics.StateDrawable;

/**
 * Layout for small-size banner ads.
 */
final class SmallBannerLayout extends AdLayout {
    @Override
    public View createView(Context context, AdItem info) {
        AdColors colors = new AdColors();
        int height = info.scalePx(50f);
        int xSpace = info.scalePx(4f);
        int ySpace = info.scalePx(4f);

        Drawable background = BannerFactory.createBackground(
                colors.backgroundColor, info);
        // Radius 0 gives square corners; the stroke is one scaled pixel, with its border color
        // derived from the stroke color.
        GradientDrawable shape = Shapes.roundedRect(colors.fillColor,
                colors.strokeColor, BannerFactory.borderColor(colors.strokeColor),
                0, info.scalePx(1f));
        StateDrawable icon = StateDrawable.create(context, shape);
        Drawable faceLayer = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
                        colors.gradientTop, colors.gradientBottom });
        return BannerFactory.buildBanner(context, info, colors,
                background, icon, height, xSpace, ySpace, true, true,
                faceLayer);
    }
}
