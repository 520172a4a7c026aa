/*
 * Holds the app-wide language state in static fields. initLanguage picks the stored language, or
 * the system one, and applies it. setLanguage applies a new choice and saves it, so the next
 * initLanguage restores it.
 */
package app.language;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

public final class LanguageManager {
    public static boolean isUs = false;
    public static Language current = null;

    /**
     * Sets both the JVM default locale and the base context's resource configuration, so resources
     * resolve in the new language. NONE gives a locale with an empty language.
     */
    private static void applyLocale(Language lang, Activity activity) {
        Locale locale = new Locale(lang.code);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        activity.getBaseContext().getResources().updateConfiguration(config,
                activity.getBaseContext().getResources().getDisplayMetrics());
    }

    public static void setLanguage(Language lang, Activity activity, SharedPreferences preferences){
        applyLocale(lang, activity);
        current = lang;
        // Saving under "language" is what lets initLanguage prefer this choice over the system
        // locale.
        preferences.edit().putString("language", lang.code).commit();
    }

    public static void initLanguage(Locale systemLocale, Activity activity,  SharedPreferences preferences) {
        // A stored code wins over the system language, which is only the default. An unsupported
        // system language such as "it" becomes NONE.
        current = Language.fromCode(preferences.getString("language", systemLocale.getLanguage()));
        applyLocale(current, activity);
        // This depends only on the system country, not on the chosen language.
        isUs = systemLocale.getCountry().equalsIgnoreCase("us");
    }

    public static boolean isEnglish() {
        return current == Language.ENGLISH;
    }
}
