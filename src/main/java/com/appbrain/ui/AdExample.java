/*
 * Shows the ad pipeline end to end. AdFetcher reports the list through the callback, one
 * uninstalled app is chosen, and its name becomes the text of four banner layouts and two card
 * styles. Each view is walked for its text and printed as one line.
 */
package com.appbrain.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appbrain.proto.AdListResponse;
import com.appbrain.proto.AdRequestInfo;

import java.io.PrintStream;

/**
 * Example caller: fetches the ad list, picks an app and prints the banners and cards built for it.
 */
public final class AdExample {
    private AdExample() {
    }

    /**
     * Starts the fetch; the output is printed on the main thread when the response arrives.
     */
    public static void run(final Context context, final PrintStream out) {
        final AdFetcher fetcher = AdFetcher.getInstance();
        fetcher.fetchAd(context, new AdRequestInfo(), null, new cmn.Callback() {
            @Override
            public void onResult(Object result) {
                AdListResponse response = (AdListResponse) result;
                // A null result stands for a failed fetch, and nothing else is printed then.
                if (response == null) {
                    out.println("fetch failed");
                    return;
                }
                out.println("apps offered: " + response.getAppCount());
                int index = fetcher.findUninstalledIndex(context, response);
                // A negative index means no offered app qualified, so no views are built.
                if (index < 0) {
                    out.println("no app to show");
                    return;
                }
                String pkg = response.getPackageName(index);
                out.println("picked " + pkg + " (weight " + response.getWeight(index) + ")");
                // 320 dp at the screen density, cut to whole pixels: at density 2.0 that is 640.
                int width = (int) cmn.DisplayUtils.dpToPx(320);
                // The card styles get this context directly, and the banners reach it through
                // item.info, so both show the same text.
                StyleContext style = new StyleContext(width, "Try " + pkg, new AdColors(),
                        null);
                // No image server here: the image ad's load fails and it still gets its click.
                AdItem item = new AdItem(width, null, new AdColors(), style);
                AdLayout[] layouts = { new SmallBannerLayout(), new LargeBannerLayout(),
                        new ShapedBannerLayout(), new ImageAdLayout() };
                for (AdLayout layout : layouts) {
                    print(out, layout, layout.createView(context, item));
                }
                TextStyle[] styles = { new InsetCardStyle(), new PillButtonStyle() };
                for (TextStyle textStyle : styles) {
                    print(out, textStyle, textStyle.createView(context, style));
                }
            }
        }, true);
    }

    /**
     * Prints one line in the form Maker -> RootView: followed by each text in brackets, in the
     * order collectTexts finds them.
     */
    private static void print(PrintStream out, Object maker, View view) {
        StringBuilder texts = new StringBuilder();
        collectTexts(view, texts);
        out.println(maker.getClass().getSimpleName() + " -> " + view.getClass().getSimpleName()
                + ":" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Depth first: a TextView ends its branch, a ViewGroup passes on each child in index
        // order, and any other view adds nothing.
        if (view instanceof TextView) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
