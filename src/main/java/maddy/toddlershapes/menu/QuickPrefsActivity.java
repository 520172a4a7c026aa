/*
 * Inflates the screen from the preferences XML after super.onCreate has set up the activity; each
 * checkbox writes its own key as soon as it changes, with no save step here.
 */
package maddy.toddlershapes.menu;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import maddy.toddlershapesfree.R;

/**
 * Settings screen: which shape types appear and whether shape names are spoken. The values go to
 * the default preference file, which ToddlerShapes.getAppPreferences reads.
 */
public class QuickPrefsActivity extends PreferenceActivity
{
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
