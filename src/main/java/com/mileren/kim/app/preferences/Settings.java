package com.mileren.kim.app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.mileren.kim.BuildConfig;
import com.mileren.kim.app.kimstatic.KimStaticConfig;

import java.util.Locale;

/**
 * App-wide settings with no Context parameter: they live in the shared preferences of the
 * application context that KimStaticConfig holds. Before KimStaticConfig.init has run there is no
 * context, so getters answer their defaults and setters do nothing.
 */
public class Settings {

    private static final String PREFS = "kim_settings";
    private static final String TRACKING = "tracking";
    private static final String COUNTRY = "country";
    private static final String LANGUAGE = "language";
    private static final String WHITELABEL = "whitelabel";
    private static final String USER_EXPIRE = "user_expire";
    private static final String MOBILE_PAYMENT = "mobile_payment";
    private static final String PUSH_ACTIVE = "push_active";
    private static final String QA = "qa";
    private static final String QA_BRIDGE = "qa_bridge";
    private static final String VERBOSE_TRACKING = "verbose_tracking";
    private static final String NEW_PREMIUM_USER = "new_premium_user";
    private static final String LAST_SEEN_LOCK_HOME = "last_seen_lock_home";
    private static final String LAST_BOUNCE_LOCK_HOME = "last_bounce_lock_home";

    /** Two quick relaunches of the home lock closer than this make a bounce loop. */
    private static final long BOUNCE_INTERVAL_MS = 5000;

    public static Context getContext() {
        return KimStaticConfig.INSTANCE.getApplicationContext();
    }

    private static SharedPreferences prefs() {
        Context context = getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String getString(String key, String def) {
        SharedPreferences p = prefs();
        return p == null ? def : p.getString(key, def);
    }

    private static boolean getBoolean(String key, boolean def) {
        SharedPreferences p = prefs();
        return p == null ? def : p.getBoolean(key, def);
    }

    private static long getLong(String key, long def) {
        SharedPreferences p = prefs();
        return p == null ? def : p.getLong(key, def);
    }

    private static void put(String key, Object value) {
        SharedPreferences p = prefs();
        if (p == null) return;
        SharedPreferences.Editor e = p.edit();
        if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else e.putString(key, (String) value);
        e.apply();
    }

    /** Lower-case country code: the stored one, else the build's fake country, else the device's. */
    public static String getCountry() {
        String fallback = !BuildConfig.FakeCountry.isEmpty() ? BuildConfig.FakeCountry : Locale.getDefault().getCountry();
        return getString(COUNTRY, fallback.toLowerCase(Locale.ROOT));
    }

    public static void setCountry(String country) {
        put(COUNTRY, country);
    }

    public static String getLanguage() {
        return getString(LANGUAGE, Locale.getDefault().getLanguage());
    }

    public static void setLocaleLanguage(String language) {
        put(LANGUAGE, language);
    }

    public static String getWhitelabelName() {
        return getString(WHITELABEL, BuildConfig.whitelabelName);
    }

    public static void setWhitelabelName(String name) {
        put(WHITELABEL, name);
    }

    public static String getTracking() {
        return getString(TRACKING, null);
    }

    public static void setTracking(String tracking) {
        put(TRACKING, tracking);
    }

    public static boolean isTracking() {
        String tracking = getTracking();
        return tracking != null && !tracking.isEmpty();
    }

    public static boolean isVerboseTracking() {
        return getBoolean(VERBOSE_TRACKING, false);
    }

    public static boolean isPushActive() {
        return getBoolean(PUSH_ACTIVE, true);
    }

    public static boolean isQa() {
        return getBoolean(QA, false);
    }

    public static boolean isQaBridge() {
        return getBoolean(QA_BRIDGE, false);
    }

    /** The app keeps no schema upgrade of its own running in the background. */
    public static boolean isDbUpgrading() {
        return false;
    }

    /** Carrier-billing subscription expiry, unix time in seconds; 0 when unknown. */
    public static long getUserExpire() {
        return getLong(USER_EXPIRE, 0L);
    }

    public static void setUserExpire(long utcExpirationUnixTime) {
        put(USER_EXPIRE, utcExpirationUnixTime);
    }

    /** True when the carrier-billing expiry is unknown or in the past. */
    public static boolean isExpired() {
        return getUserExpire() * 1000 <= System.currentTimeMillis();
    }

    /** The user pays through the carrier (DCB) instead of Play billing. */
    public static boolean getIsMobilePayment() {
        return getBoolean(MOBILE_PAYMENT, BuildConfig.startHasMobilePayment);
    }

    public static void setNewPremiumUser(boolean newPremiumUser) {
        put(NEW_PREMIUM_USER, newPremiumUser);
    }

    /** Play subscription product id. */
    public static String getMonthlyProductName() {
        return BuildConfig.APPLICATION_ID + ".monthly";
    }

    public static long getLastSeenLockHome() {
        return getLong(LAST_SEEN_LOCK_HOME, 0L);
    }

    public static void setLastSeenLockHome(long time) {
        put(LAST_SEEN_LOCK_HOME, time);
    }

    /**
     * Called on a quick relaunch of the home lock. A second quick relaunch within
     * BOUNCE_INTERVAL_MS of the previous one is a bounce loop.
     */
    public static boolean checkLastBounceLockHome(long currentTime) {
        long lastBounce = getLong(LAST_BOUNCE_LOCK_HOME, 0L);
        put(LAST_BOUNCE_LOCK_HOME, currentTime);
        return currentTime - lastBounce < BOUNCE_INTERVAL_MS;
    }
}
