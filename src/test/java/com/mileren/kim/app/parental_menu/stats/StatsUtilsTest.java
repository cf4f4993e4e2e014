/*
 * Checks StatsUtils.updateAndSaveOnDbAppStats against the Room app table. Played seconds are added
 * to both the total and the interval counter, and the interval counter is zeroed once the stored
 * stamp is older than Utils.INTERVAL_STATS_FOR_RESET_SECONDS. With a child, the stamp is on the
 * Child row and opening ParentalMenuActivity does the reset. With no child, the stamp is in
 * PreferenceValues and the update call itself resets it.
 */
package com.mileren.kim.app.parental_menu.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.AppRun;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import com.mileren.kim.app.parental_menu.ParentalMenuActivity;
import com.mileren.kim.app.preferences.PreferenceValues;
import com.mileren.kim.app.room.dao.AppDao;
import com.mileren.kim.app.room.entity.Child;
import com.mileren.kim.app.room.entity.RoomApp;
import com.mileren.kim.app.util.Utils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J19: play seconds add up per child and app; intervals start again once a week old (on menu open). */
@RunWith(RobolectricTestRunner.class)
public class StatsUtilsTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * In seconds, to compare with the stats stamps, which are kept in seconds.
     */
    private final long now = System.currentTimeMillis() / 1000;

    private AppDao apps() {
        return KimStaticConfig.INSTANCE.getRoomDb().appDao();
    }

    private RoomApp game(String pkg, int childId) {
        RoomApp app = new RoomApp();
        app.setPackageName(pkg);
        app.setChildId(childId);
        app.setTotalUsageSeconds(100);
        app.setIntervalUsageSeconds(100);
        // Every row starts at 100 seconds total and 100 in the interval; the id comes back from
        // the insert.
        app.setId((int) apps().insert(app));
        return app;
    }

    @Test
    public void playTimeAddsUpAndOpeningTheMenuResetsOldIntervals() {
        Child child = new Child();
        // A fresh stamp, so the adds below do not trigger a reset.
        child.setTsUpdateStatsSec(now);
        child.setId((int) KimStaticConfig.INSTANCE.getRoomDb().childDao().insert(child));
        StatsUtils.updateAndSaveOnDbAppStats(context, 30, child, game("pkg.added", child.getId()));
        StatsUtils.updateAndSaveOnDbAppStats(context, 20, child, apps().find("pkg.added", child.getId()));
        // 100 + 30 + 20 = 150 for both counters.
        assertEquals(150, apps().find("pkg.added", child.getId()).getTotalUsageSeconds());
        assertEquals(150, apps().find("pkg.added", child.getId()).getIntervalUsageSeconds());

        // Ten seconds past the reset interval, so the next menu open must reset.
        child.setTsUpdateStatsSec(now - Utils.INTERVAL_STATS_FOR_RESET_SECONDS - 10);
        KimStaticConfig.INSTANCE.getRoomDb().childDao().update(child);
        AppRun.open(new Intent(context, ParentalMenuActivity.class));
        assertEquals(150, apps().find("pkg.added", child.getId()).getTotalUsageSeconds());
        // Only the interval counter is reset; the total stays at 150 and the child's stamp moves
        // to now or later.
        assertEquals(0, apps().find("pkg.added", child.getId()).getIntervalUsageSeconds());
        assertTrue(KimStaticConfig.INSTANCE.getRoomDb().childDao().findById(child.getId()).getTsUpdateStatsSec() >= now);
    }

    @Test
    public void withNoChildAnExpiredStoredStampRestartsTheIntervalThenItAddsUp() {
        // No stamp is stored yet, so it reads 0, which is older than any interval.
        assertEquals(0, PreferenceValues.getStatsUpdateTimeSec(context));
        StatsUtils.updateAndSaveOnDbAppStats(context, 15, null, game("pkg.nochild", 0));
        assertEquals(115, apps().find("pkg.nochild", 0).getTotalUsageSeconds());
        // The expired stamp zeroes the interval before adding: the total goes 100 + 15 = 115 while
        // the interval goes 0 + 15 = 15.
        assertEquals(15, apps().find("pkg.nochild", 0).getIntervalUsageSeconds());
        assertTrue(PreferenceValues.getStatsUpdateTimeSec(context) >= now);

        StatsUtils.updateAndSaveOnDbAppStats(context, 5, null, apps().find("pkg.nochild", 0));
        // The stamp is now fresh, so no reset happens: 15 + 5 = 20.
        assertEquals(20, apps().find("pkg.nochild", 0).getIntervalUsageSeconds());
    }
}
