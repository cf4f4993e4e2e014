/*
 * Each accessor goes through one typed pair of private helpers, which look up the preferences file
 * afresh on every call and fall back to the given default when no context resolves. Writes use
 * apply, so the value is in memory at once and reaches disk later. Keys are fixed strings. The
 * time-stamping setters take no value but read the clock themselves, in milliseconds or seconds to
 * match what their getter expects.
 */
package com.mileren.kim.app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.mileren.kim.app.kimstatic.KimStaticConfig;

/**
 * Values of the current user of the app, in the app's shared preferences. The Context may be
 * null (Kotlin callers pass view?.context or activity); then the application context is used,
 * and with none at all getters answer their defaults and setters do nothing.
 */
public class PreferenceValues {

    /**
     * Renaming this file name or any key below strands values already stored under the old name:
     * reads then find nothing and answer their defaults.
     */
    private static final String PREFS = "kim_preference_values";
    private static final String FIRST_START = "first_start";
    private static final String CURRENT_CHILD = "current_child";
    private static final String MULTICATALOGS = "multicatalogs";
    private static final String WORLDS_ON_UNITY = "worlds_on_unity";
    private static final String TIME_LIMIT_IN_USE = "time_limit_in_use";
    private static final String TIME_LIMIT_START = "time_limit_start";
    private static final String TIME_LIMIT_FREQUENCY = "time_limit_frequency";
    private static final String STATS_UPDATE_TIME_SEC = "stats_update_time_sec";
    private static final String KIDZAWARD_IN_USE = "kidzaward_in_use";
    private static final String KIDZAWARD_NOTIFICATION_ACTIVE = "kidzaward_notification_active";
    private static final String KIDZAWARD_NOTIFICATION_HOUR = "kidzaward_notification_hour";
    private static final String KIDZAWARD_NOTIFICATION_MINUTE = "kidzaward_notification_minute";
    private static final String KIDZAWARD_NOTIFICATION_FREQUENCY = "kidzaward_notification_frequency";
    private static final String PIN = "pin";
    private static final String PLAY_TIME = "play_time";
    private static final String OVERTIME = "overtime";
    private static final String LAST_BABY_MODE_START = "last_baby_mode_start";
    private static final String FIRST_BABY_MODE = "first_baby_mode";
    private static final String LANDING_FOR_TEST = "landing_for_test";

    /**
     * Resolution order is the given context, then KimStaticConfig's application context, else
     * null. The typed helpers below treat null as "answer the default" for reads or "skip the
     * write" for writes.
     */
    private static SharedPreferences prefs(Context context) {
        if (context == null) context = KimStaticConfig.INSTANCE.getApplicationContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor edit(Context context) {
        SharedPreferences p = prefs(context);
        return p == null ? null : p.edit();
    }

    private static boolean getBoolean(Context context, String key, boolean def) {
        SharedPreferences p = prefs(context);
        return p == null ? def : p.getBoolean(key, def);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor e = edit(context);
        if (e != null) e.putBoolean(key, value).apply();
    }

    private static int getInt(Context context, String key, int def) {
        SharedPreferences p = prefs(context);
        return p == null ? def : p.getInt(key, def);
    }

    private static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor e = edit(context);
        if (e != null) e.putInt(key, value).apply();
    }

    private static long getLong(Context context, String key, long def) {
        SharedPreferences p = prefs(context);
        return p == null ? def : p.getLong(key, def);
    }

    private static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor e = edit(context);
        if (e != null) e.putLong(key, value).apply();
    }

    private static String getString(Context context, String key) {
        SharedPreferences p = prefs(context);
        // Strings have no caller-chosen default: an unset key or a missing context both give null,
        // which getPin turns into an empty string.
        return p == null ? null : p.getString(key, null);
    }

    private static void putString(Context context, String key, String value) {
        SharedPreferences.Editor e = edit(context);
        if (e != null) e.putString(key, value).apply();
    }

    public static boolean isFirstStart(Context context) {
        // Defaults to true, so a fresh install counts as a first start until setFirstStart(false)
        // is stored.
        return getBoolean(context, FIRST_START, true);
    }

    public static void setFirstStart(Context context, boolean firstStart) {
        putBoolean(context, FIRST_START, firstStart);
    }

    /** Id of the selected child; 0 when none is selected. */
    public static int getCurrentChild(Context context) {
        return getInt(context, CURRENT_CHILD, 0);
    }

    public static void setCurrentChild(Context context, int childId) {
        putInt(context, CURRENT_CHILD, childId);
    }

    public static String getMulticatalogs(Context context) {
        return getString(context, MULTICATALOGS);
    }

    public static void setMulticatalogs(Context context, String json) {
        // Stored as given, as a raw JSON string; nothing here parses or checks it, and
        // getMulticatalogs returns null until it is set.
        putString(context, MULTICATALOGS, json);
    }

    /** JSON array of the world names the Unity house offers; null when not known. */
    public static String getWorldsOnUnity(Context context) {
        return getString(context, WORLDS_ON_UNITY);
    }

    public static boolean isTimeLimitInUse(Context context) {
        return getBoolean(context, TIME_LIMIT_IN_USE, false);
    }

    public static void setTimeLimitInUse(Context context, boolean inUse) {
        putBoolean(context, TIME_LIMIT_IN_USE, inUse);
    }

    /** When the play-time limit was started, in ms; 0 when never. */
    public static long getTimeLimitStartMoment(Context context) {
        return getLong(context, TIME_LIMIT_START, 0L);
    }

    public static void setTimeLimitStartMoment(Context context) {
        // Stamps the current wall-clock time in ms rather than taking a value, matching the unit
        // of getTimeLimitStartMoment; a change to the device clock shifts it.
        putLong(context, TIME_LIMIT_START, System.currentTimeMillis());
    }

    /** Length of the play-time limit, in ms. */
    public static long getTimeLimitFrequency(Context context) {
        // The default of 300000 ms is 5 minutes (5 × 60 × 1000) when no length has been saved.
        return getLong(context, TIME_LIMIT_FREQUENCY, 300000L);
    }

    public static void setTimeLimitFrequency(Context context, long frequencyMs) {
        putLong(context, TIME_LIMIT_FREQUENCY, frequencyMs);
    }

    /** When the interval statistics with no child were last reset, in seconds. */
    public static long getStatsUpdateTimeSec(Context context) {
        return getLong(context, STATS_UPDATE_TIME_SEC, 0L);
    }

    public static void setStatsUpdateTimeSec(Context context) {
        // Integer division truncates to whole seconds: a clock of 12999 ms stores 12. So this
        // value is in seconds, while the time-limit stamp above is in ms.
        putLong(context, STATS_UPDATE_TIME_SEC, System.currentTimeMillis() / 1000);
    }

    public static boolean isKidzawardInUse(Context context) {
        return getBoolean(context, KIDZAWARD_IN_USE, false);
    }

    public static void setKidzawardInUse(Context context, boolean inUse) {
        putBoolean(context, KIDZAWARD_IN_USE, inUse);
    }

    public static boolean isKidzawardNotificationActive(Context context) {
        // Defaults to true, unlike isKidzawardInUse, so reminders read as active until they are
        // switched off, even while the feature itself reads as not in use.
        return getBoolean(context, KIDZAWARD_NOTIFICATION_ACTIVE, true);
    }

    public static void setKidzawardNotificationActive(Context context, boolean active) {
        putBoolean(context, KIDZAWARD_NOTIFICATION_ACTIVE, active);
    }

    public static int getKidzawardNotificationHour(Context context) {
        // With the minute default of 0, an unset reminder time reads as 18:00. The hour is
        // returned as stored, with no range check against 0 to 23.
        return getInt(context, KIDZAWARD_NOTIFICATION_HOUR, 18);
    }

    public static void setKidzawardNotificationHour(Context context, int hour) {
        putInt(context, KIDZAWARD_NOTIFICATION_HOUR, hour);
    }

    public static int getKidzawardNotificationMinute(Context context) {
        return getInt(context, KIDZAWARD_NOTIFICATION_MINUTE, 0);
    }

    public static void setKidzawardNotificationMinute(Context context, int minute) {
        putInt(context, KIDZAWARD_NOTIFICATION_MINUTE, minute);
    }

    /** Interval between two reminders, in ms; one day unless chosen. */
    public static long getKidzawardNotificationFrequency(Context context) {
        // 86400000 ms = 24 × 60 × 60 × 1000.
        return getLong(context, KIDZAWARD_NOTIFICATION_FREQUENCY, 86400000L);
    }

    public static void setKidzawardNotificationFrequency(Context context, long frequencyMs) {
        putLong(context, KIDZAWARD_NOTIFICATION_FREQUENCY, frequencyMs);
    }

    /** The baby-mode PIN; empty when the house is not locked. */
    public static String getPin(Context context) {
        String pin = getString(context, PIN);
        // A missing key or missing context gives null, which is mapped to "" so callers test for
        // empty rather than null. setPin(null) removes the key, because SharedPreferences treats a
        // null string as a removal, and reads then give "" too.
        return pin == null ? "" : pin;
    }

    public static void setPin(Context context, String pin) {
        putString(context, PIN, pin);
    }

    public static void setPlayTime(Context context, int playTime) {
        putInt(context, PLAY_TIME, playTime);
    }

    public static void setOvertime(Context context, boolean overtime) {
        putBoolean(context, OVERTIME, overtime);
    }

    public static void setLastBabyModeStartInSeconds(Context context, long seconds) {
        // Stored as given with no conversion, so the caller must pass seconds, not the ms that
        // System.currentTimeMillis returns.
        putLong(context, LAST_BABY_MODE_START, seconds);
    }

    public static boolean isFirstBabyMode(Context context) {
        // Reads true until a false is stored under first_baby_mode.
        return getBoolean(context, FIRST_BABY_MODE, true);
    }

    /** A test switch that sends every user to the carrier landing. */
    public static boolean isLandingForTestEnabled(Context context) {
        // Off by default; only a stored true enables it.
        return getBoolean(context, LANDING_FOR_TEST, false);
    }
}
