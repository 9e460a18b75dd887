/*
 * Tests StartActivity end to end: what the start screen shows, the first-run dialog, the start
 * button's timed flow, opening the color list and a color, the choice of language, and the Google
 * Play services check. Dialogs are found and clicked by their visible text through Screens. Each
 * start() builds a new activity through the full lifecycle, so the preferences and dialogs of an
 * earlier start in the same test carry over.
 */
package com.privelor.test.ui;

import static com.privelor.test.Screens.click;
import static com.privelor.test.Screens.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.privelor.test.AuraTest;
import com.privelor.test.R;
import com.privelor.test.model.Item;
import com.privelor.test.services.RegistrationIntentService;
import com.privelor.test.ui2.LanguageConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private static StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * Checks the intent's target first, so an intent for the wrong activity fails here rather than
     * inside Robolectric.
     */
    private static ListActivity listFrom(Intent intent) {
        assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ListActivity.class, intent).setup().get();
    }

    /**
     * Builds each row through the adapter with no recycled view and reads its label, giving the
     * titles in adapter order.
     */
    private static List<String> titles(ListActivity list) {
        ListView lv = list.findViewById(R.id.lwww);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            titles.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.label))
                    .getText().toString());
        }
        return titles;
    }

    @Test
    public void startShowsBannerLinkAndFilledDatabase() {
        StartActivity activity = start();
        assertNotNull(AuraTest.getAppContext());
        assertEquals("Advertisement", ((TextView) activity.findViewById(R.id.adView)).getText());
        TextView link = activity.findViewById(R.id.listOfColors);
        assertEquals("List of colors", link.getText().toString());
        // The link text carries exactly one underline span.
        assertEquals(1, ((Spanned) link.getText()).getSpans(0, link.length(), UnderlineSpan.class).length);
        // The first start fills the database with 4 colors.
        assertEquals(4, activity.database.getAllColors().size());
        assertTrue(activity.findViewById(R.id.imageButton1).hasOnClickListeners());
    }

    @Test
    public void attentionDialogShowsUntilOkIsPressed() {
        StartActivity activity = start();
        assertNotNull(dialogWith("This is a funny app"));
        click("OK");
        // Idling runs the dismissal and the preference write that OK triggers.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.prefs.getBoolean("funnyAppDialog", false));
        assertNull(dialogWith("This is a funny app"));
        // The saved preference stops a later start from showing the dialog again.
        start();
        assertNull(dialogWith("This is a funny app"));
    }

    @Test
    public void startButtonOpensRandomColorThenInterstitial() {
        StartActivity activity = start();
        activity.findViewById(R.id.imageButton1).performClick();
        assertNotNull(dialogWith("Analyzing now"));
        // Advancing the clock 5 seconds ends the "Analyzing now" dialog and starts ColorActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(dialogWith("Analyzing now"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ColorActivity.class.getName(), intent.getComponent().getClassName());
        // COLOR_ID travels as a string; the chosen color must be an English row.
        Item color = activity.database.getColorById(Integer.parseInt(intent.getStringExtra("COLOR_ID")));
        assertEquals("eng", color.getDetail());
        // After the color opens, an "Advertisement" dialog is expected.
        assertNotNull(dialogWith("Advertisement"));
    }

    @Test
    public void linkAndMenuOpenSortedListAndRowOpensColor() {
        StartActivity activity = start();
        activity.findViewById(R.id.listOfColors).performClick();
        ListActivity list = listFrom(shadowOf(activity).getNextStartedActivity());
        // Titles come sorted alphabetically.
        assertEquals(List.of("Blue", "Green", "Red", "Yellow"), titles(list));

        shadowOf(activity).clickMenuItem(R.id.action_colors);
        list = listFrom(shadowOf(activity).getNextStartedActivity());
        ListView lv = list.findViewById(R.id.lwww);
        // Position 2 of the sorted list is Red.
        shadowOf(lv).performItemClick(2);
        Intent colorIntent = shadowOf(list).getNextStartedActivity();
        ColorActivity color = Robolectric.buildActivity(ColorActivity.class, colorIntent).setup().get();
        assertEquals("Red", ((TextView) color.findViewById(R.id.title)).getText());
        assertTrue(((TextView) color.findViewById(R.id.description)).getText().toString()
                .startsWith("Red is the color of energy"));
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianDeviceGetsRussianColors() {
        StartActivity activity = start();
        // The "ru" qualifier must select the "rus" rows and keep the Russian locale.
        assertEquals("rus", LanguageConfig.language);
        assertEquals("ru", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The Russian titles are sorted in Cyrillic order.
        assertEquals(List.of("Жёлтый", "Зелёный", "Красный", "Синий"),
                titles(listFrom(new Intent(activity, ListActivity.class))));
    }

    @Test
    public void languageWithoutRowsFallsBackToEnglish() {
        // For "deu" the test expects a fallback to "eng" rows and the "en" locale.
        LanguageConfig.applyLanguage("deu", RuntimeEnvironment.getApplication());
        assertEquals("eng", LanguageConfig.language);
        assertEquals("en", RuntimeEnvironment.getApplication().getResources().getConfiguration()
                .getLocales().get(0).getLanguage());
    }

    @Test
    public void playServicesDecideRegistration() {
        Application app = RuntimeEnvironment.getApplication();
        start();
        // Without the com.google.android.gms package, a dialog shows and no registration service
        // starts.
        assertNotNull(dialogWith("This app needs Google Play services"));
        assertNull(shadowOf(app).getNextStartedService());

        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // Installing that package is enough for the next start to start RegistrationIntentService.
        shadowOf(app.getPackageManager()).installPackage(gms);
        start();
        assertEquals(RegistrationIntentService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
