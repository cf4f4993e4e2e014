package com.mileren.kim.app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mileren.kim.BuildConfig;
import com.mileren.kim.app.db.DBAdapter;
import com.mileren.kim.app.entities.Appz;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import com.mileren.kim.app.preferences.Settings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.List;

public class Utils {

    /** The web app's domain, where the config API lives. The context may be null. */
    public static String getRealDomain(Context context) {
        return BuildConfig.baseDomain;
    }

    /**
     * Whether the running-processes list tells this app's foreground state; the answer is only
     * logged.
     */
    public static boolean check_isGetForegroundReliable(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        boolean reliable = false;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo p : processes) {
                if (p.processName.equals(packageName)) reliable = true;
            }
        }
        JsonProp.logd("Utils", "foreground detection reliable: " + reliable);
        return reliable;
    }

    /**
     * Suffix of the seasonal splash drawables: "_christmas" from 1 December to 6 January,
     * "_halloween" from 15 October to 2 November, else null.
     */
    public static String getPrefixForPeriod() {
        Calendar now = Calendar.getInstance();
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        if (month == Calendar.DECEMBER || (month == Calendar.JANUARY && day <= 6)) return "_christmas";
        if ((month == Calendar.OCTOBER && day >= 15) || (month == Calendar.NOVEMBER && day <= 2)) return "_halloween";
        return null;
    }

    /** Puts every enabled app of BuildConfig.embeddedConfig in the apps DB of the current house. */
    public static void addEmbeddAppzsToDb(Context context) {
        try {
            JSONArray config = new JSONArray(BuildConfig.embeddedConfig);
            for (int i = 0; i < config.length(); i++) {
                JSONObject entry = config.getJSONObject(i);
                if (entry.optBoolean("isEnabled")) {
                    DBAdapter.insertAppz(Appz.fromEmbedded(context, entry), KimStaticConfig.INSTANCE.getHouse());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean randomBoolean() {
        return Math.random() < 0.5;
    }

    private static NetworkInfo activeNetwork() {
        Context context = Settings.getContext();
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean is3gConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /* ---- house ---- */

    /** Whether the layout runs right to left. The context may be null. */
    public static boolean isRTL(Context context) {
        return context != null && context.getResources().getConfiguration().getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    /** Full screen: the system bars are hidden and come back for a while on a swipe. */
    public static void setSystemUiImmersive(android.view.Window window) {
        window.getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
