/*
 * Checks ShapeGenerator against the settings: the settings screen starts with every shape type
 * checked, an unchecked type never appears, and a full set of four is still made when every basic
 * type is off. Colour mode 3 must give four different star colours per set, all with sound names,
 * each paired with its light partner as the cell colour.
 */
package maddy.toddlershapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import maddy.toddlershapes.menu.QuickPrefsActivity;
import maddy.toddlershapes.shapes.CircleShape;
import maddy.toddlershapes.shapes.Shape;
import maddy.toddlershapes.shapes.StarShape;

public class ShapeGeneratorTest extends GameTest
{
    private static ShapeGenerator generator(final int mode)
    {
        // currentMode is static, so it is set here and stays set for later tests unless put back,
        // as the colour test does at its end.
        ToddlerShapes.currentMode = mode;
        ShapeGenerator generator = new ShapeGenerator();
        generator.setPreferences(prefs());
        return generator;
    }

    @Test
    public void settingsScreenUncheckKeepsThatTypeOut()
    {
        PreferenceScreen screen = Robolectric.buildActivity(QuickPrefsActivity.class).setup()
                .get().getPreferenceScreen();
        ShapeGenerator generator = generator(0);
        // Each type has a checkbox keyed by its lower-cased enum name, and all start checked.
        for (ShapeType type : generator.allShapes)
        {
            assertTrue(((CheckBoxPreference) screen.findPreference(type.name().toLowerCase()))
                    .isChecked());
        }
        assertNotNull(screen.findPreference("playShapeSounds"));

        ((CheckBoxPreference) screen.findPreference("circle")).setChecked(false);
        assertFalse(prefs().getBoolean("circle", true));
        // Thirty rounds, because sets are random, give a stray circle many chances to appear.
        for (int round = 0; round < 30; round++)
        {
            for (Shape shape : generator.generateShapes(320, 400, null, null))
            {
                assertFalse(shape instanceof CircleShape);
            }
        }
    }

    @Test
    public void everyTypeUncheckedStillFillsASet()
    {
        ShapeGenerator generator = generator(0);
        for (ShapeType type : generator.basicShapes)
        {
            prefs().edit().putBoolean(type.name().toLowerCase(), false).commit();
        }
        // Even with no basic type enabled, the set holds four shapes with no null slot.
        Shape[] set = generator.generateShapes(320, 400, null, null);
        assertEquals(4, set.length);
        for (Shape shape : set)
        {
            assertNotNull(shape);
        }
    }

    @Test
    public void colourModeGivesFourNamedColoursButNeverTheSixthPair()
    {
        // The sound names from Paints; every star's name must be one of them.
        List<String> names = Arrays.asList("red", "green", "blue", "orange", "purple", "yellow",
                "white", "pink");
        ShapeGenerator generator = generator(3);
        for (int round = 0; round < 30; round++)
        {
            Set<Paints> colours = new HashSet<>();
            for (Shape shape : generator.generateShapes(320, 400, null, null))
            {
                assertTrue(shape instanceof StarShape);
                assertTrue(names.contains(shape.getName()));
                // values()[10] is TEAL, the sixth pair's border colour, which has no sound name.
                assertNotSame(Paints.values()[10], shape.color);
                // The cell colour is the constant right after the border colour, for example BLUE
                // at 4 with BLUE_LIGHT at 5.
                assertSame(Paints.values()[shape.color.ordinal() + 1],
                        ReflectionHelpers.getField(shape, "cellColor"));
                colours.add(shape.color);
            }
            // Four shapes with four distinct colours, so no colour repeats within a set.
            assertEquals(4, colours.size());
        }
        // Puts the static mode back to 0, shape mode, for later tests.
        ToddlerShapes.currentMode = 0;
    }
}
