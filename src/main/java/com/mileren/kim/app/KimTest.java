package com.mileren.kim.app;

import android.content.Context;
import android.provider.Settings;

import com.mileren.kim.BuildConfig;

/** Tells the app apart when a test harness drives it, so that it does not pollute analytics. */
public class KimTest {

    /** True in unit-test builds and on Firebase Test Lab devices (their "firebase.test.lab" setting). */
    public static boolean isTestRunner(Context context) {
        return BuildConfig.isUnitTest
                || "true".equals(Settings.System.getString(context.getContentResolver(), "firebase.test.lab"));
    }
}
