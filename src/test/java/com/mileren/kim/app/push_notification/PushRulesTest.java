/*
 * Covers auto-push choices and each path's edge cases: suggestion, marking, empty and image-less
 * houses, disabled pushes, intent extras, data-only FCM messages and a referrer with no extra. The
 * auto-push tests schedule AutopushServer's alarm directly and fire it through PushRun. The house
 * tests switch KimStaticConfig.INSTANCE to a test house and restore it in finally, because that
 * singleton outlives the test. Events are read from a mark taken before the action, so earlier
 * traffic is ignored.
 */
package com.mileren.kim.app.push_notification;

import static com.mileren.kim.app.push_notification.PushRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.mileren.kim.AppRun;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import java.util.Map;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import stubserver.ReplacementServer;

/** What is suggested and marked, what each notification hands to the house, and the pushes' error paths. */
@RunWith(RobolectricTestRunner.class)
public class PushRulesTest {
    private ReplacementServer server;

    /**
     * Each test gets its own proxy, so the test houses are served fresh.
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
    public void nextAutoPushSuggestsAnotherContentAndOpensItsOwn() throws Exception {
        // The alarm is set without logging in, so the same alarm can be fired twice.
        AutopushServer.setAlarm(context());
        Notification first = fireUntilPosted(autoPushAlarm());
        String firstId = shadowOf(first.contentIntent).getSavedIntent().getStringExtra("appname");
        Notification next = fireUntilPosted(autoPushAlarm());
        Intent nextTap = shadowOf(next.contentIntent).getSavedIntent();

        // After the first suggestion, the next one must be different content, and its tap intent
        // must carry the notification's own title.
        assertNotEquals(firstId, nextTap.getStringExtra("appname"));
        assertEquals(next.extras.getString(Notification.EXTRA_TITLE), nextTap.getStringExtra("title"));
    }

    @Test
    public void houseWithNothingToSuggestGetsNoAutoPush() throws Exception {
        String house = KimStaticConfig.INSTANCE.getHouse();
        // The house is changed on the shared config singleton, so the finally block puts the old
        // one back even if an assertion fails.
        KimStaticConfig.INSTANCE.setHouse("no-contents-house");
        try {
            AutopushServer.setAlarm(context());
            // Fired only once, since no notification is expected; a log line under
            // AutoPushReceiver marks that the run has finished before shown() is checked.
            autoPushAlarm().operation.send();
            assertTrue(until(() -> !ShadowLog.getLogsForTag("AutoPushReceiver").isEmpty()));
            assertNull(shown());
        } finally {
            KimStaticConfig.INSTANCE.setHouse(house);
        }
    }

    @Test
    public void autoPushWhoseImageCannotBeLoadedIsShownWithTheAppIcon() throws Exception {
        String house = KimStaticConfig.INSTANCE.getHouse();
        // In this test house the images cannot be loaded, yet both suggestions must still be
        // posted.
        KimStaticConfig.INSTANCE.setHouse("no-images-house");
        try {
            AutopushServer.setAlarm(context());
            String first = fireUntilPosted(autoPushAlarm()).extras.getString(Notification.EXTRA_TITLE);
            String next = fireUntilPosted(autoPushAlarm()).extras.getString(Notification.EXTRA_TITLE);
            // Compared as sets, because the two titles may be drawn in either order.
            assertEquals(Set.of("Lost Kite", "Hide and Seek"), Set.of(first, next));
        } finally {
            KimStaticConfig.INSTANCE.setHouse(house);
        }
    }

    @Test
    public void pushDisabledInSettingsSchedulesNoAutoPush() throws Exception {
        // With push_active false in kim_settings, login must schedule no auto-push alarm at all.
        context().getSharedPreferences("kim_settings", Context.MODE_PRIVATE).edit().putBoolean("push_active", false).commit();
        login(AppRun.launcherIntent());
        assertNull(autoPushAlarm());
    }

    @Test
    public void appIdAloneOpensAsAnAppAndHtml5TakesOverTheType() throws Exception {
        // An intent with only appid is treated as an APP, with the package carried in appname.
        Intent thirdParty = login(AppRun.launcherIntent().putExtra("appid", "com.other.game"));
        assertEquals("com.other.game", thirdParty.getStringExtra("appname"));
        assertEquals("APP", thirdParty.getStringExtra("type"));

        int mark = sent().size();
        Intent html5 = login(AppRun.launcherIntent().putExtra("appname", "com.kidzinmind.hk.dressup").putExtra("type", "APP")
                .putExtra("title", "Dress Up").putExtra("autopush", true).putExtra("ishtml5", true).putExtra("house", "hellokitty"));
        // ishtml5 replaces the given APP type with "html5", and no videoid is added.
        assertEquals("html5", html5.getStringExtra("type"));
        assertNull(html5.getStringExtra("videoid"));
        assertEquals("hellokitty", html5.getStringExtra("house"));
        Map<String, Object> opened = event("Push_Open", mark);
        assertEquals(true, opened.get("autopush"));
        // The tracked id is the title followed by the package in parentheses: "Dress Up" and
        // "com.kidzinmind.hk.dressup" become "Dress Up(com.kidzinmind.hk.dressup)".
        assertEquals("Dress Up(com.kidzinmind.hk.dressup)", opened.get("id"));
    }

    @Test
    public void firebaseDataOnlyMessageShowsNothingAndOneWithoutDataOpensPlainHome() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A data-only message lacks the gcm.n.e flag that fcmMessage adds, so nothing is shown
        // even though appname is set.
        service.handleIntent(fcmDataMessage().putExtra("appname", "v201"));
        assertNull(shown());

        service.handleIntent(fcmMessage("Hello"));
        Intent house = tap(shown());
        // The default here is true, so false means the intent sets lock to false explicitly, and
        // no appname means the plain home opens.
        assertFalse(house.getBooleanExtra("lock", true));
        assertNull(house.getStringExtra("appname"));
    }

    @Test
    public void installReferrerWithoutTheExtraIsTrackedWithoutReferrer() throws Exception {
        int mark = sent().size();
        context().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(context().getPackageName()));
        until(() -> event("direct_play_referrer", mark) != null);

        // Without the referrer extra, nothing is forwarded and the event is sent without a
        // referrer key at all.
        assertNull(CampaignTrackingReceiver.getLastReferrer());
        assertFalse(event("direct_play_referrer", mark).containsKey("referrer"));
    }
}
