/* Stand-in for the puzzle engine com.mileren.puzzle_engine (not published): the looping
 * background music, the raw resource "puzzle_music". */
package com.mileren.puzzle_engine.audio;

import android.content.Context;
import android.media.MediaPlayer;

public class PuzzleAudio {
    private static MediaPlayer player;

    public static void playBackgroundMusic(Context context) {
        if (player == null) {
            int id = context.getResources().getIdentifier("puzzle_music", "raw", context.getPackageName());
            player = id == 0 ? null : MediaPlayer.create(context, id);
            if (player == null) return;
            player.setLooping(true);
        }
        if (!player.isPlaying()) player.start();
    }

    public static void stopBackgroundMusicFromString() {
        if (player == null) return;
        player.stop();
        player.release();
        player = null;
    }
}
