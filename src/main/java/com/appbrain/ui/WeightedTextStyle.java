/*
 * Builds a horizontal row in which the title and a bordered button share the width by a weight
 * fixed at construction. The button gets that weight and the title gets 1 minus it. The typeface,
 * corner radius and stroke width also come from the private constructor. A second button is styled
 * the same way and passed to buildRow without being added to the container.
 */
package com.appbrain.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appbrain.graphics.Shapes;
import com.appbrain.graphics.StateDrawable;

final class WeightedTextStyle implements TextStyle {
    private final Typeface typeface;
    private final float weight;
    private final float cornerDp;
    private final float strokeDp;

    private WeightedTextStyle(
            Typeface typeface, float weight, float cornerDp, float strokeDp) {
        this.typeface = typeface;
        this.weight = weight;
        this.cornerDp = cornerDp;
        this.strokeDp = strokeDp;
    }

    @Override
    public final View createView(Context context, StyleContext style) {
        int border = style.scalePx(4f);
        int spacing = style.scalePx(8f);

        cmn.CustomTextView titleView = new cmn.CustomTextView(context);
        titleView.setMaxLines(2);
        titleView.setText(style.text);
        titleView.setTypeface(typeface);
        titleView.setTextSize(style.scale(13));
        titleView.setTextColor(style.colors.textColor);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(
                0, LayoutParams.MATCH_PARENT);
        // The two weights sum to 1; for example, a weight of 0.3 gives the title 0.7 of the free
        // width and the button 0.3.
        textLp.weight = 1f - weight;
        textLp.leftMargin = spacing;
        textLp.rightMargin = spacing;

        cmn.CustomTextView imageButton = new cmn.CustomTextView(context);
        TextView startButton = new TextView(context);
        applyTextStyle(imageButton, style, border);
        applyTextStyle(startButton, style, border);
        // MATCH_PARENT height stretches the button to the row's height instead of centring it.
        LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(
                0, LayoutParams.MATCH_PARENT);
        imgLp.weight = weight;
        imgLp.rightMargin = border;

        Drawable background = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
                        style.colors.gradientTop, style.colors.gradientBottom });
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        cmn.ApiCompat.getInstance().setBackground(container, background);
        container.addView(titleView, textLp);
        container.addView(imageButton, imgLp);
        container.setPadding(0, border, 0, border);
        return BannerFactory.buildRow(container, imageButton, startButton);
    }

    /**
     * Not static, because it reads the instance's cornerDp and strokeDp.
     */
    private void applyTextStyle(TextView view, StyleContext style, int border) {
        GradientDrawable shape = Shapes.roundedRect(
                style.colors.fillColor,
                style.colors.strokeColor, style.colors.accentColor,
                style.scaleDp(cornerDp), style.scalePx(strokeDp));
        Drawable s = StateDrawable.create(view.getContext(), shape);
        cmn.ApiCompat.getInstance().setBackground(view, s);
        BannerFactory.applyCommonTextStyle(view, style);
        view.setTextSize(style.scale(13));
        // No inset drawable is used, so the border appears only as padding.
        view.setPadding(border, border, border, border);
    }

}
