package com.appbrain.ui;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

import com.appbrain.graphics.StateDrawable;

/**
 * Layout for banner ads that look like shaped-gradient.
 */
final class ShapedBannerLayout extends AdLayout {
    @Override
    public View createView(Context context, AdItem info) {
        AdColors colors = new AdColors();
        int height = info.scalePx(50f);
        int xSpace = info.scalePx(12f);

        ShapeDrawable background = BannerFactory.createShape(colors.backgroundColor, info);
        // Icon and face are plain rectangles whose colors come from the shader factories.
        ShapeDrawable r = new ShapeDrawable(new RectShape());
        r.setShaderFactory(new IconShaderFactory(this));
        StateDrawable icon = StateDrawable.create(context, r);

        ShapeDrawable t = new ShapeDrawable(new RectShape());
        t.setShaderFactory(new FaceShaderFactory(this));
        // Passes ySpace 0, where SmallBannerLayout passes 4.
        return BannerFactory.buildBanner(context, info, colors, background, icon,
                height, xSpace, 0, false, true, t);
    }
}
