package com.mileren.kim.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mileren.kim.app.entities.Appz;

/**
 * The apps DB: the apps of each house (embedded games and catalogue contents) with their pushed
 * and suggested marks, and the videos already pushed. Static, opened once per process.
 */
public class DBAdapter {

    private static final String DB_NAME = "kim_apps.db";
    private static final int DB_VERSION = 1;
    private static SQLiteOpenHelper helper;

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE appz (packagename TEXT NOT NULL, house TEXT NOT NULL, title TEXT, description TEXT,"
                    + " icon TEXT, engine TEXT, status TEXT, embedded INTEGER NOT NULL DEFAULT 0,"
                    + " pushed INTEGER NOT NULL DEFAULT 0, suggested INTEGER NOT NULL DEFAULT 0,"
                    + " PRIMARY KEY (packagename, house))");
            db.execSQL("CREATE TABLE pushed_video (videoid TEXT NOT NULL, house TEXT NOT NULL, PRIMARY KEY (videoid, house))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public static synchronized void open(Context context) {
        if (helper == null) helper = new Helper(context.getApplicationContext());
    }

    private static SQLiteDatabase db() {
        if (helper == null) throw new IllegalStateException("DBAdapter.open was not called");
        return helper.getWritableDatabase();
    }

    /** Adds or replaces the app in the house, keeping its pushed and suggested marks. */
    public static void insertAppz(Appz appz, String house) {
        ContentValues v = new ContentValues();
        v.put("title", appz.title);
        v.put("description", appz.description);
        v.put("icon", appz.icon);
        v.put("engine", appz.engine);
        v.put("status", appz.status);
        v.put("embedded", appz.embedded ? 1 : 0);
        upsert(house, appz.packagename, v);
    }

    /** Sets the values on the app's row in the house, adding the row when the house does not hold it yet. */
    private static void upsert(String house, String packageName, ContentValues v) {
        SQLiteDatabase db = db();
        if (db.update("appz", v, "packagename = ? AND house = ?", new String[]{packageName, house}) == 0) {
            v.put("packagename", packageName);
            v.put("house", house);
            db.insert("appz", null, v);
        }
    }

    /** The app with that package in the house, or null. */
    public static Appz getAppz(String house, String packageName) {
        try (Cursor c = db().query("appz", null, "packagename = ? AND house = ?", new String[]{packageName, house},
                null, null, null)) {
            if (!c.moveToFirst()) return null;
            Appz appz = new Appz();
            appz.packagename = c.getString(c.getColumnIndexOrThrow("packagename"));
            appz.title = c.getString(c.getColumnIndexOrThrow("title"));
            appz.description = c.getString(c.getColumnIndexOrThrow("description"));
            appz.icon = c.getString(c.getColumnIndexOrThrow("icon"));
            appz.engine = c.getString(c.getColumnIndexOrThrow("engine"));
            appz.status = c.getString(c.getColumnIndexOrThrow("status"));
            appz.embedded = c.getInt(c.getColumnIndexOrThrow("embedded")) == 1;
            return appz;
        }
    }

    /** Whether the house has apps that baby mode can offer the child. */
    public static Boolean areAppsForNewBabyMode(String house, int childId) {
        try (Cursor c = db().rawQuery("SELECT COUNT(*) FROM appz WHERE house = ?", new String[]{house})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    public static void setPushed(String house, String packageName) {
        mark(house, packageName, "pushed");
    }

    public static void setSuggested(String house, String packageName) {
        mark(house, packageName, "suggested");
    }

    private static void mark(String house, String packageName, String column) {
        ContentValues v = new ContentValues();
        v.put(column, 1);
        upsert(house, packageName, v);
    }

    public static boolean isPushed(String house, String packageName) {
        try (Cursor c = db().rawQuery("SELECT pushed FROM appz WHERE packagename = ? AND house = ?", new String[]{packageName, house})) {
            return c.moveToFirst() && c.getInt(0) == 1;
        }
    }

    public static boolean isVideoPushed(String house, String videoId) {
        try (Cursor c = db().rawQuery("SELECT 1 FROM pushed_video WHERE videoid = ? AND house = ?", new String[]{videoId, house})) {
            return c.moveToFirst();
        }
    }

    public static void setVideoPushed(String house, String videoId) {
        ContentValues v = new ContentValues();
        v.put("videoid", videoId);
        v.put("house", house);
        db().insertWithOnConflict("pushed_video", null, v, SQLiteDatabase.CONFLICT_IGNORE);
    }
}
