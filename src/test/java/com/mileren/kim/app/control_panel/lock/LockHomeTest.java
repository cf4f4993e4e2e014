/*
 * Tests of baby mode, set before each test by a PIN of "42" and a play time of 5. HOME is pressed
 * by resolving and opening the app's home activity, and the test reads the intent that activity
 * starts. The results are read from the kim_preference_values preferences (play_time and overtime)
 * and from the broadcasts the house sends while it is resumed.
 */
package com.mileren.kim.app.control_panel.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.AppRun;
import com.mileren.kim.app.house.KidRoomMainFloorActivity;
import com.mileren.kim.app.preferences.PreferenceValues;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J10: the HOME key while in baby mode; J11: the lock heartbeat. */
@RunWith(RobolectricTestRunner.class)
public class LockHomeTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final SharedPreferences prefs = app.getSharedPreferences("kim_preference_values", Context.MODE_PRIVATE);

    @Before
    public void babyMode() {
        // A non-empty PIN is what the heartbeat test clears to leave the lock.
        PreferenceValues.setPin(app, "42");
        PreferenceValues.setPlayTime(app, 5);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Presses HOME as the system delivers it and returns what LockHome started. */
    private Intent pressHome() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // This resolves which of the app's activities handles HOME, so the same component the
        // system would start is opened.
        home.setComponent(app.getPackageManager().resolveActivity(home, 0).activityInfo.getComponentName());
        Activity lockHome = AppRun.open(home).get();
        // Within 100 ms the lock activity must have finished itself.
        idle(100);
        assertTrue(lockHome.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    private static boolean isLockedHouse(Intent started) {
        // The null check makes intents without a component return false instead of throwing.
        return started.getComponent() != null && started.getComponent().getClassName().equals(KidRoomMainFloorActivity.class.getName())
                && started.getBooleanExtra("lock", false);
    }

    private void assertBabyModeLeft(Intent started) {
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
        // The -1 default tells a missing key apart from 0, and the overtime default of true means
        // the key must be stored as false.
        assertEquals(0, prefs.getInt("play_time", -1));
        assertFalse(prefs.getBoolean("overtime", true));
    }

    @Test
    public void homeKeyReopensTheHouseLocked() {
        // Without this 30-second wait the first press leaves baby mode, as
        // justBootedDeviceLeavesBabyMode shows.
        idle(30_000);
        assertTrue(isLockedHouse(pressHome()));
        // A locked reopening leaves the play time at 5.
        assertEquals(5, prefs.getInt("play_time", -1));
    }

    @Test
    public void twoQuickHomePressesKeepTheLockAThirdIsABounceThatLeavesBabyMode() {
        idle(30_000);
        assertTrue(isLockedHouse(pressHome()));
        assertTrue(isLockedHouse(pressHome()));
        // There is no idle between the presses, so this third quick press must leave baby mode.
        assertBabyModeLeft(pressHome());
    }

    private boolean heartbeatWhileResumed(ActivityController<? extends Activity> house) throws InterruptedException {
        shadowOf(app).clearBroadcastIntents();
        house.resume();
        // Broadcasts are cleared first, so only those sent during this 1.5-second resumed window
        // and just after the pause are counted.
        Thread.sleep(1500);
        house.pause();
        Thread.sleep(100);
        return shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> app.getPackageName().equals(i.getAction())
                && app.getPackageName().equals(i.getStringExtra("data")));
    }

    @Test
    public void heartbeatGoesOutWhileLockedOnly() throws InterruptedException {
        // The house is opened and paused at once so that each heartbeat check decides when it is
        // resumed.
        ActivityController<? extends Activity> house = AppRun.open(new Intent(app, KidRoomMainFloorActivity.class)).pause();
        assertTrue(heartbeatWhileResumed(house));
        // With an empty PIN the same house must send no heartbeat.
        PreferenceValues.setPin(app, "");
        assertFalse(heartbeatWhileResumed(house));
    }

    @Test
    public void justBootedDeviceLeavesBabyMode() {
        assertBabyModeLeft(pressHome());
    }
}
