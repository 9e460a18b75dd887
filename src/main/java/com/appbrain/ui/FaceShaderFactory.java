package com.appbrain.ui;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/**
 * Placeholder face shading for ShapedBannerLayout: the default face gradient, top to bottom.
 */
final class FaceShaderFactory extends ShapeDrawable.ShaderFactory {
    FaceShaderFactory(ShapedBannerLayout outer) {
    }

    @Override
    public Shader resize(int width, int height) {
        AdColors colors = new AdColors();
        return new LinearGradient(0, 0, 0, height, colors.gradientTop, colors.gradientBottom,
                Shader.TileMode.CLAMP);
    }
}
