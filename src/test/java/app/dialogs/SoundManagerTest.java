/*
 * Checks how SoundManager routes names to its two internal players: the first binding of a name is
 * kept, play reports whether a known name was played, and after release every play fails.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import maddy.toddlershapesfree.R;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest
{
    @Test
    public void firstBindingWinsAndReleaseStopsPlay()
    {
        SoundManager manager = new SoundManager(RuntimeEnvironment.getApplication());
        // Reaches the private players list by reflection; each entry's soundPool field is the pool
        // whose playbacks Robolectric records.
        List<?> players = ReflectionHelpers.getField(manager, "players");
        SoundPool first = ReflectionHelpers.getField(players.get(0), "soundPool");
        SoundPool second = ReflectionHelpers.getField(players.get(1), "soundPool");
        manager.load("tada", 0);
        // Binding the same name to the second player is ignored, as the playback counts below
        // show: one play on the first pool, none on the second.
        manager.load("tada", 1);
        assertTrue(manager.play("tada"));
        assertEquals(1, shadowOf(first).getResourcePlaybacks(R.raw.tada).size());
        assertEquals(0, shadowOf(second).getResourcePlaybacks(R.raw.tada).size());
        assertFalse(manager.play("unknown"));
        manager.release();
        assertFalse(manager.play("tada"));
    }
}
