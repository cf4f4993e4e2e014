/*
 * Tests the memory game's screen flow and its background music. The flow covers difficulty
 * selection, the game board, back navigation, the result popup and the menu. start installs
 * MediaPlayer shadow hooks before opening the activity, so every player the activity creates is
 * recorded, and leave tears the activity down after each test.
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
import android.view.View;
import android.view.ViewGroup;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.AppRun;
import com.mileren.kim.R;
import com.mileren.kim.app.Activity.embedded.memory.MemoryActivity;
import com.mileren.matches.common.Shared;
import com.mileren.matches.engine.ScreenController;
import com.mileren.matches.engine.ScreenController.Screen;
import com.mileren.matches.events.ui.StartEvent;
import com.mileren.matches.ui.PopupManager;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/** J33: the memory game, as the main floor's tile opens it. */
@RunWith(RobolectricTestRunner.class)
public class MemoryActivityTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Every MediaPlayer created after the listener is set is added in creation order: index 0 is
     * the first player and the last index is the most recent one.
     */
    private final List<MediaPlayer> players = new CopyOnWriteArrayList<>();
    private ActivityController<MemoryActivity> game;

    @Before
    @SuppressWarnings("unchecked")
    public void start() {
        // Gives every data source a 1000 ms duration and no preparation delay, so players can be
        // prepared and started without real media.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        game = (ActivityController<MemoryActivity>) AppRun.open(new Intent(context, MemoryActivity.class));
    }

    @After
    public void leave() {
        game.pause().stop().destroy();
    }

    private View view(int id) {
        return game.get().findViewById(id);
    }

    @Test
    public void difficultyThenAGameBackToDifficultyAndBackLeavesWithTheMusic() {
        // The music is started on the difficulty screen, and pausing the activity moves the player
        // to END rather than to a paused state.
        assertEquals(Screen.DIFFICULTY, ScreenController.getCurrentScreen());
        assertEquals(State.STARTED, shadowOf(players.get(0)).getState());
        game.pause();
        assertEquals(State.END, shadowOf(players.get(0)).getState());
        game.resume();

        // "Medium" opens a board whose container's first child holds 8 children, with the game
        // background shown.
        AppRun.tap(find(view(R.id.screen_container), "Medium"));
        assertEquals(Screen.GAME, ScreenController.getCurrentScreen());
        assertEquals(8, ((ViewGroup) ((ViewGroup) view(R.id.screen_container)).getChildAt(0)).getChildCount());
        assertEquals(View.VISIBLE, view(R.id.background_image_game).getVisibility());

        // Back from the game returns to the difficulty screen without finishing; a second back
        // finishes the activity, and the most recent player ends.
        game.get().onBackPressed();
        assertEquals(Screen.DIFFICULTY, ScreenController.getCurrentScreen());
        assertEquals(View.VISIBLE, view(R.id.background_image_home).getVisibility());
        assertFalse(game.get().isFinishing());
        game.get().onBackPressed();
        assertTrue(game.get().isFinishing());
        assertEquals(State.END, shadowOf(players.get(players.size() - 1)).getState());
    }

    @Test
    public void backClosesThePopupLeavingTheGameAndDoesNothingOnTheMenu() {
        AppRun.tap(find(view(R.id.screen_container), "Easy"));
        // The popup is shown directly; a single back both closes it and leaves the game for the
        // difficulty screen.
        PopupManager.showPopup((ViewGroup) view(R.id.screen_container), "Well done!", () -> { });
        game.get().onBackPressed();
        assertFalse(PopupManager.isShown());
        assertEquals(Screen.DIFFICULTY, ScreenController.getCurrentScreen());

        // A StartEvent on the shared bus brings up the menu, where back does nothing; only the top
        // bar's close finishes the activity.
        Shared.eventBus.notify(new StartEvent());
        game.get().onBackPressed();
        assertFalse(game.get().isFinishing());
        AppRun.tap(find(view(R.id.topBarView), "close"));
        assertTrue(game.get().isFinishing());
    }
}
