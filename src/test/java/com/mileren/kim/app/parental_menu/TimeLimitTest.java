/*
 * Tests the time limit through its stored preferences, its repeating alarm and TimeLimitReceiver.
 * limitStarted writes the in-use flag, the length and a back-dated start straight into the
 * preference file. tick broadcasts once to the receiver and returns whatever activity that
 * started. The cases are: picking a length and starting from the parental menu; each tick outcome,
 * which refreshes the house's time-left text, opens UnlockTimeLimitActivity once start plus length
 * is reached, or does nothing when no limit is in use; the start/stop button; and the
 * multiplication gate that leads from UnlockTimeLimitActivity to ParentalMenuActivity.
 */
package com.mileren.kim.app.parental_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.AppRun;
import com.mileren.kim.R;
import com.mileren.kim.app.house.KidRoomMainFloorActivity;
import com.mileren.kim.app.parental_menu.time_limit.timer.TimeLimitReceiver;
import com.mileren.kim.app.parental_menu.time_limit.timer.UnlockTimeLimitActivity;
import com.mileren.kim.app.preferences.PreferenceValues;
import com.mileren.newton.Newton;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** J12 to J14: a time limit set, its ticks and its end, and the parent's gate after it. */
@RunWith(RobolectricTestRunner.class)
public class TimeLimitTest {
    /**
     * Five minutes in milliseconds: 5 × 60 × 1000.
     */
    private static final long FIVE_MIN = 300000;
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Shadow of the app's AlarmManager, used to read the repeating alarm and to fire it by hand.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    private static void idle() {
        // Runs every task queued on the main looper, so broadcasts and posted UI work have
        // completed before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A limit of that length in use, started that long ago, as the fragment stores it. */
    private void limitStarted(long frequency, long agoMs) {
        PreferenceValues.setTimeLimitInUse(app, true);
        PreferenceValues.setTimeLimitFrequency(app, frequency);
        // The start time is written directly as now minus agoMs, so the limit looks agoMs old:
        // agoMs 60000 means it began a minute ago. commit writes synchronously, before the next
        // read.
        app.getSharedPreferences("kim_preference_values", Context.MODE_PRIVATE).edit()
                .putLong("time_limit_start", System.currentTimeMillis() - agoMs).commit();
    }

    private Intent tick() {
        app.sendBroadcast(new Intent(app, TimeLimitReceiver.class));
        idle();
        // Returns null when the receiver started no activity, which several assertions rely on.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String lastInterval() {
        List<Newton.Sent> sent = Newton.getSharedInstance().getSent();
        // The last event sent must be time_limit_set; an empty list throws here instead.
        Newton.Sent last = sent.get(sent.size() - 1);
        assertEquals("time_limit_set", last.name);
        return (String) last.properties.toMap().get("time_limit_interval");
    }

    @Test
    public void paidUserSetsFiveMinutesThenTheAlarmOpensTheGate() {
        BabyModeTest.paid();
        ParentalMenuActivity menu = BabyModeTest.section(BabyModeTest.TIMELIMIT);
        AppRun.tap(menu.findViewById(R.id.frequency15Min));
        // Tapping 15 minutes and then 5 minutes checks that the last choice wins.
        AppRun.tap(menu.findViewById(R.id.frequency5Min));
        AppRun.tap(menu.findViewById(R.id.buttonStart));
        assertTrue(PreferenceValues.isTimeLimitInUse(app));
        assertEquals(FIVE_MIN, PreferenceValues.getTimeLimitFrequency(app));
        assertEquals("5 minutes", lastInterval());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm repeats every 60000 ms, one tick a minute, rather than firing once at the end
        // of the limit.
        assertEquals(60000, alarm.getIntervalMs());
        // The menu closes on its own within three seconds of Start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(menu.isFinishing());

        // Started five minutes and one second ago, so the fired tick finds the limit over; it
        // opens the gate, clears the flag and cancels the alarm.
        limitStarted(FIVE_MIN, FIVE_MIN + 1000);
        alarms.fireAlarm(alarm);
        idle();
        assertEquals(UnlockTimeLimitActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferenceValues.isTimeLimitInUse(app));
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void tickInTimeRefreshesTheHouseExpiredAtStartPlusLengthNotInUseNothing() {
        limitStarted(FIVE_MIN, 60000);
        Activity house = AppRun.open(new Intent(app, KidRoomMainFloorActivity.class)).get();
        TextView left = house.findViewById(R.id.timeLimitText);
        // Three of five minutes used: the tick starts nothing and the house text shows 5 − 3 = 2
        // minutes left.
        limitStarted(FIVE_MIN, 3 * 60000);
        assertNull(tick());
        assertEquals(app.getString(R.string.control_panel_time_left, 2), left.getText().toString());
        // Elapsed exactly equal to the length already counts as expired, so the boundary start +
        // length ends the limit.
        limitStarted(FIVE_MIN, FIVE_MIN);
        assertEquals(UnlockTimeLimitActivity.class.getName(), tick().getComponent().getClassName());
        shadowOf(app).clearBroadcastIntents();
        assertNull(tick());
        // The single recorded broadcast is the tick itself, so a tick with no limit in use sends
        // no broadcast of its own.
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void oneLengthIsSelectedARunningLimitShowsStopAndAStaleOneIsCleared() {
        BabyModeTest.paid();
        ParentalMenuActivity menu = BabyModeTest.section(BabyModeTest.TIMELIMIT);
        ImageView half = menu.findViewById(R.id.frequency30Min);
        AppRun.tap(half);
        assertEquals(R.drawable.time_limit_frequency_selected, shadowOf(half.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.time_limit_frequency_unselected,
                shadowOf(((ImageView) menu.findViewById(R.id.frequency5Min)).getDrawable()).getCreatedFromResId());
        AppRun.tap(menu.findViewById(R.id.buttonStart));
        // 30 × 60 × 1000 = 1800000 ms.
        assertEquals(1800000, PreferenceValues.getTimeLimitFrequency(app));
        assertEquals("30 minutes", lastInterval());

        // Reopening the section while a limit runs turns the button into Stop; tapping it ends the
        // limit and cancels the alarm.
        Button start = BabyModeTest.section(BabyModeTest.TIMELIMIT).findViewById(R.id.buttonStart);
        assertEquals(app.getString(R.string.time_limit_stop), start.getText().toString());
        AppRun.tap(start);
        assertFalse(PreferenceValues.isTimeLimitInUse(app));
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals(app.getString(R.string.time_limit_start), start.getText().toString());

        // A limit that ran out one millisecond ago is found when the section opens; it is cleared
        // and Start is shown.
        limitStarted(FIVE_MIN, FIVE_MIN + 1);
        start = BabyModeTest.section(BabyModeTest.TIMELIMIT).findViewById(R.id.buttonStart);
        assertEquals(app.getString(R.string.time_limit_start), start.getText().toString());
        assertFalse(PreferenceValues.isTimeLimitInUse(app));
    }

    private static void answer(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.lockAnswer)).setText(text);
        // A click on the confirm button after the answer text is set, bypassing touch dispatch.
        screen.findViewById(R.id.lockConfirm).performClick();
    }

    @Test
    public void gateAfterTheLimitKeepsShutOnAWrongAnswerAndOpensTheMenuOnTheRightOne() {
        PreferenceValues.setPin(app, "42");
        Activity unlock = AppRun.open(new Intent(app, UnlockTimeLimitActivity.class)).get();
        // A back press is ignored; the isFinishing check below confirms the screen stays.
        unlock.onBackPressed();
        AppRun.tap(unlock.findViewById(R.id.buttonFinish));
        View gate = unlock.findViewById(R.id.lockView);
        // With the pin set to "42", the question is 7 × 6, whose product matches the pin.
        assertEquals(app.getString(R.string.parental_gate_question, 7, 6), ((TextView) unlock.findViewById(R.id.lockQuestion)).getText().toString());
        // Empty, one factor alone and off by one are each rejected with no screen started, so the
        // gate stays up.
        for (String wrong : new String[] {"", "6", "41"}) answer(unlock, wrong);
        assertEquals(View.VISIBLE, gate.getVisibility());
        assertFalse(unlock.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        answer(unlock, "42");
        assertTrue(unlock.isFinishing());
        assertEquals(ParentalMenuActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A finger down and up on the screen, at a point of the view: the view on top there takes it. */
    private static void touchScreen(Activity screen, View view, float fromLeft) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow gives the view's top-left corner; x sits at fraction fromLeft of its
        // width and y at its vertical middle. For a view 200 wide at x 40 with fromLeft 0.1, x is
        // 60.
        float x = at[0] + view.getWidth() * fromLeft, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sent to the decor view rather than the button, so Android's hit testing decides which
        // view under that point takes the tap.
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theGateIsAboveTheFinishButtonSoATapAnywhereOnOkOpensTheMenu() {
        // Taps at the centre and near the left edge of the confirm button.
        for (float fromLeft : new float[] {0.5f, 0.1f}) {
            Activity unlock = AppRun.open(new Intent(app, UnlockTimeLimitActivity.class)).get();
            AppRun.tap(unlock.findViewById(R.id.buttonFinish));
            // Splitting on × or = leaves the two factors in q[0] and q[1]; for a question reading
            // like 7 × 6 =, the answer typed is 42.
            String[] q = ((TextView) unlock.findViewById(R.id.lockQuestion)).getText().toString().split("[×=]");
            ((EditText) unlock.findViewById(R.id.lockAnswer)).setText("" + Integer.parseInt(q[0].trim()) * Integer.parseInt(q[1].trim()));
            touchScreen(unlock, unlock.findViewById(R.id.lockConfirm), fromLeft);
            assertTrue(unlock.isFinishing());
            assertEquals(ParentalMenuActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
