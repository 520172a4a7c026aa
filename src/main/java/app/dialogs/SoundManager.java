/*
 * Spreads named sounds over two SoundPlayer instances. A caller first loads each name into a
 * chosen player, and play then looks up that player by name. release frees every player's pool.
 */
package app.dialogs;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SoundManager {
    /**
     * Holds the player each name was first loaded into, and is never cleared, not even by release.
     */
    private HashMap<String, SoundPlayer> playerByName;
    private List<SoundPlayer> players;
    private int lastPlayed = -1;

    public SoundManager(Context context) {
        this.playerByName = new HashMap<>();
        this.players = new ArrayList<>(2);

        // Each player owns its own SoundPool, so sounds can play on either of the two.
        for(int i = 0; i < 2; ++i) {
            this.players.add(new SoundPlayer(context));
        }

    }

    public final void release() {
        for(int i = 0; i < this.players.size(); ++i) {
            this.players.get(i).release();
        }

        // After this the list is empty, so a load of a new name fails on players.get with
        // IndexOutOfBoundsException.
        this.players = new ArrayList<>();
    }

    /**
     * i picks the player, 0 or 1. A name that is already mapped keeps its first player, and the
     * index is ignored.
     */
    public final void load(String soundName, int i) {
        if(!this.playerByName.containsKey(soundName)) {
            SoundPlayer player = this.players.get(i);
            player.load(soundName);
            this.playerByName.put(soundName, player);
        }

    }

    /**
     * Returns false and logs a warning for any name that was not loaded through load.
     */
    public final boolean play(String soundName) {
        boolean result = false;
        SoundPlayer player = this.playerByName.get(soundName);
        if(player == null) {
            Log.w(this.getClass().getName(), "Sound name does not exist: " + soundName);
        } else {
            result = player.play(soundName);
        }

        return result;
    }
}
