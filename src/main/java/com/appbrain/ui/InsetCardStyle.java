/*
 * Builds a horizontal ad row with a two-line serif text beside a bordered button. The row is drawn
 * over a gradient, with a BackgroundLayer on top that receives the fork width, side spacing and
 * arrow radius. A second button gets identical styling and goes to BannerFactory.buildRow with the
 * row, but is not added to it. Every size passes through the style's scale methods.
 */
package com.appbrain.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appbrain.graphics.Shapes;
import com.appbrain.graphics.StateDrawable;

final class InsetCardStyle implements TextStyle {
    @Override
    public final View createView(Context context, StyleContext style) {
        int padding = style.scalePx(4f);
        int xSpace = style.scalePx(10f);
        int arrowRadius = style.scalePx(30f);
        int forkWidth = style.scalePx(16f);

        cmn.CustomTextView textView = new cmn.CustomTextView(context);
        textView.setMaxLines(2);
        textView.setText(style.text);
        textView.setTextSize(style.scale(13));
        textView.setTextColor(style.colors.textColor);
        textView.setTypeface(Typeface.SERIF);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Zero width with weight 2, against the button's weight 1, splits the leftover width 2:1;
        // for example, 300 free pixels give the text 200 and the button 100.
        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(0,
                LayoutParams.MATCH_PARENT);
        textLp.weight = 2f;
        // Keeps xSpace plus forkWidth clear on the left, the same sizes handed to BackgroundLayer;
        // the button's right margin mirrors it.
        textLp.leftMargin = xSpace + forkWidth;
        textLp.rightMargin = padding;

        cmn.CustomTextView imageButton = new cmn.CustomTextView(context);
        TextView startButton = new TextView(context);
        // startButton is styled here but only passed to buildRow, never added to row.
        applyTextStyle(imageButton, style, padding);
        applyTextStyle(startButton, style, padding);
        LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(0,
                LayoutParams.WRAP_CONTENT);
        imgLp.weight = 1f;
        imgLp.gravity = Gravity.CENTER_VERTICAL;
        imgLp.rightMargin = xSpace + forkWidth;

        Drawable background = new BackgroundLayer(this, style, forkWidth, xSpace,
                arrowRadius);
        Drawable shaded = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
                        style.colors.gradientTop, style.colors.gradientBottom });
        // LayerDrawable draws in array order, so the gradient lies beneath the BackgroundLayer.
        Drawable layers = new LayerDrawable(new Drawable[] { shaded, background });
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        cmn.ApiCompat.getInstance().setBackground(row, layers);
        row.setPadding(0, padding, 0, padding);
        row.addView(textView, textLp);
        row.addView(imageButton, imgLp);
        return BannerFactory.buildRow(row, imageButton, startButton);
    }

    private static void applyTextStyle(TextView view, StyleContext style,
            int padding) {
        // The corner radius uses scaleDp and stays a float pixel value, while border and stroke
        // use scalePx and are rounded to whole pixels.
        float radius = style.scaleDp(0.5f);
        int border = style.scalePx(4f);
        // Padding includes the inset border so the text sits inside the drawn shape; for example,
        // border 4 and padding 4 give 8 on every side.
        int paddingH = border + padding;
        int strokeWidth = style.scalePx(1.4f);
        GradientDrawable shape = Shapes.roundedRect(
                style.colors.fillColor,
                style.colors.strokeColor, style.colors.accentColor,
                radius, strokeWidth);
        RectInsetState state = new RectInsetState(border, radius);
        Drawable s = StateDrawable.createShaped(view.getContext(), shape, state);
        // Shrinks the state drawable by border on every side; RectInsetState gets the same border
        // and radius.
        Drawable d = new InsetDrawable(s, border);
        cmn.ApiCompat.getInstance().setBackground(view, d);
        BannerFactory.applyCommonTextStyle(view, style);
        // Set after the common style, so 13 wins if that style also sets a size.
        view.setTextSize(style.scale(13));
        view.setPadding(paddingH, paddingH, paddingH, paddingH);
        view.setMinHeight(style.scalePx(40f));
    }
}
