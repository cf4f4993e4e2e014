package com.mileren.kim.app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.Window;

import com.mileren.kim.BuildConfig;
import com.mileren.kim.R;
import com.mileren.kim.app.api.api_entity.Tale;
import com.mileren.kim.app.db.DBAdapter;
import com.mileren.kim.app.download.OfflineUtils;
import com.mileren.kim.app.entities.Appz;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import com.mileren.kim.app.preferences.PreferenceValues;
import com.mileren.kim.app.preferences.Settings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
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

    /** Interval statistics older than this (a week, in seconds) start again from 0. */
    public static final long INTERVAL_STATS_FOR_RESET_SECONDS = 7 * 24 * 60 * 60;

    /** The text of the asset file at path, or "" when there is none. */
    public static String ReadTextFile_FromAssets_Whitelabel(Context context, String path) {
        try (InputStream is = context.getAssets().open(path)) {
            return convertStreamToString(is);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** The whole stream read as UTF-8 text. */
    public static String convertStreamToString(InputStream is) {
        java.util.Scanner scanner = new java.util.Scanner(is, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    /** Folder of the current child's coloured pages in the app's internal storage. */
    public static File getInternalStorageColoringDirForCurrentChild(Context context) {
        File dir = new File(context.getFilesDir(), "coloring/child_" + PreferenceValues.getCurrentChild(context));
        dir.mkdirs();
        return dir;
    }

    /** Public pictures folder where saved pages go; null when the external storage is not mounted. */
    public static File getOutputMediaFile(Context context) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) return null;
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name));
    }

    /** Immersive full screen: hides the status and navigation bars until the user swipes them back. */
    public static void hideSystemUI(View decorView) {
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /** Hides the system bars again delayMs after they come back. */
    public static void hideSystemUIListener(Activity activity, int delayMs) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                decorView.postDelayed(() -> hideSystemUI(decorView), delayMs);
            }
        });
    }

    // Tales: a downloaded tale is unpacked in its own folder among the offline bundles.

    /** The folder of a downloaded tale: <download dir>/<BuildConfig.talesDirectory>/<tale id>. */
    public static File getTaleDir(Context context, String taleId) {
        return new File(new File(OfflineUtils.getDownloadDir(context), BuildConfig.talesDirectory), taleId);
    }

    /** Whether the tale is downloaded and unpacked on this device. */
    public static boolean isTaleInstalled(Tale tale, Context context) {
        File[] files = context == null || tale.getId() == null ? null : getTaleDir(context, tale.getId()).listFiles();
        return files != null && files.length > 0;
    }

    /** Whether the layout runs right to left. The context may be null. */
    public static boolean isRTL(Context context) {
        return context != null && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Full screen: the system bars are hidden and come back for a while on a swipe. */
    public static void setSystemUiImmersive(Window window) {
        hideSystemUI(window.getDecorView());
    }
}
