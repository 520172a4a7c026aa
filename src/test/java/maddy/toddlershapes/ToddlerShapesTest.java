package maddy.toddlershapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import maddy.toddlershapesfree.R;

@RunWith(RobolectricTestRunner.class)
public class ToddlerShapesTest
{
    @Test
    public void startShowsTheSavedModesIcon()
    {
        ToddlerShapes game = Robolectric.buildActivity(ToddlerShapes.class).setup().get();
        assertNotNull(game.findViewById(R.id.the_canvas));
        assertNotNull(game.findViewById(R.id.settings));
        ImageButton mode = game.findViewById(R.id.changeMode);
        assertEquals(R.drawable.ic_tab_shapes, shadowOf(mode.getDrawable()).getCreatedFromResId());
    }
}
