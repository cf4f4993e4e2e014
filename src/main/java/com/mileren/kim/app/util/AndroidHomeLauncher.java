package com.mileren.kim.app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.mileren.kim.app.control_panel.lock.LockHome;

import java.util.List;

/**
 * Baby mode's hold on the HOME key: LockHome is the app's HOME activity (enabled in the manifest),
 * so while the app is the default launcher the HOME key reopens the locked house.
 */
public class AndroidHomeLauncher {

    private static final String TAG = "AndroidHomeLauncher";

    private static Intent homeIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
    }

    private static ComponentName lockHome(Context context) {
        return new ComponentName(context, LockHome.class);
    }

    /** The activities that answer the HOME key, logged. */
    public static List<ResolveInfo> queryHomeLaunchers(Context context, PackageManager pm) {
        List<ResolveInfo> launchers = pm.queryIntentActivities(homeIntent(), PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : launchers) {
            JsonProp.logd(TAG, "home launcher: " + info.activityInfo.packageName + "/" + info.activityInfo.name);
        }
        return launchers;
    }

    /** Whether the HOME key now opens this app. */
    public static boolean isHomeLauncher(Context context) {
        ResolveInfo home = context.getPackageManager().resolveActivity(homeIntent(), PackageManager.MATCH_DEFAULT_ONLY);
        return home != null && home.activityInfo != null && context.getPackageName().equals(home.activityInfo.packageName);
    }

    /** Gives LockHome back the enabled state of the manifest, killing the app only when asked. */
    public static void restoreComponentDefaultValue(Context context, boolean killApp) {
        context.getPackageManager().setComponentEnabledSetting(lockHome(context),
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, killApp ? 0 : PackageManager.DONT_KILL_APP);
    }

    /**
     * Makes the system forget this app as the chosen launcher (LockHome disabled for a moment) and
     * opens the HOME chooser, so that the device's own launcher can be chosen again.
     */
    public static void resetHomeLauncher(Context context) {
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(lockHome(context), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(lockHome(context), PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
        context.startActivity(homeIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
