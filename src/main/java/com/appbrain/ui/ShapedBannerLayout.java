/*
 * Builds a 50-unit banner with 12 units of side spacing, using default AdColors. Its icon and face
 * are plain rectangles whose paint comes from shader factories rather than fixed colors, and both
 * go to buildBanner with the first flag false and the second true.
 */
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
        // A fresh AdColors is used here instead of info.colors.
        AdColors colors = new AdColors();
        int height = info.scalePx(50f);
        int xSpace = info.scalePx(12f);

        ShapeDrawable background = BannerFactory.createShape(colors.backgroundColor, info);
        ShapeDrawable iconShape = new ShapeDrawable(new RectShape());
        // ShapeDrawable asks the factory for a shader whenever its bounds change, so the fill
        // follows the drawn size.
        iconShape.setShaderFactory(new IconShaderFactory(this));
        StateDrawable icon = StateDrawable.create(context, iconShape);

        ShapeDrawable faceLayer = new ShapeDrawable(new RectShape());
        faceLayer.setShaderFactory(new FaceShaderFactory(this));
        return BannerFactory.buildBanner(context, info, colors, background, icon,
                height, xSpace, 0, false, true, faceLayer);
    }
}
