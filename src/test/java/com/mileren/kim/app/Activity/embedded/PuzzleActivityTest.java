/*
 * Robolectric tests that open PuzzleActivity through the AppRun helpers and check three things:
 * its top bars, its media player, and the play time stored in the Room database. The first test
 * records every MediaPlayer created once its listener is set, then taps a board size, the zoom
 * bar's close and the home bar's back, in that order. The second test runs two sessions of set
 * length and reads the game's row after each stop and after each destroy.
 */
package com.mileren.kim.app.Activity.embedded;

import static com.mileren.kim.app.Activity.embedded.GameViews.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.AppRun;
import com.mileren.kim.R;
import com.mileren.kim.app.Activity.embedded.puzzle.PuzzleActivity;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import com.mileren.kim.app.preferences.PreferenceValues;
import com.mileren.kim.app.room.entity.RoomApp;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/** J34: the puzzle, started as PuzzleActivity; the play time of the games. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleActivityTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void puzzleOpensZoomedCloseLeavesTheZoomAndBackLeavesTheGame() {
        List<MediaPlayer> players = new CopyOnWriteArrayList<>();
        // Giving every data source a 1000 ms duration lets the shadow players prepare and start
        // instead of failing on unknown media.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Only players created after this listener is set are collected, so index 0 below is the
        // first one the puzzle creates.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<?> game = AppRun.open(new Intent(context, PuzzleActivity.class));
        PuzzleActivity puzzle = (PuzzleActivity) game.get();
        View home = puzzle.findViewById(R.id.topBarViewHome), zoom = puzzle.findViewById(R.id.topBarViewZoom);
        assertEquals(State.STARTED, shadowOf(players.get(0)).getState());

        // Choosing the "3 x 3" board swaps the home bar for the zoom bar, and the asserts check
        // this before close swaps them back.
        AppRun.tap(find(puzzle.findViewById(R.id.container), "3 x 3"));
        assertEquals(View.VISIBLE, zoom.getVisibility());
        assertEquals(View.GONE, home.getVisibility());
        AppRun.tap(find(zoom, "close"));
        assertEquals(View.VISIBLE, home.getVisibility());
        assertFalse(puzzle.isFinishing());

        // Back on the home bar finishes the activity, and the pause that follows must release the
        // player, which is what State.END shows.
        AppRun.tap(find(home, "back"));
        assertTrue(puzzle.isFinishing());
        game.pause();
        assertEquals(State.END, shadowOf(players.get(0)).getState());
    }

    private long puzzleSeconds() {
        // The row is looked up by the activity's class name and child 0, and a missing row counts
        // as zero seconds.
        RoomApp row = KimStaticConfig.INSTANCE.getRoomDb().appDao().find(PuzzleActivity.class.getName(), 0);
        return row == null ? 0 : row.getTotalUsageSeconds();
    }

    @Test
    public void eachSessionAddsItsPlayTimeToTheGamesRowWhenItCloses() {
        // Child 0 is selected so that the sessions are written to the row that puzzleSeconds
        // reads.
        PreferenceValues.setCurrentChild(context, 0);
        long before = puzzleSeconds();
        for (int seconds : new int[]{30, 45}) {
            ActivityController<?> game = AppRun.open(new Intent(context, PuzzleActivity.class));
            // Idling the main looper for the session length advances the clock that the play time
            // is measured on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            game.pause().stop();
            // After pause and stop the total is still unchanged, because time is added only on
            // destroy. The expected totals are 0, then 30, then 30 again, then 75.
            assertEquals(before, puzzleSeconds());
            game.destroy();
            before += seconds;
        }
        assertEquals(before, puzzleSeconds());
    }
}
