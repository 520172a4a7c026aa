/*
 * Keeps one static SoundManager shared by all callers and loads named sounds into it in groups.
 * loadSounds must run before playSound or release, because until then soundPool is null; each
 * loadSounds call builds a new SoundManager and assigns it to the field. Loading tada and click is
 * always attempted, the spoken shape, letter and number names load only with loadShapes, and the
 * larger group needs loadFullSet as well. Load failures are logged as warnings and never thrown to
 * the caller.
 */
package maddy.toddlershapes;

import android.content.Context;
import android.util.Log;
import app.dialogs.SoundManager;

public final class SoundLoader {
	private static SoundManager soundPool;
	
    public static void release() {
	    // Releases whichever SoundManager the latest loadSounds created; the field is not cleared,
	    // so a later playSound still reaches that same object.
	    soundPool.release();
	}
    
    public static void loadSounds(Context context, boolean loadShapes, boolean loadFullSet) {
        soundPool = new SoundManager(context);
        // tada and click share one try, so a failure loading tada leaves click unloaded too; the
        // shape group below is still attempted.
        try {
            soundPool.load("tada", 0);
            soundPool.load("click", 0);
        } catch (Exception e) {
            Log.w("Toddler shapes", "could not load sound");
        }
        if (loadShapes) {
            // One try covers this whole block, so the first failing load skips every sound after
            // it, including the full version's group.
            try {
                soundPool.load("circle", 0);
                soundPool.load("star", 0);
                soundPool.load("triangle", 0);
                soundPool.load("square", 0);
                soundPool.load("a", 0);
                soundPool.load("b", 0);
                soundPool.load("c", 0);
                soundPool.load("d", 0);
                soundPool.load("one", 0);
                soundPool.load("two", 0);
                soundPool.load("three", 0);
                soundPool.load("four", 0);

                // The full version's extra names: colours, its other shapes, E to Z, 0 and 5 to 10.
                // They are spoken words like the rest, so they too load only with loadShapes.
                if (loadFullSet) {
                    // Colour names here, and zero and five to ten further down, pass 1 as the
                    // second argument, where shapes and letters pass 0.
                    soundPool.load("red", 1);
                    soundPool.load("green", 1);
                    soundPool.load("blue", 1);
                    soundPool.load("orange", 1);
                    soundPool.load("purple", 1);
                    soundPool.load("yellow", 1);
                    soundPool.load("white", 1);
                    soundPool.load("pink", 1);
                    soundPool.load("flower", 0);
                    soundPool.load("pentagon", 0);
                    soundPool.load("hexagon", 0);
                    soundPool.load("octagon", 0);
                    soundPool.load("plus", 0);
                    soundPool.load("oval", 0);
                    soundPool.load("moon", 0);
                    soundPool.load("heart", 0);
                    soundPool.load("diamond", 0);
                    soundPool.load("e", 0);
                    soundPool.load("f", 0);
                    soundPool.load("g", 0);
                    soundPool.load("h", 0);
                    soundPool.load("i", 0);
                    soundPool.load("j", 0);
                    soundPool.load("k", 0);
                    soundPool.load("l", 0);
                    soundPool.load("m", 0);
                    soundPool.load("n", 0);
                    soundPool.load("o", 0);
                    soundPool.load("p", 0);
                    soundPool.load("q", 0);
                    soundPool.load("r", 0);
                    soundPool.load("s", 0);
                    soundPool.load("t", 0);
                    soundPool.load("u", 0);
                    soundPool.load("v", 0);
                    soundPool.load("w", 0);
                    soundPool.load("x", 0);
                    soundPool.load("y", 0);
                    soundPool.load("z", 0);
                    soundPool.load("zero", 1);
                    soundPool.load("five", 1);
                    soundPool.load("six", 1);
                    soundPool.load("seven", 1);
                    soundPool.load("eight", 1);
                    soundPool.load("nine", 1);
                    soundPool.load("ten", 1);
                }
            } catch (final Exception e) {
                Log.w("Toddler shapes", "could not load sound - letters, numbers etc", e);
            }
        }
    }

    public static void playSound(final String name) {
        try {
            // Any exception thrown by play, including the NullPointerException when loadSounds has
            // not run, is swallowed without logging, so the caller never sees a failure.
            soundPool.play(name);
        }
        catch (final Exception e) {
            return;
        }
    }
}
