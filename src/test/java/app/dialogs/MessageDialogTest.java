/*
 * Checks that MessageDialog.showMessage keeps showing a message until its positive button is
 * pressed: after neutral the same call still shows it, after positive it returns false.
 */
package app.dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest
{
    /**
     * Clicks a button of the newest dialog, then runs the main looper so queued click handling
     * finishes before the next assertion.
     */
    private static void press(final int which)
    {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsUntilOkIsPressed()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(MessageDialog.showMessage(activity, "Hello", "Title", 7));
        press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(MessageDialog.showMessage(activity, "Hello", "Title", 7));
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(MessageDialog.showMessage(activity, "Hello", "Title", 7));
    }
}
