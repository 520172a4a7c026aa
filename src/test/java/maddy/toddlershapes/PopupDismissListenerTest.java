/*
 * Checks what happens when the end-of-round popup goes away: tapping its face closes it, lays out
 * a new set and may show a promotion dialog. Which promotion appears, if any, depends on the
 * finished-game count and the current language.
 */
package maddy.toddlershapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Canvas;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import app.language.Language;
import app.language.LanguageManager;
import maddy.toddlershapes.shapes.Shape;
import maddy.toddlershapesfree.R;

public class PopupDismissListenerTest extends GameTest
{
    private static String promotionTitle()
    {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no dialog has been shown since the last reset.
        return dialog == null ? null : shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void tappingTheFaceClosesThePopupAndLaysOutANewSet()
    {
        // Starting from 3 saved games, showing the popup counts this round, so the saved count
        // becomes 4.
        prefs().edit().putInt("finishedGames", 3).commit();
        ToddlerShapes game = start();
        Shape[] before = shapes(game);
        game.showFinishedPopup();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(4, prefs().getInt("finishedGames", 0));

        View face = popup.getContentView().findViewById(R.id.happyFace);
        face.draw(new Canvas());
        // The first draw sets the face's mouthAngle; the test pins the value that draw reaches.
        assertEquals(59, (int) ReflectionHelpers.getField(face, "mouthAngle"));
        face.performClick();
        assertFalse(popup.isShowing());
        // Identity check: a fresh array means a new set was generated.
        assertTrue(shapes(game) != before);
        // With 4 finished games the upgrade dialog follows the tap.
        assertEquals(game.getString(R.string.why_not_upgrade), promotionTitle());
    }

    @Test
    public void promotionFollowsFinishedCountAndLanguage()
    {
        ToddlerShapes game = start();
        // Each row is finished count, language and expected dialog title, null meaning no dialog;
        // 28 gives the word-game dialog in English but the upgrade dialog in French, and 30 gives
        // none.
        Object[][] cases = {
                { 28, Language.ENGLISH, "Toddler Words!" },
                { 32, Language.ENGLISH, game.getString(R.string.colorsPromo_title) },
                { 28, Language.FRENCH, game.getString(R.string.why_not_upgrade) },
                { 30, Language.ENGLISH, null },
        };
        for (Object[] c : cases)
        {
            // Clearing the shadow's record makes a missing dialog read as null instead of the
            // previous row's dialog.
            ShadowAlertDialog.reset();
            // The rows set the static count and language directly rather than through preferences.
            ToddlerShapes.finishedGames = (Integer) c[0];
            LanguageManager.current = (Language) c[1];
            new PopupDismissListener(game).onDismiss();
            assertEquals(c[2], promotionTitle());
        }
    }
}
