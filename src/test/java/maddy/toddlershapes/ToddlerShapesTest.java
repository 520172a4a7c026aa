/*
 * Drives the activity's buttons, menu and dialogs, and checks what they show, what they save and
 * which intents they start. Start must restore the saved mode and count and have sounds loaded,
 * and the mode button must cycle the three free modes with a new set each time. Menu entries,
 * picked by position, open the upgrade, store, language and about screens, store links depend on
 * the device maker, and the back key warns instead of leaving. Leaving the app finishes the
 * activity unless the app itself has just opened a dialog.
 */
package maddy.toddlershapes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.ImageButton;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import app.language.Language;
import app.language.LanguageManager;
import maddy.toddlershapes.shapes.LetterShape;
import maddy.toddlershapes.shapes.Shape;
import maddy.toddlershapesfree.R;

public class ToddlerShapesTest extends GameTest
{
    /**
     * The market URI every full-version entry must start, with no referrer.
     */
    private static final String FULL = "market://details?id=sampledev.toddlershapes";

    private static int iconOf(final ToddlerShapes game)
    {
        ImageButton mode = game.findViewById(R.id.changeMode);
        // Reads the drawable resource id the mode button's image was created from.
        return shadowOf(mode.getDrawable()).getCreatedFromResId();
    }

    private static String nextStarted(final ToddlerShapes game)
    {
        // Takes the next started intent off the shadow's queue, so each launch is seen once; null
        // when nothing was started.
        Intent intent = shadowOf(game).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void startShowsTheSavedModesIcon()
    {
        // Saved mode 1 and 5 finished games must both be restored at start.
        prefs().edit().putInt("mode", 1).putInt("finishedGames", 5).commit();
        ToddlerShapes game = start();
        assertNotNull(game.findViewById(R.id.the_canvas));
        assertNotNull(game.findViewById(R.id.settings));
        assertEquals(R.drawable.numbersicon, iconOf(game));
        assertEquals(1, ToddlerShapes.currentMode);
        assertEquals(5, ToddlerShapes.finishedGames);
        // Sounds are loaded by the time start returns, so tada and one each play once.
        SoundLoader.playSound("tada");
        SoundLoader.playSound("one");
        assertEquals(1, plays(null, R.raw.tada));
        assertEquals(1, plays(null, R.raw.one));
    }

    @Test
    public void modeButtonCyclesTheFreeModes()
    {
        ToddlerShapes game = start();
        // From mode 0, three presses go to 1, 2 and back to 0; colour mode 3 is not in this cycle.
        int[] modes = { 1, 2, 0 };
        int[] icons = { R.drawable.numbersicon, R.drawable.ic_tab_alphaicon2, R.drawable.ic_tab_shapes };
        String[] toasts = { "Number Mode Enabled", "Alphabet Mode Enabled",
                "Shape Mode Enabled. You can customize these." };
        Shape[] before = shapes(game);
        for (int i = 0; i < modes.length; i++)
        {
            game.findViewById(R.id.changeMode).performClick();
            assertEquals(modes[i], ToddlerShapes.currentMode);
            assertEquals(modes[i], prefs().getInt("mode", -1));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(icons[i], iconOf(game));
            Shape[] after = shapes(game);
            // Each press builds a new set.
            assertTrue(after != before);
            // Number and alphabet modes make LetterShape sets, and shape mode does not.
            assertEquals(modes[i] != 0, after[0] instanceof LetterShape);
            before = after;
        }
    }

    @Test
    public void englishMenuListsEveryFreeEntry()
    {
        ToddlerShapes game = start();
        game.findViewById(R.id.settings).performClick();
        CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        // Eight English entries in this order; the positions passed to clickMenu in the other
        // tests follow it.
        assertArrayEquals(new String[] { "Customise shapes", "Why upgrade?", "Upgrade Now",
                "A word game", "A number game", "Language", "About", "Close" }, items);
        // Close, the last entry, starts nothing.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7);
        idle();
        assertNull(nextStarted(game));
    }

    @Test
    public void upgradeDialogShowsBlurbsAndOpensTheFullVersion()
    {
        ToddlerShapes game = start();
        String blurb1 = game.getString(R.string.upgrade_blurb1);
        String blurb2 = game.getString(R.string.upgrade_blurb2);
        // Entry 0, Customise shapes, shows the Why upgrade? dialog with both blurbs split by a
        // blank line, and pressing neutral starts no activity.
        AlertDialog dialog = clickMenu(game, 0);
        assertEquals("Why upgrade?", shadowOf(dialog).getTitle().toString());
        assertEquals(blurb1 + "\n\n" + blurb2, shadowOf(dialog).getMessage().toString());
        clickButton(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertNull(nextStarted(game));

        // Entry 1 shows only the second blurb, and its positive button opens the full version.
        dialog = clickMenu(game, 1);
        assertEquals(blurb2, shadowOf(dialog).getMessage().toString());
        clickButton(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(FULL, nextStarted(game));
    }

    @Test
    public void storeEntriesOpenTheirListings()
    {
        ToddlerShapes game = start();
        // Links to the free games carry this referrer; the full-version link does not.
        String referrer = "&referrer=utm_source%3Dmaddy.toddlershapesfree%26utm_medium%3Dapp";
        // Entry 2 opens the full version directly, with no dialog.
        clickMenu(game, 2);
        assertEquals(FULL, nextStarted(game));
        clickMenu(game, 4);
        assertEquals("market://details?id=sampledev.learningnumbersfree" + referrer,
                nextStarted(game));
        AlertDialog words = clickMenu(game, 3);
        assertEquals("Toddler Words!", shadowOf(words).getTitle().toString());
        clickButton(words, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=sampledev.toddlerwordsfree" + referrer,
                nextStarted(game));
        // The colours promotion's positive button also leads to the full version.
        ToddlerShapes.showColorsPromoDialog(game);
        clickButton(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(FULL, nextStarted(game));
    }

    @Test
    public void storeListingUsesAmazonSchemeOrWebFallback()
    {
        ToddlerShapes game = start();
        // On an Amazon device the amzn scheme is used, with the package as the p parameter.
        ShadowBuild.setManufacturer("Amazon");
        game.openStoreListing("x.y");
        assertEquals("amzn://apps/android?p=x.y", nextStarted(game));

        // For any other maker, only the web URL has a resolving activity and checkActivities makes
        // unresolvable starts fail, so the market URI cannot start and the Play Store web page is
        // opened instead.
        ShadowBuild.setManufacturer("Other");
        String web = "https://play.google.com/store/apps/details?id=x.y";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(game.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        game.openStoreListing("x.y");
        assertEquals(web, nextStarted(game));
    }

    @Test
    public void languagePickSavesItAndReloadsSounds()
    {
        ToddlerShapes game = start();
        // Entry 5 lists four languages, None and Close.
        AlertDialog dialog = clickMenu(game, 5);
        assertArrayEquals(new String[] { "English", "French", "German", "Spanish", "None",
                "Close" }, shadowOf(dialog).getItems());
        // Close, item 5, leaves the language at English.
        shadowOf(dialog).clickOnItem(5);
        assertEquals(Language.ENGLISH, LanguageManager.current);

        // Picking German saves its code, changes the default locale and reloads sounds, after
        // which circle still plays.
        shadowOf(dialog).clickOnItem(2);
        assertEquals("de", prefs().getString("language", null));
        assertEquals(Language.GERMAN, LanguageManager.current);
        assertEquals(Locale.GERMAN.getLanguage(), Locale.getDefault().getLanguage());
        SoundLoader.playSound("circle");
        assertEquals(1, plays(null, R.raw.circle));
        game.findViewById(R.id.settings).performClick();
        // The menu built after switching to German has six entries instead of eight.
        assertEquals(6, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);

        // After picking None, circle no longer plays while tada still does; plays reads the
        // manager SoundLoader now holds, so the earlier German play is not counted.
        shadowOf(dialog).clickOnItem(4);
        assertEquals("", prefs().getString("language", null));
        SoundLoader.playSound("circle");
        SoundLoader.playSound("tada");
        assertEquals(0, plays(null, R.raw.circle));
        assertEquals(1, plays(null, R.raw.tada));
    }

    @Test
    public void aboutDialogHasItsMessageAndClose()
    {
        ToddlerShapes game = start();
        AlertDialog dialog = clickMenu(game, 6);
        // Entry 6 shows the about message with a single positive Close button.
        assertEquals(game.getString(R.string.about_message), shadowOf(dialog).getMessage().toString());
        assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void backWarnsAndLeavingFinishesUnlessTheAppOpenedADialog()
    {
        // Built without start() so the controller is kept for the userLeaving calls.
        ToddlerShapes.launchingPrefs = false;
        ActivityController<ToddlerShapes> controller =
                Robolectric.buildActivity(ToddlerShapes.class).setup();
        ToddlerShapes game = controller.get();
        // Back is consumed: onKeyDown returns true and a warning toast shows while the activity
        // keeps running.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_BACK)));
        assertEquals(game.getString(R.string.exit_text), ShadowToast.getTextOfLatestToast());
        assertFalse(game.isFinishing());

        // Opening the language dialog means the next user-leave does not finish the activity; the
        // one after it does.
        clickMenu(game, 5);
        controller.userLeaving();
        assertFalse(game.isFinishing());
        controller.userLeaving();
        assertTrue(game.isFinishing());
    }
}
