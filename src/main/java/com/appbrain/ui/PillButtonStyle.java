/*
 * Builds a vertical ad card: a one-line centred title above a rounded install button that fills
 * the remaining height, over a GradientStyle background. A second button receives the same styling
 * but is only passed to buildRow with the container. When the top and bottom gradient colors are
 * equal, the bottom color is darkened to 95% so the card still shows a slight shade.
 */
package com.appbrain.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appbrain.graphics.Shapes;
import com.appbrain.graphics.StateDrawable;

final class PillButtonStyle implements TextStyle {
    @Override
    public final View createView(Context context, StyleContext style) {
        int border = style.scalePx(4f);
        int spacing = style.scalePx(2f);

        cmn.CustomTextView titleView = new cmn.CustomTextView(context);
        titleView.setMaxLines(1);
        titleView.setText(style.text);
        titleView.setTextSize(style.scale(13));
        titleView.setTextColor(style.colors.textColor);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.bottomMargin = spacing;

        cmn.CustomTextView installButton = new cmn.CustomTextView(context);
        TextView arrowButton = new TextView(context);
        applyTextStyle(installButton, style);
        applyTextStyle(arrowButton, style);
        // Height 0 with weight 1 makes the button take the vertical space left after the title,
        // while its width wraps its content down to the 96-unit minimum.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, 0);
        buttonParams.weight = 1;
        buttonParams.gravity = Gravity.CENTER_HORIZONTAL;

        // A flat gradient gets a slightly darker bottom color.
        int bottomColor = style.colors.gradientBottom == style.colors.gradientTop
                ? scaleColor(style.colors.gradientTop, 0.95) : style.colors.gradientBottom;
        Drawable background = new GradientStyle(this, style.colors.gradientTop,
                bottomColor, style);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        cmn.ApiCompat.getInstance().setBackground(container, background);
        // The top uses the smaller spacing, the other sides the border.
        container.setPadding(border, spacing, border, border);
        container.addView(titleView, titleParams);
        container.addView(installButton, buttonParams);
        return BannerFactory.buildRow(container, installButton, arrowButton);
    }

    /**
     * Multiplies red, green and blue in their own bit positions and keeps alpha. Masking
     * afterwards drops fraction bits that spill into lower channels; for example, 0xFF808080 at
     * 0.95 gives red 0x800000 × 0.95 = 0x799999, masked to 0x790000, and the result is 0xFF797979.
     */
    private static int scaleColor(int original, double factor) {
        int r = original & 0xff0000, g = original & 0xff00, b = original & 0xff;
        return (original & 0xff000000)
                | (((int) (factor * r)) & 0xff0000)
                | (((int) (factor * g)) & 0xff00)
                | (((int) (factor * b)) & 0xff);
    }

    private static void applyTextStyle(TextView view, StyleContext style) {
        float radius = style.scaleDp(0.5f);
        int strokeWidth = style.scalePx(1f);
        GradientDrawable shape = Shapes.roundedRect(
                style.colors.fillColor,
                style.colors.strokeColor, style.colors.accentColor,
                radius, strokeWidth);
        Drawable s = StateDrawable.create(view.getContext(), shape);
        cmn.ApiCompat.getInstance().setBackground(view, s);
        BannerFactory.applyCommonTextStyle(view, style);
        // One unit smaller than the title's 13.
        view.setTextSize(style.scale(12));
        view.setPadding(style.scalePx(8f), style.scalePx(4f),
                style.scalePx(8f), style.scalePx(4f));
        view.setMinWidth(style.scalePx(96f));
    }
}
