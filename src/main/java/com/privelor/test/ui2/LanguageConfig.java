package com.privelor.test.ui2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The language whose colors and resources the app shows: the device language when colors.xml has
 * rows for it, else English.
 */
public class LanguageConfig
{
    /**
     * ISO3 code that ColorDbHelper filters rows by.
     */
    public static String language = "eng";

    /**
     * Picks the language before setContentView and switches the context's resources to its
     * Locale.
     */
    public static void applyLanguage(String iso3, Context context)
    {
        // Both values are reset first, so any code other than "rus" (for example "deu") falls back
        // to English instead of keeping the previous pick.
        Locale locale = Locale.ENGLISH;
        language = "eng";
        if ("rus".equals(iso3)) {
            locale = new Locale("ru");
            language = "rus";
        }
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        // This changes the configuration of this context's resources in place, which is why it
        // must run before the layout is inflated.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
