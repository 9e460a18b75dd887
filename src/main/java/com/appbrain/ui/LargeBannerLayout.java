/*
 * Builds a large banner 60 scaled units tall with 12 units of side spacing and no vertical
 * spacing, using the item's own colors. A background shape, a square-cornered outlined icon
 * wrapped in StateDrawable and a top-to-bottom gradient face go to BannerFactory.buildBanner with
 * both of its flags false.
 */
package com.appbrain.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import com.appbrain.graphics.Shapes;
import com.appbrain.graphics.StateDrawable;

/**
 * Layout for large-size banner ads.
 */
final class LargeBannerLayout extends AdLayout {
    public LargeBannerLayout() {
        super(true);
    }

    @Override
    public View createView(Context context, AdItem info) {
        AdColors colors = info.colors;
        int height = info.scalePx(60f);
        int xSpace = info.scalePx(12f);

        ShapeDrawable background = BannerFactory.createShape(colors.backgroundColor,
                info);
        GradientDrawable shape = Shapes.roundedRect(colors.fillColor, colors.strokeColor,
                BannerFactory.borderColor(colors.strokeColor), 0, info.scalePx(1f));
        StateDrawable icon = StateDrawable.create(context, shape);
        Drawable faceLayer = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
                        colors.gradientTop, colors.gradientBottom });
        return BannerFactory.buildBanner(context, info, colors,
                background, icon, height, xSpace, 0, false, false,
                faceLayer);
    }
}
