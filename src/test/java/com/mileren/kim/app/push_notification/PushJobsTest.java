/*
 * Starts each notification path as the system would and follows it to what the user sees, what a
 * tap opens and what is tracked. The paths are an FCM message, the daily auto-push alarm, the push
 * broadcast, the install-referrer broadcast and the FCM token fetch. A ReplacementServer proxy is
 * started before each test and stopped after it. PushRun supplies the shared helpers: tap, which
 * runs LoginActivity to the house; until, which waits on looper time; and event, which reads
 * analytics sent after a mark.
 */
package com.mileren.kim.app.push_notification;

import static com.mileren.kim.app.push_notification.PushRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.content.Intent;
import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.firebase.provider.FirebaseInitProvider;
import com.mileren.kim.AppRun;
import com.mileren.kim.app.db.DBAdapter;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import java.util.Calendar;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;
import stubserver.ReplacementServer;

/** J27–J31: the app's notifications, each started as the host starts it. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private ReplacementServer server;

    /**
     * A fresh proxy for every test, so no test sees requests or state from another.
     */
    @Before
    public void startServer() throws Exception {
        server = ReplacementServer.startAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firebaseMessageIsShownAndOpensTheHouseWithItsData() throws Exception {
        // The data extras ride next to the notification payload built by fcmMessage; the service
        // reads both from the intent, as it would from Play services.
        Robolectric.setupService(MyFirebaseMessagingService.class).handleIntent(fcmMessage("Picnic Day")
                .putExtra("appname", "v201").putExtra("type", "VIDEO").putExtra("house", "hellokitty"));

        assertTrue(until(() -> shown() != null));
        assertEquals("Picnic Day", shown().extras.getString(Notification.EXTRA_TITLE));
        Intent house = tap(shown());
        // The message's appname reaches the house as videoid because its type is VIDEO.
        assertEquals("v201", house.getStringExtra("videoid"));
        assertEquals("VIDEO", house.getStringExtra("type"));
        assertEquals("hellokitty", house.getStringExtra("house"));
    }

    @Test
    public void dailyAlarmPostsASuggestionMarkedPushedThatOpensInTheHouse() throws Exception {
        // Logging in through the launcher intent is what is expected to schedule the auto-push
        // alarm that is read next.
        login(AppRun.launcherIntent());
        ScheduledAlarm alarm = autoPushAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // Hour and minute are joined without zero padding, so 18:30 compares as "18:30", but 9:05
        // would read "9:5".
        assertEquals("18:30", at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);

        // A run can post nothing, so the alarm is fired until a notification appears.
        Notification suggestion = fireUntilPosted(alarm);
        Intent tapped = shadowOf(suggestion.contentIntent).getSavedIntent();
        // The content id and house come from the notification's own intent, since the suggestion
        // is drawn at random.
        String id = tapped.getStringExtra("appname"), house = KimStaticConfig.INSTANCE.getHouse();
        boolean video = "VIDEO".equals(tapped.getStringExtra("type"));
        // Videos are recorded through isVideoPushed and other content through isPushed, so the
        // check follows the tapped type.
        assertTrue(video ? DBAdapter.isVideoPushed(house, id) : DBAdapter.isPushed(house, id));
        Intent home = tap(suggestion);
        assertEquals(id, home.getStringExtra("appname"));
        // videoid is set only for a video suggestion; for any other type it must be null.
        assertEquals(video ? id : null, home.getStringExtra("videoid"));
        assertEquals(house, home.getStringExtra("house"));
    }

    @Test
    public void pushBroadcastTracksTheShownPush() throws Exception {
        // The count of events sent so far, so that event() only sees what this broadcast produces.
        int mark = sent().size();
        context().sendBroadcast(new Intent(context(), PushReceiver.class)
                .putExtra("mp_message", "New game").putExtra("custom", "{\"appPackage\":\"com.kidzinmind.hk.match3\"}"));
        until(() -> event("Push_Show", mark) != null);

        Map<String, Object> shown = event("Push_Show", mark);
        assertEquals(false, shown.get("autopush"));
        assertEquals("com.kidzinmind.hk.match3", shown.get("id"));
    }

    @Test
    public void installReferrerIsForwardedAndTracked() throws Exception {
        int mark = sent().size();
        // setPackage makes the broadcast explicit to this app, as the store's INSTALL_REFERRER
        // delivery is.
        context().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(context().getPackageName())
                .putExtra("referrer", "utm_source=store"));
        until(() -> event("direct_play_referrer", mark) != null);

        // The referrer is checked twice: once as forwarded to CampaignTrackingReceiver, and once
        // as the property of the direct_play_referrer event.
        assertEquals("utm_source=store", CampaignTrackingReceiver.getLastReferrer());
        assertEquals("utm_source=store", event("direct_play_referrer", mark).get("referrer"));
    }

    @Test
    public void tokenFetchFailsOfflineAndIsLogged() throws Exception {
        // Firebase is initialised through its init provider under the app's authority before a
        // token can be requested.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.hellokitty.house.firebaseinitprovider");
        NotificationsUtils.logRegitrationToken();

        // The failure arrives asynchronously, so the test waits for the first log line under the
        // MainActivity tag.
        assertTrue(until(() -> !ShadowLog.getLogsForTag("MainActivity").isEmpty()));
        ShadowLog.LogItem failed = ShadowLog.getLogsForTag("MainActivity").get(0);
        assertEquals("Fetching FCM registration token failed", failed.msg);
        // The test has no instance-id service, so the fetch fails with MISSING_INSTANCEID_SERVICE
        // in the cause.
        assertTrue(failed.throwable.getMessage().contains("MISSING_INSTANCEID_SERVICE"));
    }
}
