/*
 * Checks the main floor's suggested app against a ReplacementServer started as a proxy before each
 * test and stopped after it. The helper fetches the configuration through ApiUtils and opens the
 * unlocked home. It taps the embedded house, waits for the suggested-app frame, taps the frame and
 * returns the intent the home started. The first test runs that intent as
 * SuggestedAppDialogActivity, reads the apps database mark by reflection, and hands the dialog's
 * result back to the same home. The second test opens the dialog directly and touches its content
 * away from the given position.
 */
package com.mileren.kim.app.house.floor_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.AppRun;
import com.mileren.kim.R;
import com.mileren.kim.app.Activity.AppPopup;
import com.mileren.kim.app.api.ApiUtils;
import com.mileren.kim.app.db.DBAdapter;
import com.mileren.kim.app.house.KidRoomMainFloorActivity;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import com.mileren.kim.app.unity.UnityHelper;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import stubserver.ReplacementServer;

/** J06: the main floor's suggested app, from the catalogue, through its popup; a touch outside it closes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuggestedAppTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private ReplacementServer server;
    /**
     * Set by suggestionFromTheMainFloor so the first test can deliver the dialog's result to the
     * home that made the request.
     */
    private Activity home;

    @Before
    public void startServer() throws Exception {
        server = ReplacementServer.startAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** With the config fetched (as the app start does), the home's main floor offers a suggestion. */
    private Intent suggestionFromTheMainFloor() throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        // The success and failure callbacks both set done, so the wait ends either way. A failed
        // fetch then shows up later, when the frame never appears.
        ApiUtils.Companion.confInfoUpdateStorage(context, null, () -> done.set(true), () -> done.set(true));
        AppRun.until(done::get, Duration.ofSeconds(30));
        home = AppRun.open(new Intent(context, KidRoomMainFloorActivity.class).putExtra("lock", false)).get();
        // An empty area moves the embedded house from the Unity scene onto its floor, where the
        // suggested-app frame lives.
        UnityHelper.onUnityClick(UnityHelper.HOUSE_EMBEDDED, "");
        idle(500);
        View frame = home.findViewById(R.id.suggestedAppLayout);
        // isShown needs the frame and all its ancestors visible. Polling allows up to 30 seconds
        // for that.
        AppRun.until(frame::isShown, Duration.ofSeconds(30));
        AppRun.tap(frame);
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Advances the main looper in 100 ms steps, with a 10 ms real sleep after each so background
     * work can post back. idle(500) makes 5 steps and idle(2000) makes 20. A value that is not a
     * multiple of 100 rounds up, so 250 gives 3 steps.
     */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            SystemClock.sleep(10);
        }
    }

    @Test
    public void takenSuggestionIsRecordedAndOpensTheApp() throws Exception {
        Intent request = suggestionFromTheMainFloor();
        assertEquals(SuggestedAppDialogActivity.class.getName(), request.getComponent().getClassName());
        // The package is read from the request rather than fixed, so the later checks follow
        // whichever app was suggested. Only the title is pinned.
        String pkg = request.getStringExtra("packageName");
        assertEquals("Dress Up", request.getStringExtra("title"));

        Activity dialog = AppRun.open(request).get();
        // After two seconds of looper time the dialog has opened, and by then the suggested mark
        // for this package must be set.
        idle(2000);
        assertTrue(suggested(pkg));
        // Tapping inside the dialog finishes it with RESULT_OK and a result intent whose "engine"
        // extra is "html5".
        AppRun.tap(dialog.findViewById(R.id.dialogInside));
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        Intent result = shadowOf(dialog).getResultIntent();
        assertEquals("html5", result.getStringExtra("engine"));

        // The result is delivered to the home as the answer to its request intent. The home must
        // respond by starting AppPopup for the same package.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, result);
        Intent popup = shadowOf(home).getNextStartedActivity();
        assertEquals(AppPopup.class.getName(), popup.getComponent().getClassName());
        assertEquals(pkg, popup.getStringExtra("package"));
    }

    @Test
    public void touchOutsideTheAppClosesWithoutResult() throws Exception {
        Activity dialog = AppRun.open(new Intent(context, SuggestedAppDialogActivity.class).putExtra("positionX", 100)
                .putExtra("positionY", 100).putExtra("title", "Match 3").putExtra("packageName", "com.kidzinmind.hk.match3")).get();
        idle(2000);
        long t = SystemClock.uptimeMillis();
        // A down event at (2, 2) in the content view is far from the (100, 100) position passed in
        // the extras. It finishes the dialog canceled, with no result intent.
        dialog.findViewById(R.id.dialogContent).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());
        assertNull(shadowOf(dialog).getResultIntent());
    }

    /** The apps DB's mark, read where DBAdapter keeps it (its helper lives for the whole run). */
    private static boolean suggested(String pkg) throws Exception {
        // DBAdapter keeps its helper in a private static field. It is read by reflection with a
        // null receiver, which works only because the field is static.
        Field helper = DBAdapter.class.getDeclaredField("helper");
        helper.setAccessible(true);
        // The row is matched on package and on the current house from KimStaticConfig. A missing
        // row, or a suggested value other than 1, reads as false.
        try (Cursor c = ((SQLiteOpenHelper) helper.get(null)).getReadableDatabase().rawQuery(
                "SELECT suggested FROM appz WHERE packagename = ? AND house = ?", new String[]{pkg, KimStaticConfig.INSTANCE.getHouse()})) {
            return c.moveToFirst() && c.getInt(0) == 1;
        }
    }
}
