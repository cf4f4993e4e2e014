package com.mileren.kim.app.Activity.embedded;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.mileren.kim.app.Activity.BaseActivity;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import com.mileren.kim.app.parental_menu.stats.StatsUtils;
import com.mileren.kim.app.preferences.PreferenceValues;
import com.mileren.kim.app.room.RoomDatabase;
import com.mileren.kim.app.room.entity.RoomApp;

/**
 * Base of the embedded games (coloring book, memory, puzzle): each hosts one full-screen game.
 * The time the game, or a screen it opens for a result (the coloring book's page), is in front
 * counts as play time; when the game closes it is added to the usage statistics of the game's app
 * row (package = class name) for the current child.
 */
public abstract class EmbeddedActivity extends BaseActivity {

    private long inFrontSince = -1;
    private long playedMs;
    private boolean inOwnScreen;

    public abstract boolean hasFocusedAnimationActive();

    @Override
    protected void onResume() {
        super.onResume();
        inOwnScreen = false;
        if (inFrontSince < 0) inFrontSince = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (inOwnScreen) return;
        playedMs += SystemClock.elapsedRealtime() - inFrontSince;
        inFrontSince = -1;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        inOwnScreen = true;
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RoomDatabase db = KimStaticConfig.INSTANCE.getRoomDb();
        int child = PreferenceValues.getCurrentChild(this);
        RoomApp app = db.appDao().find(getClass().getName(), child);
        if (app == null) {
            app = new RoomApp();
            app.setPackageName(getClass().getName());
            app.setChildId(child);
            app.setId((int) db.appDao().insert(app));
        }
        StatsUtils.updateAndSaveOnDbAppStats(this, (int) (playedMs / 1000), db.childDao().findById(child), app);
    }
}
