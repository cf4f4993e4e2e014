/*
 * Records that a push was shown when a broadcast carries an mp_message extra. It reads the app
 * package from the JSON in the custom extra and reports it through TrackerEvents with the flag
 * false.
 */
package com.mileren.kim.app.push_notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mileren.kim.app.apptracking.TrackerEvents;
import com.mileren.kim.app.db.DBAdapter;

import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DBAdapter.open(context.getApplicationContext());
        try {
            if (intent != null) {
                Bundle b = intent.getExtras();
                if (b.containsKey("mp_message")) {
                    // Stays empty when the custom extra is missing or not valid JSON.
                    // extractJSONData then returns null, the lookup throws into the catch below,
                    // and the show is still tracked.
                    String appPackage = "";
                    try {
                        JSONObject data = extractJSONData(intent);
                        appPackage = data.getString("appPackage");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    TrackerEvents.trackPushShow(context, false, appPackage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null instead of throwing when there is no custom extra or its text cannot be parsed.
     */
    private JSONObject extractJSONData(Intent intent) {
        try {
            if (intent != null) {
                Bundle b = intent.getExtras();
                if (b.containsKey("custom")) {
                    return new JSONObject(intent.getExtras().getString("custom"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
