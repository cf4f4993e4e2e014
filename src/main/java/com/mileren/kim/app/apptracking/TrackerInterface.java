/*
 * Fluent tracker contract: track names an event, with, relatedTo and timed(START or END) add data,
 * and execute completes it; init and lifecycle hooks follow Android components.
 */
package com.mileren.kim.app.apptracking;

import android.content.Context;

import org.json.JSONObject;

public interface TrackerInterface {
    public static boolean START = true;
    public static boolean END = false;

    void init(Context context);

    TrackerInterface track(String event);

    TrackerInterface with(JSONObject data);

    TrackerInterface relatedTo(String related);

    TrackerInterface timed(boolean start);

    void execute();

    void onCreate(Context context);

    void onResume();

    void onPause();

    void onDestroy();
}
