/*
 * Tests that start the app from a launcher intent or from a kidzinmind promo link, then follow
 * each activity that starts until the home screen is reached. A ReplacementServer is started
 * before each test and stopped after it. Each test then checks the stored config, the embedded
 * apps database, the first-start flag, the home intent's lock extra or the toasts shown.
 */
package com.mileren.kim.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.AppRun;
import com.mileren.kim.R;
import com.mileren.kim.app.api.ApiUtils;
import com.mileren.kim.app.entities.AppzDbUtil;
import com.mileren.kim.app.house.KidRoomMainFloorActivity;
import com.mileren.kim.app.preferences.PreferenceValues;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import stubserver.ReplacementServer;

/** J01 and J02: from the launcher (or a promo link) through the splash to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private ReplacementServer server;
    private final Context context = ApplicationProvider.getApplicationContext();
    private Intent homeIntent;

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test; a test that stops it early imitates the config server
        // being down.
        server = ReplacementServer.startAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Activity start(Intent intent) {
        // The helper follows the chain of started activities for up to 60 seconds, and the assert
        // fails if the chain ends anywhere other than the home screen.
        ActivityController<? extends Activity> last = AppRun.follow(AppRun.open(intent), KidRoomMainFloorActivity.class, Duration.ofSeconds(60));
        assertEquals(KidRoomMainFloorActivity.class, last.get().getClass());
        // The intent is kept so that tests can read the extras the home screen was started with.
        homeIntent = last.getIntent();
        return last.get();
    }

    private Intent promoLink(String offer) {
        // A token made unique with System.nanoTime cannot match one from another test, since links
        // are burned. A null offer leaves the offer parameter out, which gives the plain-start
        // case.
        return AppRun.launcherIntent().setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("kidzinmind://promo?token=t-" + System.nanoTime() + (offer == null ? "" : "&offer=" + offer)));
    }

    @Test
    public void launcherStartStoresConfigAndEmbeddedAppsThenOpensHomeUnlocked() {
        start(AppRun.launcherIntent());

        // The default of true means this passes only if the extra is present and set to false.
        assertFalse(homeIntent.getBooleanExtra("lock", true));
        assertEquals("http://www.toyhome.example", ApiUtils.Companion.getConfInfo(context).getDomain());
        assertTrue(AppzDbUtil.check_embeddedappz_db(context));
        assertFalse(PreferenceValues.isFirstStart(context));
    }

    @Test
    public void configServerDownStillReachesHome() {
        // Stopping the server before start makes the config request fail; home must still be
        // reached, with no config stored.
        server.stop();
        start(AppRun.launcherIntent());
        assertNull(ApiUtils.Companion.getConfInfo(context));
    }

    @Test
    public void promoLinkIsCheckedAndBurned() {
        start(promoLink("WELCOME30"));
        // The checking toast must have appeared at some point, while the success text must be the
        // latest one.
        assertTrue(ShadowToast.showedToast(context.getString(R.string.promotion_checking_in_progress)));
        assertEquals(context.getString(R.string.promotionOk), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownOfferGivesItsErrorAndStillOpensHome() {
        start(promoLink("NOSUCHOFFER"));
        assertEquals(context.getString(R.string.errorPromotionOfferNotFound), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkWithoutOfferIsAPlainStart() {
        start(promoLink(null));
        // Without an offer no check is made, so the checking toast never appears.
        assertFalse(ShadowToast.showedToast(context.getString(R.string.promotion_checking_in_progress)));
    }
}
