/*
 * Gives a ShapeDrawable a vertical gradient from the default fill color at the top to the default
 * stroke color at the bottom, rebuilt for each new size.
 */
package com.appbrain.ui;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/**
 * Placeholder icon shading for ShapedBannerLayout: the default button fill, darkening downwards.
 */
final class IconShaderFactory extends ShapeDrawable.ShaderFactory {
    IconShaderFactory(ShapedBannerLayout outer) {
    }

    @Override
    public Shader resize(int width, int height) {
        AdColors colors = new AdColors();
        return new LinearGradient(0, 0, 0, height, colors.fillColor, colors.strokeColor,
                Shader.TileMode.CLAMP);
    }
}
