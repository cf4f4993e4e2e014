package com.mileren.kim.app;

import android.content.Context;

import com.mileren.kim.BuildConfig;

/** Tells the app apart when a test harness drives it, so that it does not pollute analytics. */
public class KimTest {

    /** True in unit-test builds. */
    public static boolean isTestRunner(Context context) {
        return BuildConfig.isUnitTest;
    }
}
