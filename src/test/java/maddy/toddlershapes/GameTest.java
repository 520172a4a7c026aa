/*
 * Shared base for the game's Robolectric tests: start builds the ToddlerShapes activity, and the
 * helpers read private state by reflection, send touch events to the canvas and click through menu
 * dialogs. The dialog helpers idle the main looper after each click so queued work has run before
 * a test asserts; touch events are dispatched directly and need no idling.
 */
package maddy.toddlershapes;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import app.dialogs.SoundManager;
import maddy.toddlershapes.shapes.Shape;
import maddy.toddlershapesfree.R;

/** Starts the game as its host does and drives it the way a player would. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest
{
    protected static SharedPreferences prefs()
    {
        Context app = RuntimeEnvironment.getApplication();
        // This is the file the framework's default shared preferences use, so values written here
        // before start are what the activity reads.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    protected static ToddlerShapes start()
    {
        // Static fields are not reset by building a new activity, so this flag is cleared first.
        ToddlerShapes.launchingPrefs = false;
        // setup() runs the activity through create, start and resume and makes it visible, so its
        // views exist when the helpers look them up.
        return Robolectric.buildActivity(ToddlerShapes.class).setup().get();
    }

    /** The current set; the canvas lays it out when it first draws. */
    protected static Shape[] shapes(final ToddlerShapes game)
    {
        ShapeCanvas canvas = game.findViewById(R.id.the_canvas);
        canvas.onDraw(new Canvas());
        // Returns the canvas's own array rather than a copy, so callers clone it to keep a round's
        // shapes and compare identity to tell whether a new set was made.
        return ReflectionHelpers.getField(canvas, "shapes");
    }

    protected static void touch(final ToddlerShapes game, final int action, final float x,
            final float y)
    {
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; dispatching
        // it runs the view's own touch handling as a real finger would.
        game.findViewById(R.id.the_canvas).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    protected static void drag(final ToddlerShapes game, final Shape shape, final float x,
            final float y)
    {
        // Starts at the shape's current centre so the press lands on it, then moves to the target
        // and lifts there.
        touch(game, MotionEvent.ACTION_DOWN, shape.currentX, shape.currentY);
        touch(game, MotionEvent.ACTION_MOVE, x, y);
        touch(game, MotionEvent.ACTION_UP, x, y);
    }

    /** How often the raw sound was played by the given manager (the game's when null). */
    protected static int plays(SoundManager manager, final int rawId)
    {
        if (manager == null)
        {
            // The game's manager is read from SoundLoader's static soundPool field.
            manager = ReflectionHelpers.getStaticField(SoundLoader.class, "soundPool");
        }
        int count = 0;
        // Counts are summed over every player, since the caller does not care which pool a name
        // was loaded into.
        for (Object player : (List<?>) ReflectionHelpers.getField(manager, "players"))
        {
            SoundPool pool = ReflectionHelpers.getField(player, "soundPool");
            count += shadowOf(pool).getResourcePlaybacks(rawId).size();
        }
        return count;
    }

    protected static AlertDialog clickMenu(final ToddlerShapes game, final int item)
    {
        // Opens the settings menu and picks an item by position; the dialog returned is the newest
        // one, which is still the menu itself when the pick opens no dialog.
        game.findViewById(R.id.settings).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static void clickButton(final AlertDialog dialog, final int which)
    {
        // Clicks one button of the given dialog, then idles so its handler has run.
        dialog.getButton(which).performClick();
        idle();
    }

    protected static void idle()
    {
        // Runs every task currently queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
