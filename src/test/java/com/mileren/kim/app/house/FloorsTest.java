/*
 * Tests of the house's floors, map and premium tiles. Each test opens KidRoomMainFloorActivity
 * unlocked and takes the NavController of its navigationFragmentHostUnity host. Floors are driven
 * by a Unity house click, by arrow and floor taps, or by direct navigate calls, and the tests
 * check the current destination and the visibility of views. idle advances the main looper in 100
 * ms steps. The music checks read KimAudio's private player map by reflection.
 */
package com.mileren.kim.app.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;
import com.airbnb.lottie.LottieAnimationView;
import com.docomodigital.widget.FloorView;
import com.mileren.kim.AppRun;
import com.mileren.kim.MainNavigationDirections;
import com.mileren.kim.R;
import com.mileren.kim.app.Activity.embedded.memory.MemoryActivity;
import com.mileren.kim.app.audio.KimAudio;
import com.mileren.kim.app.house.floor_kitchen.KitchenFragmentArgs;
import com.mileren.kim.app.house.floor_main.MainFloorFragmentArgs;
import com.mileren.kim.app.house.floor_video.VideoFloorFragmentArgs;
import com.mileren.kim.app.house.floor_video.VideoFloorFragmentDirections;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import com.mileren.kim.app.paywall.Paywall;
import com.mileren.kim.app.preferences.Settings;
import com.mileren.kim.app.unity.UnityHelper;
import com.mileren.kim.app.util.Utils;
import java.time.Duration;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * J04 (the floors, their arrows and the kitchen's door), J05 (the map) and the premium tiles of the
 * main floor. Native graphics give the window the visibility that the map's Lottie animation needs
 * to play.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FloorsTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Set by openHome, which each test must call before using view or nav.
     */
    private Activity home;
    private NavController nav;

    private void openHome() {
        // The lock extra is false so the house opens unlocked.
        home = AppRun.open(new Intent(context, KidRoomMainFloorActivity.class).putExtra("lock", false)).get();
        nav = Navigation.findNavController(home, R.id.navigationFragmentHostUnity);
    }

    private static void idle(long ms) {
        // Each 100 ms looper step is followed by a 20 ms real sleep, so work done off the main
        // thread gets real time between steps. For example, idle(500) runs five steps.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    private View view(int id) {
        return home.findViewById(id);
    }

    @Test
    public void floorsShowTheirPagesAndTheArrowsLeadBetweenThem() {
        openHome();
        // The embedded-house click is what takes the house to the main floor fragment.
        UnityHelper.onUnityClick(UnityHelper.HOUSE_EMBEDDED, "");
        idle(500);
        assertEquals(R.id.mainFragment, nav.getCurrentDestination().getId());
        // The main floor has three pages and shows only the down arrow; the video floor below has
        // two pages and shows only the up arrow.
        assertEquals(3, ((FloorView) view(R.id.main_floor_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(R.id.arrowDown).getVisibility());
        assertEquals(View.GONE, view(R.id.arrowUp).getVisibility());

        AppRun.tap(view(R.id.arrowDown));
        idle(500);
        assertEquals(R.id.videoFloorFragment, nav.getCurrentDestination().getId());
        assertEquals(2, ((FloorView) view(R.id.my_floor_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(R.id.arrowUp).getVisibility());
        assertEquals(View.GONE, view(R.id.arrowDown).getVisibility());

        AppRun.tap(view(R.id.arrowUp));
        idle(500);
        assertEquals(R.id.mainFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void eachFloorPlaysItsMusicWhileShown() throws Exception {
        // The media info is set before the house opens so that the floor players can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        musicPlayers().clear(); // other tests ran the floors with no media info: KimAudio kept no player
        openHome();
        UnityHelper.onUnityClick(UnityHelper.HOUSE_EMBEDDED, "");
        waitForMusic(R.raw.middle_floor_audio, ShadowMediaPlayer.State.STARTED);

        // Going down must start the bottom floor's music and leave the middle floor's music
        // stopped.
        nav.navigate(MainNavigationDirections.actionToDownFloor(null));
        waitForMusic(R.raw.bottom_floor_audio, ShadowMediaPlayer.State.STARTED);
        assertEquals(ShadowMediaPlayer.State.STOPPED, music(R.raw.middle_floor_audio));
    }

    /** KimAudio's players, one per raw music, kept for the whole run. */
    @SuppressWarnings("unchecked")
    private static Map<Integer, MediaPlayer> musicPlayers() throws Exception {
        // This relies on the private field being named mpHashMusic, so renaming the field breaks
        // this test.
        Field players = KimAudio.class.getDeclaredField("mpHashMusic");
        players.setAccessible(true);
        return (Map<Integer, MediaPlayer>) players.get(KimAudio.INSTANCE);
    }

    private static ShadowMediaPlayer.State music(int raw) throws Exception {
        MediaPlayer player = musicPlayers().get(raw);
        // Returns null while no player exists for that raw resource.
        return player == null ? null : shadowOf(player).getState();
    }

    private static void waitForMusic(int raw, ShadowMediaPlayer.State state) throws Exception {
        // This polls up to 100 times at 100 ms of looper time each; the final assert reports the
        // last state seen.
        for (int i = 0; i < 100 && music(raw) != state; i++) idle(100);
        assertEquals(state, music(raw));
    }

    @Test
    public void arrowsFollowTheArgumentsAndWithoutActionGoBack() {
        openHome();
        Bundle args = new Bundle();
        // These arguments show the up arrow and hide the down arrow.
        args.putBoolean("arrowUp", true);
        args.putBoolean("arrowDown", false);
        nav.navigate(R.id.mainFragment, args);
        idle(500);
        assertEquals(View.VISIBLE, view(R.id.arrowUp).getVisibility());
        assertEquals(View.GONE, view(R.id.arrowDown).getVisibility());

        // With these arguments the up arrow has no floor to go to, so the tap goes back to
        // unityFragment, where the arrow is hidden.
        AppRun.tap(view(R.id.arrowUp));
        idle(500);
        assertEquals(R.id.unityFragment, nav.getCurrentDestination().getId());
        assertEquals(View.GONE, view(R.id.arrowUp).getVisibility());
    }

    @Test
    public void mainFloorDoorOpensTheKitchenWhoseMapMarksItAndGoesToTheTappedFloor() {
        openHome();
        UnityHelper.onUnityClick(UnityHelper.HOUSE_EMBEDDED, "");
        idle(500);
        ((FloorView) view(R.id.main_floor_view)).smoothScrollToPosition(2);
        // This waits for the smooth scroll to position 2 to settle before the door is tapped.
        idle(1000);
        AppRun.tap(view(R.id.door));
        idle(500);
        assertEquals(R.id.kitchenFragment, nav.getCurrentDestination().getId());
        assertEquals(View.VISIBLE, view(R.id.topBarView).getVisibility());
        AppRun.tap(view(R.id.map));
        // Two seconds lets the map's animation run before its views are checked.
        idle(2000);
        assertEquals(R.id.mapFragment, nav.getCurrentDestination().getId());
        // Only the kitchen's indicator is visible, because the map was opened from the kitchen.
        assertEquals(View.VISIBLE, view(R.id.indicatorKitchen).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.indicatorMain).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.contentLayout).getVisibility());

        // Tapping the main floor on the map must navigate back to mainFragment.
        AppRun.tap(view(R.id.layoutMain));
        idle(2000);
        assertEquals(R.id.mainFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void mapFromNoKnownFloorMarksNoneAndStillNavigates() {
        openHome();
        // "nowhere" names no known floor, so all five indicators must stay invisible.
        nav.navigate(MainNavigationDirections.actionToMap("nowhere"));
        idle(2000);
        for (int id : new int[]{R.id.indicatorMain, R.id.indicatorPlayground, R.id.indicatorVideo, R.id.indicatorKitchen, R.id.indicatorTales}) {
            assertEquals(View.INVISIBLE, view(id).getVisibility());
        }
        // a second floor tapped while the map's closing animation plays: only that one opens, once
        AppRun.press(view(R.id.layoutKitchen));
        // Main looper tasks run one at a time, at most 100, until the closing animation starts, so
        // the video tap lands while it plays.
        LottieAnimationView closing = (LottieAnimationView) view(R.id.bkgAnim);
        for (int task = 0; task < 100 && !closing.isAnimating(); task++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(closing.isAnimating());
        AppRun.tap(view(R.id.layoutVideo));
        idle(2000);
        assertEquals(R.id.videoFloorFragment, nav.getCurrentDestination().getId());
        // The map sitting directly below the video floor shows that neither the kitchen nor a
        // second video floor was pushed.
        assertEquals(R.id.mapFragment, nav.getPreviousBackStackEntry().getDestination().getId());
    }

    /** Actions and arguments left on their defaults compare, hash and print with the defaults their bundles carry. */
    @Test
    public void actionsAndArgumentsLeftOnTheirDefaultsCompareHashAndPrint() {
        // Each row holds two separately built equal objects and the bundle with their defaults.
        // The third entry is null for directions, which take their defaults from getArguments.
        Object[][] twins = {
            {MainNavigationDirections.actionToVideoFloor("v1"), MainNavigationDirections.actionToVideoFloor("v1"), null},
            {MainNavigationDirections.actionToDownFloor(null), MainNavigationDirections.actionToDownFloor(null), null},
            {MainNavigationDirections.actionToKitchen(), MainNavigationDirections.actionToKitchen(), null},
            {MainNavigationDirections.actionToMap("kitchen"), MainNavigationDirections.actionToMap("kitchen"), null},
            {VideoFloorFragmentDirections.actionToUpFloor(), VideoFloorFragmentDirections.actionToUpFloor(), null},
            {VideoFloorFragmentDirections.actionToVideoFloor(null), VideoFloorFragmentDirections.actionToVideoFloor(null), null},
            {new KitchenFragmentArgs.Builder().build(), new KitchenFragmentArgs.Builder().build(), new KitchenFragmentArgs.Builder().build().toBundle()},
            {new MainFloorFragmentArgs.Builder().build(), new MainFloorFragmentArgs.Builder().build(), new MainFloorFragmentArgs.Builder().build().toBundle()},
            {new VideoFloorFragmentArgs.Builder("v1").build(), new VideoFloorFragmentArgs.Builder("v1").build(), new VideoFloorFragmentArgs.Builder("v1").build().toBundle()},
        };
        for (Object[] twin : twins) {
            // Argument classes supply their own toBundle as the third entry, while directions fall
            // back to their arguments bundle.
            Bundle defaults = twin[2] != null ? (Bundle) twin[2] : ((NavDirections) twin[0]).getArguments();
            assertEquals(twin[0], twin[1]);
            assertEquals(twin[0].hashCode(), twin[1].hashCode());
            for (String flag : new String[]{"root", "arrowUp", "arrowDown"}) {
                // Bundle.getBoolean gives false for a missing key, so a flag that is absent from
                // the bundle must print as "=false".
                assertTrue(twin[0].toString(), twin[0].toString().contains(flag + "=" + defaults.getBoolean(flag)));
            }
        }
    }

    @Test
    public void premiumTileOpensThePaywallUntilTheUserHasPaid() {
        // The embedded apps are added to the database first so that the memory tile exists as a
        // locked premium tile.
        Utils.addEmbeddAppzsToDb(context);
        openHome();
        UnityHelper.onUnityClick(UnityHelper.HOUSE_EMBEDDED, "");
        idle(500);
        LockableView memory = (LockableView) view(R.id.memoryView);
        assertTrue(memory.isLock());
        AppRun.tap(memory);
        // A tap on the locked tile must start the Paywall.
        assertEquals(Paywall.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The expiry is one hour ahead, in seconds (the millisecond time divided by 1000, plus
        // 3600). notifyUserChanged plus 100 ms of idling must unlock the tile so that a tap starts
        // MemoryActivity.
        Settings.setUserExpire(System.currentTimeMillis() / 1000 + 3600);
        KimStaticConfig.INSTANCE.notifyUserChanged();
        idle(100);
        assertFalse(memory.isLock());
        AppRun.tap(memory);
        assertEquals(MemoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
