/*
 * Tests the ad banner layouts, the image ad and the text styles against a StyleContext that is 100
 * wide and titled "Play chess". Its click handler adds each clicked view to clicked, so the count
 * of clicks shows which views are wired. AsyncTask work is held in a paused executor, so the image
 * ad's loading can be observed before and after it runs.
 */
package com.appbrain.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PausedExecutorService background = new PausedExecutorService();
    private final List<View> clicked = new ArrayList<>();
    private final StyleContext style = new StyleContext(100, "Play chess", new AdColors(),
            clicked::add);

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    /**
     * Collects TextViews depth first in child order without descending into them, so a title comes
     * before a button that follows it in the tree.
     */
    private static List<TextView> textViews(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Unwraps nested DrawableWrappers and then takes getCurrent, so a state-list background yields
     * the drawable for its current state.
     */
    private static Drawable shown(Drawable d) {
        return d instanceof DrawableWrapper ? shown(((DrawableWrapper) d).getDrawable())
                : d.getCurrent();
    }

    @Test
    public void bannersShowTheTextAtTheirHeightAndClickThrough() {
        // A null image URL, since the banners need only text.
        AdItem item = new AdItem(100, null, new AdColors(), style);
        AdLayout[] layouts = { new SmallBannerLayout(), new LargeBannerLayout(),
                new ShapedBannerLayout() };
        // Heights in dp, matched to layouts by index and turned into pixels by scalePx.
        int[] heights = { 50, 60, 50 };
        for (int i = 0; i < layouts.length; i++) {
            View banner = layouts[i].createView(context, item);
            assertEquals("Play chess", textViews(banner, new ArrayList<>()).get(0).getText());
            assertEquals(item.scalePx(heights[i]), banner.getLayoutParams().height);
            banner.performClick();
            // clicked accumulates over the loop, so after banner i it holds i + 1 views.
            assertEquals(i + 1, clicked.size());
        }
    }

    @Test
    public void imageAdLoadsItsImageThenSetsTheClick() throws Exception {
        // A real 4×4 PNG on disk, passed as a file URI, so the image load can succeed.
        File png = File.createTempFile("adimage", ".png");
        png.deleteOnExit();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        ImageView good = (ImageView) new ImageAdLayout().createView(context,
                new AdItem(100, png.toURI().toString(), new AdColors(), style));
        // Points at a file that does not exist, so this load fails.
        ImageView bad = (ImageView) new ImageAdLayout().createView(context,
                new AdItem(100, new File(png + ".missing").toURI().toString(), new AdColors(),
                        style));
        // No click listener exists before the load has run.
        assertFalse(good.hasOnClickListeners());
        background.runAll();
        shadowOf(getMainLooper()).idle();
        assertNotNull(good.getDrawable());
        // The failed load leaves no drawable, yet both clicks below still reach the handler.
        assertNull(bad.getDrawable());
        good.performClick();
        bad.performClick();
        assertEquals(2, clicked.size());
    }

    @Test
    public void textStylesShowTitleAndAButtonThatShowsPressed() {
        TextStyle[] styles = { new InsetCardStyle(), new PillButtonStyle() };
        for (TextStyle textStyle : styles) {
            List<TextView> texts = textViews(textStyle.createView(context, style),
                    new ArrayList<>());
            // Each style is expected to hold exactly two TextViews: the title, then the button.
            assertEquals(2, texts.size());
            assertEquals("Play chess", texts.get(0).getText().toString());
            TextView button = texts.get(1);
            assertEquals(BannerFactory.BUTTON_TEXT, button.getText().toString());
            Drawable normal = shown(button.getBackground());
            button.setPressed(true);
            // Pressing must change the drawable that the background shows.
            assertNotSame(normal, shown(button.getBackground()));
        }
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void densityScaleScalesByWidthAgainst50dp() {
        DensityScale twice = new StyleContext(150, "", new AdColors(), null);
        assertEquals(30, twice.scalePx(10));
        assertEquals(30f, twice.scaleDp(10), 0.001f);
        assertEquals(20f, twice.scale(10), 0.001f);
        assertEquals(15, new AdItem(0, null, new AdColors(), null).scalePx(10));
    }
}
