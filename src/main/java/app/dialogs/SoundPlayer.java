/*
 * Wraps one SoundPool that plays raw resources by name. load resolves the name to a raw resource
 * id and keeps the returned sound id in soundIds. play loads unknown names on demand and then
 * starts a stream. release frees the pool and the audio manager's sound effects.
 */
package app.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

public final class SoundPlayer {
    private Context context;
    private SoundPool soundPool;
    private HashMap<String, Integer> soundIds;
    private AudioManager audioManager;
    /**
     * Holds the stream id of the latest play call; 0 means it failed.
     */
    private int streamId = -1;
    private long lastPlayTime;

    public SoundPlayer(Context context) {
        this.soundIds = new HashMap<>();

        try {
            this.context = context;
            // The pool allows at most two streams at once on the music stream.
            this.soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
            this.audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        } catch (Exception e) {
            Log.w("Toddler Words", "could not load sound");
        }
    }

    public final void release() {
        try {
            this.soundPool.release();
        } catch (Exception ignored) {
        }

        // Later play calls then throw inside their try block and return false.
        this.soundPool = null;

        try {
            this.soundIds.clear();
        } catch (Exception ignored) {
        }

        try {
            this.audioManager.unloadSoundEffects();
        } catch (Exception ignored) {
        }

    }

    public final boolean play(String name) {
        boolean result = false;

        try {
            this.lastPlayTime = System.currentTimeMillis();
            // A sound loaded here may not be decoded yet, because SoundPool loads asynchronously.
            // In that case play returns stream 0 and this method returns false.
            if(!this.soundIds.containsKey(name)) {
                this.load(name);
                Log.w("SoundManager", "One should preload the sounds - unknown sound");
            }

            if(this.soundIds.containsKey(name)) {
                int soundId = this.soundIds.get(name);
                this.streamId = this.soundPool.play(soundId, 1.0F, 1.0F, 1, 0, 1.0F);

                // SoundPool.play returns a stream id of 0 on failure, so any nonzero id counts as
                // success.
                result = this.streamId != 0;
            }
        } catch (Exception e) {
            Log.e("SoundManager", "could not play sound", e);
        }

        return result;
    }

    public final void load(String name) {
        if(!this.soundIds.containsKey(name)) {
            try {
                // getIdentifier returns 0 when no raw resource has this name.
                int resId = this.context.getResources().getIdentifier(name, "raw", this.context.getPackageName());
                int soundId = this.soundPool.load(this.context, resId, 1);
                this.soundIds.put(name, soundId);
            } catch (Resources.NotFoundException e) {
                Log.e("SoundManager", "Could not find " + name);
                // The exception is rethrown. play catches it through its general handler, but a
                // direct caller of load gets it.
                throw e;
            }
        }

    }
}
