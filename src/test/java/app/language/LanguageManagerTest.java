/*
 * Checks how LanguageManager.initLanguage chooses the current language from the system locale and
 * a saved "language" preference, and that setLanguage both stores the code and applies it.
 */
package app.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageManagerTest
{
    @Test
    public void savedLanguageWinsAndUnknownCodesBecomeNone()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("test", 0);
        // With nothing saved, the German system locale decides, and isUs stays false.
        LanguageManager.initLanguage(Locale.GERMANY, activity, prefs);
        assertEquals(Language.GERMAN, LanguageManager.current);
        assertFalse(LanguageManager.isUs);

        // A saved code beats the locale, while isUs follows the locale passed in, not the chosen
        // language.
        prefs.edit().putString("language", "fr").commit();
        LanguageManager.initLanguage(Locale.US, activity, prefs);
        assertEquals(Language.FRENCH, LanguageManager.current);
        assertTrue(LanguageManager.isUs);

        // An unknown saved code gives NONE rather than falling back to the locale.
        prefs.edit().putString("language", "xx").commit();
        LanguageManager.initLanguage(Locale.US, activity, prefs);
        assertEquals(Language.NONE, LanguageManager.current);

        LanguageManager.setLanguage(Language.SPANISH, activity, prefs);
        assertEquals("es", prefs.getString("language", null));
        assertEquals(Language.SPANISH, LanguageManager.current);
    }
}
