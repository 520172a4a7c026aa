/*
 * Main game activity. It restores the saved mode and finished-game count, wires the shape canvas
 * and the mode and settings buttons, and loads sounds for the current language. Its static fields
 * hold state that other classes read directly, chiefly currentMode and isFullVersion, which
 * ShapeGenerator uses to choose shapes. Canvas touches go by action to the canvas's pick, move and
 * release handlers. The mode button cycles and saves the mode, then re-lays the canvas. The
 * settings button builds a menu for MenuClickListener, and static helpers open dialogs, store
 * listings and the preferences screen.
 */
package maddy.toddlershapes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.Toast;

import java.util.Date;

import app.dialogs.MessageDialog;
import app.language.Language;
import app.language.LanguageManager;
import maddy.toddlershapes.menu.QuickPrefsActivity;
import maddy.toddlershapesfree.R;

public class ToddlerShapes extends Activity implements View.OnClickListener,
        View.OnTouchListener
{
    /**
     * Set in onCreate by comparing the package name, ignoring case, with the full edition's
     * package. It selects the shape lists, unlocks modes 3 and 4 and changes the settings menu.
     */
    public static boolean isFullVersion;
    /**
     * Raised before opening preferences or the language dialog. onUserLeaveHint reads it to avoid
     * finishing and then always clears it, so it covers only one departure.
     */
    public static boolean launchingPrefs = false;
    /**
     * 0 is shape, 1 number, 2 alphabet, 3 colour and 4 mixed mode. It is stored under "mode" and
     * read statically by ShapeGenerator.
     */
    public static int currentMode = 0;
    /**
     * Passed to MessageDialog.showMessage to tell the welcome message apart from the update
     * message.
     */
    private final static Integer WELCOME_ID = 1;
    private final static Integer UPDATE_ID = 2;
    /**
     * SRC_ATOP keeps the drawn pixels' alpha and paints their colour solid green (0, 180, 0).
     */
    public final static PorterDuffColorFilter greenFilter = new PorterDuffColorFilter(
            Color.rgb(0, 180, 0), PorterDuff.Mode.SRC_ATOP);
    /**
     * Counts rounds finished across sessions. It is saved under "finishedGames" each time
     * showFinishedPopup runs.
     */
    public static int finishedGames = 0;

    // UI members
    private ShapeCanvas shapeCanvas = null;
    private Toast exitToast;
    private Toast modeToast;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        // The version flag and saved mode are set before the layout is inflated, so views created
        // from it already find them current.
        isFullVersion = getApplicationContext().getPackageName()
                .equalsIgnoreCase("sampledev.toddlershapes");
        SharedPreferences prefs = getAppPreferences();
        currentMode = prefs.getInt("mode", 0);
        finishedGames = prefs.getInt("finishedGames", 0);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        shapeCanvas = (ShapeCanvas) findViewById(R.id.the_canvas);
        shapeCanvas.setOnTouchListener(this);
        shapeCanvas.setGame(this);
        LanguageManager.initLanguage(getResources().getConfiguration().locale, this, prefs);
        shapeCanvas.setPreferences(prefs);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        findViewById(R.id.changeMode).setOnClickListener(this);
        updateModeButton();

        findViewById(R.id.settings).setOnClickListener(this);

        // Must run after initLanguage, because isLanguageSupported reads the language that call
        // sets.
        SoundLoader.loadSounds(this, isLanguageSupported(), isFullVersion);

        // Built once here and shown again on each back press.
        exitToast = Toast.makeText(getApplicationContext(), getResources()
                .getString(R.string.exit_text), Toast.LENGTH_SHORT);
        // The welcome message is only attempted for the full version in English. The update notice
        // is only considered when no welcome was attempted or showMessage returned false, and the
        // language is English or NONE, so it never follows a welcome call that returned true.
        if ((!(isFullVersion && LanguageManager.isEnglish()) || !MessageDialog.showMessage(
                findViewById(R.id.main).getContext(),
                "There are five game modes which aim to teach: \n* Shapes\n* Letters\n* Numbers\n* "+
                getResources().getString(R.string.color)+"s\n\nI hope your little one enjoys it",
                "Welcome to Toddler Shapes!", WELCOME_ID)) && (LanguageManager.isEnglish() || LanguageManager.current==Language.NONE))
        {
            Date currentDate = new Date();
            // The notice only shows within a fixed calendar window. Date.getYear counts from 1900
            // and getMonth from 0.
            if ((currentDate.getYear() + 1900 == 2014 && currentDate.getMonth() <= 7))
            {
                MessageDialog.showMessage(findViewById(R.id.main).getContext(),
                        "Thanks for updating Toddler Shapes. You now have the ability to change the language to Spanish, German and French in the menu!",
                        "New Feature!", UPDATE_ID);
            }
        }
    }

    /**
     * True for the four named languages, and false for NONE or any other value. SoundLoader
     * receives the result.
     */
    public static boolean isLanguageSupported()
    {
        return LanguageManager.current == Language.ENGLISH
                || LanguageManager.current == Language.SPANISH
                || LanguageManager.current == Language.GERMAN
                || LanguageManager.current == Language.FRENCH;
    }

    /**
     * First tries the store app through its own URI scheme. If starting it throws, for example
     * when no installed app handles the scheme, the same listing opens as an https web page.
     */
    final void openStoreListing(final String myPackage)
    {
        try
        {
            Intent showStore = new Intent(Intent.ACTION_VIEW);
            boolean isAmazon = Build.MANUFACTURER.equals("Amazon") || Build.MODEL.equals("Kindle Fire") || Build.MODEL.startsWith("KF");
            if (isAmazon)
            {
                showStore.setData(Uri.parse("amzn://apps/android?p=" + myPackage));
            }
            else
            {
                showStore.setData(Uri.parse("market://details?id=" + myPackage));
            }
            startActivity(showStore);
        }
        catch (Exception eek)
        {
            Intent showStore = new Intent(Intent.ACTION_VIEW);
            showStore.setData(Uri
                    .parse("https://play.google.com/store/apps/details?id=" + myPackage));
            startActivity(showStore);
        }
    }

    static void openPreferences(final ToddlerShapes shapes)
    {
        // The flag is raised first, so leaving for the preferences activity does not make
        // onUserLeaveHint finish this activity.
        launchingPrefs = true;
        View main = shapes.findViewById(R.id.main);
        shapes.startActivityForResult(new Intent(main.getContext(), QuickPrefsActivity.class), 0);
    }

    static void changeLanguage(final ToddlerShapes shapes, final Language language)
    {
        LanguageManager.setLanguage(language, shapes, shapes.getAppPreferences());
        // Sounds are released and reloaded because the loaded set depends on isLanguageSupported,
        // which may change with the new language.
        SoundLoader.release();
        SoundLoader.loadSounds(shapes, isLanguageSupported(), isFullVersion);
    }

    /**
     * askWhyNot picks the title. showFirstBlurb puts the first blurb and a blank line before the
     * second.
     */
    static void showUpgradeDialog(final ToddlerShapes shapes, final boolean showFirstBlurb,
            final boolean askWhyNot)
    {
        View main = shapes.findViewById(R.id.main);
        AlertDialog dialog = new AlertDialog.Builder(main.getContext()).create();
        dialog.setTitle(askWhyNot ? shapes.getResources().getString(R.string.why_not_upgrade)
                : shapes.getResources().getString(R.string.menu_why_upgrade));
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL,
                shapes.getResources().getString(R.string.menu_close),
                new UpgradeCloseClickListener(shapes));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                shapes.getResources().getString(R.string.menu_upgrade_now),
                new UpgradeNowClickListener(shapes));
        String firstBlurb = shapes.getResources().getString(R.string.upgrade_blurb1);
        String secondBlurb = shapes.getResources().getString(R.string.upgrade_blurb2);
        dialog.setMessage((showFirstBlurb ? firstBlurb + "\n\n" : "") + secondBlurb);
        dialog.show();
    }

    static void showAboutDialog(final ToddlerShapes shapes)
    {
        View main = shapes.findViewById(R.id.main);
        AlertDialog dialog = new AlertDialog.Builder(main.getContext()).create();
        Resources res = shapes.getResources();
        dialog.setTitle(res.getString(R.string.menu_about));
        dialog.setButton(res.getString(R.string.menu_close), new AboutCloseClickListener(shapes));
        dialog.setMessage(res.getString(R.string.about_message));
        dialog.show();
    }

    /**
     * "<package>_preferences" in private mode is the same file that PreferenceManager's default
     * preferences use. Code using those defaults therefore shares the "mode", "finishedGames" and
     * shape keys.
     */
    final SharedPreferences getAppPreferences()
    {
        return getSharedPreferences(getApplicationContext().getPackageName() + "_preferences",
                MODE_PRIVATE);
    }

    static void openFullVersionListing(final ToddlerShapes shapes)
    {
        shapes.openStoreListing("sampledev.toddlershapes");
    }

    private void updateModeButton()
    {
        // Mode 4 and any value outside 0 to 3 get the standard icon.
        int imageId =
                currentMode == 4 ? R.drawable.ic_tab_standard : currentMode == 2 ? R.drawable.ic_tab_alphaicon2 : currentMode == 0
                        ? R.drawable.ic_tab_shapes : currentMode == 1 ? R.drawable.numbersicon : currentMode == 3
                                ? R.drawable.ic_tab_colors : R.drawable.ic_tab_standard;
        ((ImageButton) findViewById(R.id.changeMode)).setImageResource(imageId);
    }

    static void showToddlerWordsDialog(final ToddlerShapes shapes)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(shapes);
        builder.setView(shapes.getLayoutInflater().inflate(R.layout.tws_dialog, null))
                .setPositiveButton("Try It", new TryToddlerWordsClickListener(shapes))
                .setNegativeButton("Later", new ToddlerWordsLaterClickListener(shapes));
        AlertDialog dialog = builder.create();
        dialog.setTitle("Toddler Words!");
        dialog.show();
    }

    final void refreshCanvas()
    {
        // The shapes are laid out again before invalidate, so the redraw shows the new layout.
        shapeCanvas.layoutShapes();
        shapeCanvas.invalidate();
    }

    static void openLearningNumbersListing(final ToddlerShapes shapes)
    {
        // The listing id carries a URL-encoded referrer, with %3D for = and %26 for &, that names
        // this package as the source.
        shapes.openStoreListing("sampledev.learningnumbersfree&referrer=utm_source%3D"
                + shapes.getApplicationContext().getPackageName() + "%26utm_medium%3Dapp");
    }

    static void showLanguageDialog(final ToddlerShapes shapes)
    {
        // Raised so the next onUserLeaveHint does not finish the activity while the language list
        // is up.
        launchingPrefs = true;
        View main = shapes.findViewById(R.id.main);
        AlertDialog.Builder builder = new AlertDialog.Builder(main.getContext());
        Resources res = shapes.getResources();
        builder.setTitle(res.getString(R.string.language));
        String english = res.getString(R.string.english);
        String german = res.getString(R.string.german);
        String spanish = res.getString(R.string.spanish);
        String french = res.getString(R.string.french);
        String none = res.getString(R.string.none);
        String[] options = new String[]
        {
                english, french, german, spanish, none, res.getString(R.string.menu_close)
        };
        builder.setItems(options, new LanguageClickListener(shapes, options, german, english,
                french, spanish, none));
        builder.show();
    }

    static void showColorsPromoDialog(final ToddlerShapes shapes)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(shapes);
        builder.setView(shapes.getLayoutInflater().inflate(R.layout.colors_dialog, null))
                .setPositiveButton(R.string.menu_upgrade_now, new ColorsUpgradeClickListener(shapes))
                .setNegativeButton(R.string.menu_close, new ColorsCloseClickListener(shapes));
        AlertDialog dialog = builder.create();
        dialog.setTitle(shapes.getResources().getString(R.string.colorsPromo_title));
        dialog.show();
    }

    static void openToddlerWordsListing(final ToddlerShapes shapes)
    {
        shapes.openStoreListing("sampledev.toddlerwordsfree&referrer=utm_source%3D"
                + shapes.getApplicationContext().getPackageName() + "%26utm_medium%3Dapp");
    }

    final void showFinishedPopup()
    {
        // The count is incremented and committed synchronously before the popup appears.
        finishedGames++;
        getAppPreferences().edit().putInt("finishedGames", finishedGames).commit();
        View main = findViewById(R.id.main);
        LayoutInflater inflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup, null, false);
        // The popup is a 3:4 portrait box at 90% of the largest that fits. For a 720 by 1280 view,
        // min(960, 1280) is 960, which gives 864 high and 648 wide.
        int height = Math.min(main.getWidth() * 4 / 3, main.getHeight()) * 9 / 10;
        PopupWindow pw = new PopupWindow(layout, height * 3 / 4, height, true);
        // A background is set because PopupWindow needs one for outside touches to dismiss it on
        // older platform versions.
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setOutsideTouchable(true);
        pw.showAtLocation(main, Gravity.CENTER, 0, 0);
        layout.findViewById(R.id.happyFace).setOnClickListener(
                new DismissPopupClickListener(this, pw));
        pw.setOnDismissListener(new PopupDismissListener(this));

    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event)
    {
        boolean ret = false;
        // Back is consumed and only shows the exit toast, so it never closes the game. Other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            exitToast.show();
            ret = true;
        }
        else
        {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent e)
    {
        boolean doProcess = false;
        boolean ret = true;
        switch (v.getId())
        {
            // Only the canvas's events are handled. Anything else returns false.
            case R.id.the_canvas:
                doProcess = true;
                break;
        }

        if (doProcess)
        {
            final float x = e.getX();
            final float y = e.getY();

            // Returning false on ACTION_DOWN stops the rest of that gesture from reaching this
            // listener, so pickShape's result decides whether moves and the release arrive.
            if (e.getAction() == MotionEvent.ACTION_DOWN)
            {
                ret = shapeCanvas.pickShape(x, y);
            }
            else if (e.getAction() == MotionEvent.ACTION_MOVE)
            {
                ret = shapeCanvas.moveOrPick(x, y);
            }
            else if (e.getAction() == MotionEvent.ACTION_UP)
            {
                ret = shapeCanvas.touchUp(x, y);
            }
            else
            {
                // Other actions, such as ACTION_CANCEL, are not handled and return false.
                ret = false;
            }
        }
        else
        {
            ret = false;
        }

        return ret;
    }

    @Override
    protected void onUserLeaveHint()
    {
        // Leaving by Home or a similar user action ends the activity, unless a preferences or
        // language screen is being opened.
        if (!launchingPrefs)
        {
            finish();
        }
        launchingPrefs = false;
    }

    @Override
    public void onClick(final View v)
    {
        if (v.getId() == R.id.changeMode)
        {
            SharedPreferences prefs = getAppPreferences();
            // Cycles through 0 to 4. The free version returns from 2 straight to 0, so it only
            // cycles shape, number and alphabet modes.
            int newValue = (currentMode + 1) % 5;
            // the colour and mixed modes are only in the full version
            if (!isFullVersion && (newValue == 3 || newValue == 4)) {
              newValue = 0;
            }
            // Saved at once, so the next onCreate restores this mode.
            prefs.edit().putInt("mode", newValue).commit();
            // These two modes pick from lists of several types, so only in them can the per-type
            // preferences change which shapes appear.
            boolean isCustomizable = newValue == 4 || newValue == 0;
            if (LanguageManager.isEnglish())
            {
                String modeName = "Standard";
                if (newValue == 4)
                {
                    modeName = "Mixed";
                }
                else if (newValue == 2)
                {
                    modeName = "Alphabet";
                }
                else if (newValue == 0)
                {
                    modeName = "Shape";
                }
                else if (newValue == 1)
                {
                    modeName = "Number";
                }
                else if (newValue == 3)
                {
                    modeName = getResources().getString(R.string.color);
                }
                String message = modeName + " Mode Enabled" + (isCustomizable ? ". You can customize these." : "");
                // The toast is created once and afterwards only has its text replaced, so quick
                // taps update a single toast.
                if (modeToast == null)
                {
                    modeToast =
                            Toast.makeText(this, message, Toast.LENGTH_SHORT);
                }
                else
                {
                    modeToast.setText(message);
                }
                modeToast.show();
            }
            // currentMode is updated before refreshCanvas, so the re-layout already reads the new
            // mode.
            currentMode = newValue;
            updateModeButton();
            refreshCanvas();
        }
        else if (v.getId() == R.id.settings)
        {
            View main = findViewById(R.id.main);
            AlertDialog.Builder builder = new AlertDialog.Builder(main.getContext());
            Resources res = getResources();
            builder.setTitle(res.getString(R.string.menu_name));
            String custom = res.getString(R.string.menu_customise_shapes);
            String about = res.getString(R.string.menu_about);
            String close = res.getString(R.string.menu_close);
            String upgradeWhy = res.getString(R.string.menu_why_upgrade);
            String upgrade = res.getString(R.string.menu_upgrade_now);
            String toddlerWords = res.getString(R.string.toddlerWords);
            String learningNumbers = res.getString(R.string.learningNumbers);
            String language = res.getString(R.string.language);
            String[] options;
            // The full version drops the two upgrade items, and non-English menus drop the two
            // promotion items. The label strings are also handed to MenuClickListener, which uses
            // them to tell which item was chosen.
            if (isFullVersion)
            {
                options = LanguageManager.isEnglish() ? new String[]
                {
                        custom, toddlerWords, learningNumbers, language,
                        about, close
                } : new String[]
                {
                        custom, language, about, close
                };
            }
            else
            {
                options = LanguageManager.isEnglish() ? new String[]
                        {
                                custom, upgradeWhy, upgrade, toddlerWords,
                                learningNumbers, language, about, close
                        } : new String[]
                        {
                                custom, upgradeWhy, upgrade, language, about, close
                        };
            }
            MenuClickListener mcl = new MenuClickListener(this, options,
                    custom, about, upgradeWhy, upgrade, toddlerWords,
                    learningNumbers, language);

            builder.setItems(options, mcl);
            builder.show();
        }
    }
}
