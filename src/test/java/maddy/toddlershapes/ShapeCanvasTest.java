/*
 * Plays rounds on the real canvas through touch events: pressing a shape plays its name sound,
 * dragging keeps it inside the view, and dropping it on its hole fills it. Filling the last hole
 * plays tada, shows the popup and counts the game both in the static field and in preferences. It
 * also covers number and letter modes, where shapes are shown one at a time in order, and which
 * shape a press picks when two overlap.
 */
package maddy.toddlershapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import maddy.toddlershapes.shapes.LetterShape;
import maddy.toddlershapes.shapes.Shape;
import maddy.toddlershapesfree.R;

public class ShapeCanvasTest extends GameTest
{
    private static PopupWindow popup()
    {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static int rawId(final ToddlerShapes game, final String name)
    {
        // Looks up a raw sound by the shape's name, so a shape named circle maps to R.raw.circle;
        // getIdentifier gives 0 when no such resource exists.
        return game.getResources().getIdentifier(name, "raw", game.getPackageName());
    }

    @Test
    public void roundFillsEveryHoleThenFinishes()
    {
        ToddlerShapes game = start();
        // Cloned so the loop below works on this round's shapes even if the canvas's array
        // changes.
        Shape[] set = shapes(game).clone();
        Shape first = set[0];
        touch(game, MotionEvent.ACTION_DOWN, first.currentX, first.currentY);
        // Pressing a shape plays its name sound once, with sounds at their start-up setting.
        assertEquals(1, plays(null, rawId(game, first.getName())));
        // Dragged past the bottom left corner, it stays half a radius inside the view.
        touch(game, MotionEvent.ACTION_MOVE, -100, 10000);
        // Clamping keeps the centre at least radius/2 from each edge: x of -100 becomes radius/2
        // and y of 10000 becomes height minus radius/2.
        assertEquals(first.radius / 2, first.currentX);
        assertEquals(game.findViewById(R.id.the_canvas).getHeight() - first.radius / 2,
                first.currentY);
        touch(game, MotionEvent.ACTION_UP, -100, 10000);
        // Released far from its hole, the shape is not filled.
        assertFalse(first.filled);

        // Each drop on a hole fills that shape and plays one click, so after shape i the click
        // count is i + 1.
        for (int i = 0; i < set.length; i++)
        {
            drag(game, set[i], set[i].holeX, set[i].holeY);
            assertTrue(set[i].filled);
            assertEquals(i + 1, plays(null, R.raw.click));
        }
        // The last drop ends the round: tada once, the popup showing, and both finished counts at
        // 1.
        assertEquals(1, plays(null, R.raw.tada));
        assertTrue(popup().isShowing());
        assertEquals(1, ToddlerShapes.finishedGames);
        assertEquals(1, prefs().getInt("finishedGames", 0));
    }

    @Test
    public void numbersAndLettersComeInOrderUpToTheFourth()
    {
        // Mode 1 numbers start at index 1 and mode 2 letters at index 0; each mode gets a fresh
        // activity.
        for (int mode = 1; mode <= 2; mode++)
        {
            prefs().edit().putInt("mode", mode).commit();
            ToddlerShapes game = start();
            int finished = ToddlerShapes.finishedGames;
            int first = mode == 1 ? 1 : 0;
            // Four steps: after each drop the next index becomes the single visible unfilled
            // shape, and the game is only counted after the fourth.
            for (int step = 0; step < 4; step++)
            {
                assertEquals(finished, ToddlerShapes.finishedGames);
                LetterShape next = null;
                int shown = 0;
                for (Shape shape : shapes(game))
                {
                    // Only a visible, unfilled shape is one still to be placed; exactly one may
                    // exist at each step.
                    if (shape.visible && !shape.filled)
                    {
                        next = (LetterShape) shape;
                        shown++;
                    }
                }
                assertEquals(1, shown);
                assertEquals(first + step, next.getIndex());
                drag(game, next, next.holeX, next.holeY);
            }
            // After the fourth drop every shape in the set is filled.
            for (Shape shape : shapes(game))
            {
                assertTrue(shape.filled);
            }
            assertEquals(finished + 1, ToddlerShapes.finishedGames);
            assertEquals(1, plays(null, R.raw.tada));
            assertTrue(popup().isShowing());
        }
    }

    @Test
    public void pickTakesTheTopmostAndDropSnapsOnlyInsideTheBox()
    {
        // Shape sounds off, so the press below must play nothing.
        prefs().edit().putBoolean("playShapeSounds", false).commit();
        ToddlerShapes game = start();
        Shape[] set = shapes(game).clone();
        // Moving set[1] onto set[0] makes them overlap; the press must pick set[1], the later
        // entry, as the topmost.
        Shape top = set[1];
        top.currentX = set[0].currentX;
        top.currentY = set[0].currentY;
        touch(game, MotionEvent.ACTION_DOWN, top.currentX, top.currentY);
        ShapeCanvas canvas = game.findViewById(R.id.the_canvas);
        assertSame(top, ReflectionHelpers.getField(canvas, "selected"));
        assertEquals(0, plays(null, rawId(game, top.getName())));

        // The snap box reaches radius/2.2 from the hole centre; along x, one pixel outside leaves
        // the shape unfilled and one pixel inside snaps it, already on a MOVE before any UP.
        float edge = (float) (top.radius / 2.2);
        touch(game, MotionEvent.ACTION_MOVE, top.holeX + edge + 1, top.holeY);
        assertFalse(top.filled);
        touch(game, MotionEvent.ACTION_MOVE, top.holeX + edge - 1, top.holeY);
        assertTrue(top.filled);
        // Snapping puts the shape exactly on its hole.
        assertEquals(top.holeX, top.currentX);
    }
}
