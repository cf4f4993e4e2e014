package com.mileren.kim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Runs the app as the system would: launches activities and follows the ones they start. */
public final class AppRun {
    private AppRun() {}

    /** The MAIN/LAUNCHER intent of the manifest, as the launcher sends it. */
    public static Intent launcherIntent() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        if (launcher == null) throw new IllegalStateException("the manifest has no MAIN/LAUNCHER activity");
        return launch.setClassName(app, launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finger down and up in the middle of the view: reaches touch listeners and click listeners. */
    public static void tap(View view) {
        press(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As tap, but the looper does not run after it, as when a second finger follows at once. */
    public static void press(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /**
     * Runs the main looper in steps of 50 ms, letting worker threads go on for 25 ms between two,
     * until done or the looper has run for max. Returns whether done.
     */
    public static boolean until(BooleanSupplier done, Duration max) throws InterruptedException {
        for (long ms = 0; ms < max.toMillis() && !done.getAsBoolean(); ms += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        return done.getAsBoolean();
    }

    /**
     * Runs the main looper, letting worker threads go on, and opens each activity that gets started,
     * until nothing new starts for 3 s of looper time and 1 s of real time, or max has passed.
     * Returns the last one.
     */
    public static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> current, Duration max) {
        return follow(current, null, max);
    }

    /** As follow, but goes on until an activity of class target is open (or max has passed). */
    public static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> current,
            Class<? extends Activity> target, Duration max) {
        Application app = ApplicationProvider.getApplicationContext();
        long quietMs = 0;
        long lastStart = System.nanoTime();
        for (long ms = 0; ms < max.toMillis(); ms += 100) {
            if (current.get().getClass() == target) break;
            if (target == null && quietMs >= 3000 && System.nanoTime() - lastStart > 1_000_000_000L) break;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("--- started " + next.getComponent().getShortClassName() + " " + next.getExtras() + " at looper ms " + ms);
                current = open(next);
                quietMs = 0;
                lastStart = System.nanoTime();
            } else {
                quietMs += current.get().isFinishing() ? 0 : 100;
            }
        }
        return current;
    }
}
