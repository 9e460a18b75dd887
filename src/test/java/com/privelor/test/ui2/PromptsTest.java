/*
 * Tests the rate prompt and the Russian promo shown when StartActivity launches. The rate prompt
 * depends on the number of launches and the time since the first launch, both kept in the
 * "apprater" preferences. The promo depends on the locale and the launch count. Each prompt's
 * buttons decide whether it comes back, and the store buttons open market pages.
 */
package com.privelor.test.ui2;

import static com.privelor.test.Screens.click;
import static com.privelor.test.Screens.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.privelor.test.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PromptsTest {
    private static final String RATE = "If you enjoy using";
    private static final String PROMO = "Предлагаем вам";

    private static Activity launch() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * The user's first launch was a day ago.
     */
    private static void firstLaunchDayAgo() {
        // Moves the stored first-launch time back 24 hours (24 × 60 × 60 × 1000 ms), writing it
        // synchronously.
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0).edit()
                .putLong("date_firstlaunch", System.currentTimeMillis() - 24 * 60 * 60 * 1000L).commit();
    }

    private static void close(String button) {
        click(button);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String storePage(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void ratePromptFromThirdLaunchAndOneDay() {
        launch();
        launch();
        launch();
        // Three launches alone are not enough while less than a day has passed.
        assertNull(dialogWith(RATE));
        firstLaunchDayAgo();
        // With the day elapsed, this fourth launch shows the prompt.
        launch();
        assertNotNull(dialogWith(RATE));
        // Remind me later hides the prompt only for now; the click at the next launch needs it to
        // show again.
        close("Remind me later");
        assertNull(dialogWith(RATE));

        Activity activity = launch();
        close("Rate Colors and Their Meanings");
        // Rating opens the app's market page, and the prompt does not return afterwards.
        assertEquals("market://details?id=com.privelor.test", storePage(activity));
        launch();
        assertNull(dialogWith(RATE));
    }

    @Test
    public void noThanksStopsRatePrompt() {
        launch();
        firstLaunchDayAgo();
        launch();
        launch();
        // The third launch, a day after the first, shows the prompt; No, thanks stops it for good.
        close("No, thanks");
        launch();
        assertNull(dialogWith(RATE));
    }

    @Test
    @Config(qualifiers = "ru")
    public void promoForRussianUsersAfterFirstLaunch() {
        launch();
        // No promo on the first launch; the second launch must show it, since close needs the
        // dialog.
        assertNull(dialogWith(PROMO));
        Activity activity = launch();
        close("Скачать из Google Play");
        // The promo's download button opens another app's market page.
        assertEquals("market://details?id=com.meaning.of.numbers", storePage(activity));
        launch();
        assertNull(dialogWith(PROMO));
    }

    @Test
    @Config(qualifiers = "ru")
    public void promoNoThanksNeverShowsAgain() {
        launch();
        launch();
        // Declining the promo on the second launch keeps it away afterwards.
        close("Нет, спасибо");
        launch();
        assertNull(dialogWith(PROMO));
    }

    @Test
    public void noPromoForEnglishUsers() {
        launch();
        launch();
        // Under the default English locale the promo never shows, even on the second launch.
        assertNull(dialogWith(PROMO));
    }
}
