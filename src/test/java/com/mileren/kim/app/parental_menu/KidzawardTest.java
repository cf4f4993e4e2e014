/*
 * Tests rewards kept in Room's ChildReward table. They are set through KidzawardCreationActivity,
 * shown in the parental menu's Kidzaward pager, and reminded through alarms and notifications.
 * Room queries finish off the main thread, so settle() alternates looper idling with short sleeps
 * after each step that loads or writes data. tickAndSave reads badge state on screen by counting
 * fully opaque badge views before tapping. Reminder checks find the alarm whose PendingIntent
 * targets KidzawardPushReceiver. Notification text comes from calling
 * KidzawardPushServer.showAutopush directly and reading the NotificationManager shadow.
 */
package com.mileren.kim.app.parental_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import com.mileren.kim.AppRun;
import com.mileren.kim.R;
import com.mileren.kim.app.Activity.LoginActivity;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import com.mileren.kim.app.parental_menu.kidzaward.creation.KidzawardCreationActivity;
import com.mileren.kim.app.parental_menu.kidzaward.notifications.KidzawardPushServer;
import com.mileren.kim.app.preferences.PreferenceValues;
import com.mileren.kim.app.room.RoomDatabase;
import com.mileren.kim.app.room.entity.Child;
import com.mileren.kim.app.room.entity.ChildReward;
import com.mileren.kim.app.room.entity.GiftType;
import com.mileren.kim.app.room.entity.TableType;
import java.util.Calendar;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** J22: rewards with badges, their history and the reminders. */
@RunWith(RobolectricTestRunner.class)
public class KidzawardTest {
    /**
     * Adapter position of the Kidzaward row in the menu list.
     */
    static final int KIDZAWARD = 5;
    private final Application app = ApplicationProvider.getApplicationContext();

    private static RoomDatabase db() {
        return KimStaticConfig.INSTANCE.getRoomDb();
    }

    /** Lets Room's queries finish and their results reach the main thread. */
    private static void settle() throws InterruptedException {
        // Fifteen rounds of idle plus a 20 ms sleep give roughly 300 ms of real time for
        // background query results to be posted and run.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Inserts a named child and returns its row id as an int, for use as CHILD_ID.
     */
    private static int child(String name) {
        Child child = new Child();
        child.setName(name);
        return (int) db().childDao().insert(child);
    }

    /**
     * Searches only the list's attached child views, not the adapter, so the row must already be
     * laid out. A missing row fails the test, naming the text.
     */
    private static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.contentEquals(((TextView) row.findViewById(textId)).getText())) return row;
        }
        throw new AssertionError(text + " not listed");
    }

    private KidzawardCreationActivity creation(int childId) throws InterruptedException {
        // The child id is passed as an int extra under CHILD_ID.
        Intent intent = new Intent(app, KidzawardCreationActivity.class).putExtra(KidzawardCreationActivity.CHILD_ID, childId);
        KidzawardCreationActivity page = (KidzawardCreationActivity) AppRun.open(intent).get();
        settle();
        return page;
    }

    /** Taps these badges, then Save (times taps of it), and returns the badges that were full. */
    private static int tickAndSave(KidzawardCreationActivity page, int saves, int... badges) {
        RecyclerView grid = page.findViewById(R.id.recyclerViewTableGrid);
        int full = 0;
        // The count is taken before any tap, and a badge view at alpha 1 counts as full. For a
        // reward saved with 3 badges, the result is 3.
        for (int i = 0; i < grid.getChildCount(); i++) full += grid.getChildAt(i).getAlpha() == 1f ? 1 : 0;
        // Badges are grid children by index. Tapping a full one unticks it, and tapping an empty
        // one ticks it.
        for (int b : badges) AppRun.tap(grid.getChildAt(b));
        // Save can be tapped several times, to check that repeat taps do not count badges twice.
        for (int i = 0; i < saves; i++) AppRun.tap(page.findViewById(R.id.buttonSave));
        assertTrue(page.isFinishing());
        return full;
    }

    private static ShadowAlarmManager.ScheduledAlarm reminder(ShadowAlarmManager alarms) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Matches the end of the class name of the alarm's saved intent. Returns null when no
            // such alarm is scheduled.
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().endsWith("KidzawardPushReceiver")) return alarm;
        }
        return null;
    }

    private String notificationText() throws InterruptedException {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Clearing first means notification 0, if present, came from this call. The method returns
        // null when nothing is posted.
        manager.cancelAll();
        KidzawardPushServer.Companion.showAutopush(app);
        settle();
        Notification posted = shadowOf(manager).getNotification(0);
        return posted == null ? null : String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void parentSetsARewardTicksBadgesGetsRemindersAndSeesItInTheHistory() throws Exception {
        int mia = child("Mia");
        ParentalMenuActivity menu = ParentalMenuTest.openMenu();
        ParentalMenuTest.tapItem(menu, KIDZAWARD);
        settle();
        RecyclerView children = menu.findViewById(R.id.recyclerViewKidzawardChildren);
        AppRun.tap(row(children, R.id.textViewName, "Mia"));
        Intent started = shadowOf(app).getNextStartedActivity();
        // Tapping Mia's row starts the creation page with her id.
        assertEquals(mia, started.getIntExtra(KidzawardCreationActivity.CHILD_ID, 0));

        KidzawardCreationActivity page = (KidzawardCreationActivity) AppRun.open(started).get();
        settle();
        // The test picks the small table and the teddy-bear gift, names the reward and saves it.
        // Saving marks Kidzaward as in use.
        AppRun.tap(page.findViewById(R.id.tableSmall));
        AppRun.tap(page.findViewById(R.id.giftTeddybear));
        ((EditText) page.findViewById(R.id.editTextRewardName)).setText("Trip to the zoo");
        AppRun.tap(page.findViewById(R.id.buttonSaveReward));
        assertTrue(PreferenceValues.isKidzawardInUse(app));
        // Badges 0 and 1 are ticked on the empty table and Save is tapped once, leaving a reward
        // in progress with 2 badges.
        tickAndSave(page, 1, 0, 1);
        assertEquals(2, (int) db().childRewardDao().getRewardInProgress(mia).getBadges());
        settle();
        // Back in the menu that is still open, Mia's row now shows the gift badge.
        assertEquals(View.VISIBLE, row(children, R.id.textViewName, "Mia").findViewById(R.id.imageGiftBadge).getVisibility());

        ViewPager pages = menu.findViewById(R.id.pagerKidzaward);
        // Page 2 of the pager holds the reminder settings.
        pages.setCurrentItem(2, false);
        settle();
        AppRun.tap(menu.findViewById(R.id.timeEditText));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 7:05 is picked and confirmed, and the field shows the hour without a leading zero.
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("7:05", ((TextView) menu.findViewById(R.id.timeEditText)).getText().toString());

        // The login activity is created from the launcher intent. After that, the reminder alarm
        // must trigger at 7:05 local time, checked as 7 × 60 + 5 = 425 minutes into the day.
        Robolectric.buildActivity(LoginActivity.class, AppRun.launcherIntent()).create();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = reminder(alarms);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(7 * 60 + 5, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        // Firing the alarm posts a notification whose text ends with the child's name in capitals.
        alarms.fireAlarm(alarm);
        settle();
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertTrue(String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT)).endsWith(" MIA!"));
        // Switching notifications off clears the preference and removes the reminder alarm.
        menu.findViewById(R.id.notificationSwitch).performClick();
        assertFalse(PreferenceValues.isKidzawardNotificationActive(app));
        assertNull(reminder(alarms));

        // Two badges are already full. Ticking 2, 3 and 4 gives 5 on the small table, and after
        // saving Mia has no reward in progress.
        assertEquals(2, tickAndSave(creation(mia), 1, 2, 3, 4));
        assertNull(db().childRewardDao().getRewardInProgress(mia));
        // Page 1 lists finished rewards, and the zoo trip appears there with Mia's name.
        pages.setCurrentItem(1, false);
        settle();
        View done = row(menu.findViewById(R.id.recyclerViewRewards), R.id.textViewRewardName, "Trip to the zoo");
        assertEquals("Mia", ((TextView) done.findViewById(R.id.textViewChildName)).getText().toString());
    }

    @Test
    public void rewardsHistoryTakesEachChangeOnceHoweverOftenItsPageIsShown() throws Exception {
        ParentalMenuActivity menu = ParentalMenuTest.openMenu();
        ParentalMenuTest.tapItem(menu, KIDZAWARD);
        ViewPager pages = menu.findViewById(R.id.pagerKidzaward);
        // The history page is shown, left and shown again before its adapter is observed.
        for (int page : new int[]{1, 0, 1}) {
            pages.setCurrentItem(page, false);
            settle();
        }
        // A one-element array lets the anonymous observer increment the count.
        int[] updates = {0};
        ((RecyclerView) menu.findViewById(R.id.recyclerViewRewards)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updates[0]++;
            }
        });
        // The single change is an achieved, timestamped reward for a new child, inserted straight
        // through the DAO.
        ChildReward reward = new ChildReward();
        reward.setChildId(child("Zoe"));
        reward.setGiftType(GiftType.GIFT);
        reward.setAchieved(true);
        reward.setAchievementTimestamp(System.currentTimeMillis());
        db().childRewardDao().insert(reward);
        settle();
        // One insert must produce exactly one onChanged, even after the page was shown twice.
        assertEquals(1, updates[0]);
    }

    @Test
    public void badgesAreCountedOnceAsTickedAndAFullTableIsAchievedWithItsTime() throws Exception {
        int ada = child("Ada");
        // A medium table with 3 badges stored, so badges 0 to 2 are drawn full when the page
        // opens.
        ChildReward reward = new ChildReward();
        reward.setChildId(ada);
        reward.setTableType(TableType.MEDIUM);
        reward.setGiftType(GiftType.ART);
        reward.setBadges(3);
        db().childRewardDao().insert(reward);

        // untick one, tick two: 4 of 10; Save tapped twice counts them once
        assertEquals(3, tickAndSave(creation(ada), 2, 0, 5, 6));
        assertEquals(4, (int) db().childRewardDao().getRewardInProgress(ada).getBadges());

        // The time is taken before the final save, so the achievement timestamp can be bounded
        // from below.
        long before = System.currentTimeMillis();
        KidzawardCreationActivity page = creation(ada);
        // Only a count is stored, so on reopening badges 0 to 3 show full. Ticking 4 to 9 makes 10
        // full, and the reward is achieved.
        assertEquals(4, tickAndSave(page, 1, 4, 5, 6, 7, 8, 9));
        // The page's own copy of the reward carries the achieved flag and timestamp, while the DAO
        // has nothing left in progress for Ada.
        ChildReward achieved = page.fromActivityCurrentChildReward();
        assertTrue(achieved.getAchieved());
        assertTrue(achieved.getAchievementTimestamp() >= before);
        assertNull(db().childRewardDao().getRewardInProgress(ada));
    }

    @Test
    public void reminderNamesTheOneChildOrSpeaksOfAllAndOnlyFromTheBackground() throws Exception {
        // Unachieved rewards from earlier tests are deleted first, so only this test's rows decide
        // the text.
        for (ChildReward r : db().childRewardDao().getAllRewardNotAchived()) db().childRewardDao().delete(r);
        PreferenceValues.setKidzawardInUse(app, true);
        ChildReward leo = new ChildReward();
        leo.setChildId(child("Leo"));
        leo.setGiftType(GiftType.GIFT);
        // The returned id is set on leo so the later delete can find its row.
        leo.setRewardId((int) db().childRewardDao().insert(leo));
        String text = app.getString(R.string.kidzaward_push_text);
        // With one reward for a known child, the text is the push text, a space, the name in
        // capitals and "!".
        assertEquals(text + " LEO!", notificationText());

        ChildReward unknown = new ChildReward();
        unknown.setChildId(987654);
        // A second reward whose child id 987654 matches no child switches the text to the generic
        // message.
        db().childRewardDao().insert(unknown);
        assertEquals(app.getString(R.string.kidzaward_push_text_generic), notificationText());
        db().childRewardDao().delete(leo);
        // Once leo's reward is deleted, only the unknown child's reward is left, and the name
        // placeholder appears in the text.
        assertEquals(text + " " + app.getString(R.string.kidzaward_push_child_name_placeholder) + "!", notificationText());

        // A running task whose top activity is the parental menu stops any notification from being
        // posted.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, ParentalMenuActivity.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(top));
        assertNull(notificationText());
        // With the tasks cleared but Kidzaward no longer in use, nothing is posted either.
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.emptyList());
        PreferenceValues.setKidzawardInUse(app, false);
        assertNull(notificationText());
    }
}
