/*
 * Reads the stored language and applies a locale tag in two ways. updateConfiguration changes the
 * given context's Resources in place. attachBaseContext leaves the context unchanged and returns a
 * new context built with that locale.
 */
package com.EvmeNex.BOG2.pangu.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The chosen language is a locale tag stored under "language" in the "language" preferences.
 */
public class LanguageUtil {
    private static final String LANGUAGE = "language";

    public static SharedPreferences getLanguageSP(Context context) {
        return context.getSharedPreferences(LANGUAGE, Context.MODE_PRIVATE);
    }

    public static String getDefaultLanguage(Context context) {
        // Falls back to the device's default locale tag, such as "en-US", when no language has
        // been stored.
        return getLanguageSP(context).getString(LANGUAGE, Locale.getDefault().toLanguageTag());
    }

    public static void updateConfiguration(Context context, String language) {
        Resources resources = context.getResources();
        // Copies the current configuration, so only the locale changes and every other setting is
        // kept.
        Configuration configuration = new Configuration(resources.getConfiguration());
        // The tag is parsed as BCP 47, so "fr" gives French and "pt-BR" gives Brazilian
        // Portuguese.
        configuration.setLocale(Locale.forLanguageTag(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static Context attachBaseContext(Context context, String language) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.forLanguageTag(language));
        return context.createConfigurationContext(configuration);
    }
}
