/*
 * Checks, under Robolectric, that LetterShape names a letter by its lowercase letter and a digit
 * by its spelled-out index, with every other constructor argument held fixed.
 */
package maddy.toddlershapes.shapes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import maddy.toddlershapes.Paints;

@RunWith(RobolectricTestRunner.class)
public class LetterShapeTest
{
    private static String name(final String letter, final int index)
    {
        return new LetterShape(0, 0, 0, 0, 30, Paints.RED, Paints.RED_LIGHT, null, letter, index)
                .getName();
    }

    @Test
    public void lettersAreNamedByLetterAndDigitsByIndex()
    {
        assertEquals("q", name("Q", 16));
        assertEquals("zero", name("0", 0));
        assertEquals("ten", name("10", 10));
        // Expects "11" at index 11 to be named "a", not spelled out the way "10" is.
        assertEquals("a", name("11", 11));
    }
}
