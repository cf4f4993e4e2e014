package com.mileren.kim.app.push_notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.AppRun;
import com.mileren.kim.app.house.KidRoomMainFloorActivity;
import com.mileren.newton.Newton;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** Delivers pushes as the host does and reads back what the app shows and tracks. */
final class PushRun {
    private PushRun() {}

    static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** AppRun.until with 20 s of looper time. */
    static boolean until(BooleanSupplier done) throws InterruptedException {
        return AppRun.until(done, Duration.ofSeconds(20));
    }

    static Notification shown() {
        return shadowOf(context().getSystemService(NotificationManager.class)).getNotification(0);
    }

    /** Runs LoginActivity with the intent up to the house it hands on to, and returns the house's intent. */
    static Intent login(Intent intent) {
        while (shadowOf((Application) context()).getNextStartedActivity() != null) {
            // drops what earlier screens started: only what this LoginActivity hands on counts
        }
        ActivityController<? extends Activity> house = AppRun.follow(AppRun.open(intent), KidRoomMainFloorActivity.class, Duration.ofSeconds(60));
        assertEquals(KidRoomMainFloorActivity.class, house.get().getClass());
        return house.getIntent();
    }

    /** What a tap on the notification opens: its intent run through LoginActivity. */
    static Intent tap(Notification notification) {
        return login(shadowOf(notification.contentIntent).getSavedIntent());
    }

    /** An FCM message with a notification payload, as Google Play services hands it over. */
    static Intent fcmMessage(String title) {
        return fcmDataMessage().putExtra("gcm.n.e", "1")
                .putExtra("gcm.notification.title", title).putExtra("gcm.notification.body", "Come and see");
    }

    static Intent fcmDataMessage() {
        return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "1234567890")
                .putExtra("google.message_id", "m-" + System.nanoTime());
    }

    /** The alarm set for AutoPushReceiver, or null. */
    static ScheduledAlarm autoPushAlarm() {
        for (ScheduledAlarm a : shadowOf(context().getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent target = shadowOf(a.operation).getSavedIntent();
            if (AutoPushReceiver.class.getName().equals(target.getComponent().getClassName())) return a;
        }
        return null;
    }

    /** Fires the alarm until a new notification is posted: a run drawing a kind with nothing left posts none. */
    static Notification fireUntilPosted(ScheduledAlarm alarm) throws Exception {
        Notification before = shown();
        for (int run = 0; run < 30; run++) {
            alarm.operation.send();
            if (until(() -> shown() != before)) return shown();
        }
        throw new AssertionError("no auto-push was posted");
    }

    static List<Newton.Sent> sent() {
        return Newton.getSharedInstance().getSent();
    }

    /** The properties of the last event of that name sent since the mark (a count of sent()), or null. */
    static Map<String, Object> event(String name, int mark) {
        List<Newton.Sent> sent = sent();
        for (int i = sent.size() - 1; i >= mark; i--) if (sent.get(i).name.equals(name)) return sent.get(i).properties.toMap();
        return null;
    }
}
