package com.appbrain.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appbrain.graphics.StateDrawable;

import java.util.Arrays;

/**
 * Shared pieces of the banner layouts and text styles.
 */
final class BannerFactory {
    /** The word on a card's button. */
    static final String BUTTON_TEXT = "Install";

    private BannerFactory() {
    }

    /**
     * A banner background in the given color, with corners rounded by 3 scaled units.
     */
    static ShapeDrawable createShape(int color, AdItem info) {
        // Eight radii, an x and y pair for each of the four corners, all equal.
        float[] radii = new float[8];
        Arrays.fill(radii, info.scaleDp(3f));
        // Null inset and inner radii give a solid rounded rectangle.
        ShapeDrawable d = new ShapeDrawable(new RoundRectShape(radii, null, null));
        d.getPaint().setColor(color);
        return d;
    }

    /**
     * Like createShape, as a GradientDrawable.
     */
    static Drawable createBackground(int color, AdItem info) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(info.scaleDp(3f));
        return d;
    }

    /**
     * The color with each RGB channel at 70%, for a darker border.
     */
    static int borderColor(int color) {
        // Alpha is kept; integer math truncates, so a channel of 67 becomes 469 / 10 = 46.
        return Color.argb(Color.alpha(color), Color.red(color) * 7 / 10,
                Color.green(color) * 7 / 10, Color.blue(color) * 7 / 10);
    }

    /**
     * A banner of the given height on the background, padded by xSpace and ySpace: a square icon
     * and the ad's text over the face layer. A click anywhere calls the ad's listener.
     *
     * @param singleLine whether the text keeps to one line (else two)
     * @param iconFirst whether the icon comes before the text (else after it)
     */
    static View buildBanner(Context context, AdItem info, AdColors colors,
            Drawable background, StateDrawable icon, int height, int xSpace, int ySpace,
            boolean singleLine, boolean iconFirst, Drawable faceLayer) {
        LinearLayout banner = new LinearLayout(context);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        // Full width and a fixed height in pixels.
        banner.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height));
        cmn.ApiCompat.getInstance().setBackground(banner, background);
        banner.setPadding(xSpace, ySpace, xSpace, ySpace);

        // The icon is square and fills the height inside the vertical padding; height 60 and
        // ySpace 8 give 44.
        int iconSize = height - 2 * ySpace;
        View iconView = new View(context);
        cmn.ApiCompat.getInstance().setBackground(iconView, icon);
        // Shows the pressed look while the banner is pressed.
        iconView.setDuplicateParentStateEnabled(true);

        TextView text = new TextView(context);
        text.setText(info.info.text);
        text.setTextColor(colors.textColor);
        // setTextSize takes sp by default.
        text.setTextSize(info.scale(13));
        // One or two lines; longer text is cut off.
        text.setMaxLines(singleLine ? 1 : 2);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setPadding(xSpace, 0, xSpace, 0);
        cmn.ApiCompat.getInstance().setBackground(text, faceLayer);
        // Zero width with weight 1 gives the text all the width the icon and padding leave.
        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconLp.gravity = Gravity.CENTER_VERTICAL;
        if (iconFirst) {
            // The margin sits on the side facing the text, so icon and text stay xSpace apart in
            // either order.
            iconLp.rightMargin = xSpace;
            banner.addView(iconView, iconLp);
            banner.addView(text, textLp);
        } else {
            iconLp.leftMargin = xSpace;
            banner.addView(text, textLp);
            banner.addView(iconView, iconLp);
        }
        // Only the banner takes the listener; the plain icon view and text view are not clickable,
        // so presses reach the banner.
        banner.setOnClickListener(info.info.clickListener);
        return banner;
    }

    /**
     * Puts the button word on the card's button and returns the card. The spare button, styled
     * like it by the caller, is not shown.
     */
    static View buildRow(LinearLayout card, TextView button, TextView spare) {
        // Only the button text is set here; its other styling is left to the caller.
        button.setText(BUTTON_TEXT);
        return card;
    }

    /**
     * The common look of a card's button text: bold, one line, centered, in the text color.
     */
    static void applyCommonTextStyle(TextView view, StyleContext style) {
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setTextColor(style.colors.textColor);
    }
}
