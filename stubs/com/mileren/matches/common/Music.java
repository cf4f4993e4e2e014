/* Stand-in for the memory game engine com.mileren.matches (not published): the looping
 * background music, the raw resource "matches_music", played through Shared.context. */
package com.mileren.matches.common;

import android.media.MediaPlayer;

public class Music {
    private static MediaPlayer player;

    public static void playBackgroundMusic() {
        if (player == null) {
            int id = Shared.context.getResources().getIdentifier("matches_music", "raw", Shared.context.getPackageName());
            player = id == 0 ? null : MediaPlayer.create(Shared.context, id);
            if (player == null) return;
            player.setLooping(true);
        }
        if (!player.isPlaying()) player.start();
    }

    public static void stopBackgroundMusic() {
        if (player == null) return;
        player.stop();
        player.release();
        player = null;
    }
}
