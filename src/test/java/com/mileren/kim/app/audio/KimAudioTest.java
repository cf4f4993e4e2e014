/*
 * Tests of the KimAudio singleton using Robolectric shadows. Background music is played and
 * stopped by raw resource name while each MediaPlayer created is recorded. Speech goes through
 * shadowed TextToSpeech engines, whose init callbacks the test fires by hand.
 */
package com.mileren.kim.app.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.AppRun;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

/** J36: background music by raw name plays, loops, and stops again; an unknown name plays nothing; speech. */
@RunWith(RobolectricTestRunner.class)
public class KimAudioTest {

    @Test
    public void musicByNamePlaysAndStops() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        List<MediaPlayer> players = new CopyOnWriteArrayList<>();
        // A 1000 ms duration for every source lets the shadow players prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        // The unknown name comes first; the later check for exactly one player shows that this
        // call created none.
        KimAudio.INSTANCE.playBackgroundMusicFromString(context, "no_such_music");
        KimAudio.INSTANCE.playBackgroundMusicFromString(context, "floflu");
        // Playback may start later than this call, so the test waits up to 4 seconds for the first
        // player to reach STARTED.
        AppRun.until(() -> !players.isEmpty() && shadowOf(players.get(0)).getState() == ShadowMediaPlayer.State.STARTED, Duration.ofSeconds(4));

        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        assertEquals(true, players.get(0).isLooping());

        // Stopping by the same name must leave that player STOPPED.
        KimAudio.INSTANCE.stopBackgroundMusicFromString(context, "floflu");
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(players.get(0)).getState());
    }

    @Test
    public void aNewMessageShutsTheEngineOfTheLastOneAndEachIsSpokenOnItsOwnEngine() {
        Context context = ApplicationProvider.getApplicationContext();
        KimAudio.INSTANCE.speak(context, "Time is up");
        // Each speak call creates a new engine, so the last instance is captured after each call.
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        KimAudio.INSTANCE.speak(context, "Ask a parent");
        TextToSpeech second = ShadowTextToSpeech.getLastTextToSpeechInstance();

        // The second speak must already have shut down the first engine.
        assertEquals(true, shadowOf(first).isShutdown());
        // Init is fired on the new engine first and then on the shut one; only the new engine must
        // speak, and only the new message, once.
        shadowOf(second).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(first).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(List.of("Ask a parent"), shadowOf(second).getSpokenTextList());
    }
}
