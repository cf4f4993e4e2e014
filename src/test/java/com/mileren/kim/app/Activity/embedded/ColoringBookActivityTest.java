/*
 * Tests the coloring book activity, including shared coloring library state that outlives a single
 * test: the static save-mode flag, the seasonal prefix and the current child, which setUp and
 * restoreSeason reset. The tests drive the page list by tapping its children and carry the result
 * round trip to the colouring screen by hand. They check files written for child 3, the permission
 * flow of save mode, page order by season, and the play time recorded in the usage row.
 */
package com.mileren.kim.app.Activity.embedded;

import static com.mileren.kim.app.Activity.embedded.GameViews.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.AppRun;
import com.mileren.kim.R;
import com.mileren.kim.app.Activity.embedded.coloring.ColoringBookActivity;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import com.mileren.kim.app.preferences.PreferenceValues;
import com.mileren.kim.app.room.entity.RoomApp;
import com.mileren.kim.app.util.Utils;
import docomodigital.com.coloring_book.ColoringActivity;
import docomodigital.com.coloring_book.Costants;
import docomodigital.com.coloring_book.DataUtils;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J32: the coloring book, as the main floor's tile opens it, with its play time. */
@RunWith(RobolectricTestRunner.class)
public class ColoringBookActivityTest {
    /**
     * The one permission that save mode requests, reused as the permissions array passed back to
     * onRequestPermissionsResult.
     */
    private static final String[] WRITE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Captured when the test instance is built, so restoreSeason can put back the value that the
     * season test overwrites.
     */
    private final String season = DataUtils.prefixForPeriod;
    private ActivityController<?> game;
    private ColoringBookActivity activity;
    private RecyclerView pages;

    @Before
    public void setUp() {
        // saveMode is static and toggled by the save button, so each test starts with it off;
        // otherwise a page tap could save instead of opening the colouring screen.
        Costants.saveMode = false;
        // Child 3 is the child whose colouring directory, saved file suffix and usage row the
        // tests check.
        PreferenceValues.setCurrentChild(context, 3);
        // Reports external storage as mounted for the tests that save pages to the media output
        // directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void restoreSeason() {
        DataUtils.prefixForPeriod = season;
    }

    private void start() {
        game = AppRun.open(new Intent(context, ColoringBookActivity.class));
        activity = (ColoringBookActivity) game.get();
        pages = activity.findViewById(R.id.recyclerViewImage);
    }

    /**
     * Identifies a page by the content description of the list child at position i; only children
     * already laid out exist, so i must be a position on screen.
     */
    private String page(int i) {
        return pages.getChildAt(i).getContentDescription().toString();
    }

    @Test
    public void aColouredPageIsKeptForTheChildAndShownInTheListThenCloseLeavesCountingThePageTime() {
        // Reads the usage row before starting so that the final check can compare against it; when
        // there is no row yet, the starting total is 0 seconds.
        RoomApp row = KimStaticConfig.INSTANCE.getRoomDb().appDao().find(ColoringBookActivity.class.getName(), 3);
        long played = row == null ? 0 : row.getTotalUsageSeconds();
        start();
        assertEquals(5, pages.getAdapter().getItemCount());
        String name = page(0);
        Object blank = ((ImageView) pages.getChildAt(0)).getDrawable();

        // Outside save mode, a page tap starts the colouring screen for a result with request code
        // 0.
        AppRun.tap(pages.getChildAt(0));
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(0, opened.requestCode);
        // Pausing and stopping the book takes it out of the foreground while the colouring screen
        // is on top.
        game.pause().stop();
        Activity colouring = Robolectric.buildActivity(ColoringActivity.class, opened.intent).setup().get();
        // Sixty seconds of looper time pass with the colouring screen open, which the final check
        // expects to be counted: for example, a total of 120 before gives at least 180 after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Taps the first content child to colour the page, then Done so that the colouring screen
        // sets its result.
        AppRun.tap(((android.view.ViewGroup) colouring.findViewById(android.R.id.content)).getChildAt(0));
        AppRun.tap(find(colouring.getWindow().getDecorView(), "Done"));
        // Feeds the colouring screen's result code and intent back to the book, as the system
        // would on return, before the book resumes.
        shadowOf(activity).receiveResult(opened.intent, shadowOf(colouring).getResultCode(), shadowOf(colouring).getResultIntent());
        game.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // The coloured page is stored as its name plus .png in child 3's colouring directory, and
        // the list now shows a drawable other than the blank one.
        assertTrue(new File(Utils.getInternalStorageColoringDirForCurrentChild(context), name + ".png").exists());
        assertNotSame(blank, ((ImageView) pages.getChildAt(0)).getDrawable());
        AppRun.tap(find(activity.findViewById(R.id.topBarView), "close"));
        assertTrue(activity.isFinishing());
        // The row is read again only after destroy, and its total must have grown by at least the
        // 60 seconds spent colouring.
        game.pause().stop().destroy();
        row = KimStaticConfig.INSTANCE.getRoomDb().appDao().find(ColoringBookActivity.class.getName(), 3);
        assertTrue(row.getTotalUsageSeconds() >= played + 60);
    }

    @Test
    public void saveModeAsksForTheStoragePermissionAndSavesTheNextTappedPage() {
        start();
        View save = find(activity.findViewById(R.id.topBarView), "save");
        AppRun.tap(save);
        assertTrue(Costants.saveMode);
        assertEquals(WRITE[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Drains the started-activity queue so that the null check after the page tap sees only
        // what that tap starts.
        shadowOf(activity).getNextStartedActivityForResult();
        activity.onRequestPermissionsResult(0, WRITE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(Costants.saveMode);

        // In save mode, a page tap saves instead of colouring: the mode turns off, the button
        // scale returns to 1, nothing is started, and the file takes the page name plus the child
        // suffix, so a page named X for child 3 becomes X_3.png.
        AppRun.tap(pages.getChildAt(1));
        assertFalse(Costants.saveMode);
        assertEquals(1f, save.getScaleX(), 0f);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(new File(Utils.getOutputMediaFile(context), page(1) + "_3.png").exists());
    }

    @Test
    public void deniedPermissionLeavesSaveModeAndASecondTapLeavesItToo() {
        start();
        View save = find(activity.findViewById(R.id.topBarView), "save");
        AppRun.tap(save);
        // Denial turns save mode off, resets the button scale and shows a toast.
        activity.onRequestPermissionsResult(0, WRITE, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(Costants.saveMode);
        assertEquals(1f, save.getScaleX(), 0f);
        assertEquals("No permission!", ShadowToast.getTextOfLatestToast());

        // Once the permission is granted, the save button toggles save mode on and off with no
        // request in between.
        shadowOf(activity.getApplication()).grantPermissions(WRITE);
        AppRun.tap(save);
        assertTrue(Costants.saveMode);
        AppRun.tap(save);
        assertFalse(Costants.saveMode);
        assertEquals(1f, save.getScaleX(), 0f);
    }

    @Test
    public void seasonalPagesComeFirstOnlyInTheirSeason() {
        // With the christmas prefix, the first two pages carry that suffix; under another season's
        // prefix, "flower" comes first, so the christmas pages are not moved ahead.
        DataUtils.prefixForPeriod = "_christmas";
        start();
        assertTrue(page(0).endsWith("_christmas") && page(1).endsWith("_christmas"));

        DataUtils.prefixForPeriod = "_halloween";
        // Each start() builds a new activity, so the list is rebuilt under the new prefix.
        start();
        assertEquals("flower", page(0));
    }
}
