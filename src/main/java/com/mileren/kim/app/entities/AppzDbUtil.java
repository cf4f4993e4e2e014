/*
 * Checks whether the house's apps DB already holds each enabled embedded app of
 * BuildConfig.embeddedConfig, by parsing that JSON array and looking every className up through
 * DBAdapter.
 */
package com.mileren.kim.app.entities;

import android.content.Context;

import com.mileren.kim.BuildConfig;
import com.mileren.kim.app.db.DBAdapter;
import com.mileren.kim.app.kimstatic.KimStaticConfig;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppzDbUtil {

    /** True when every enabled app of BuildConfig.embeddedConfig is in the apps DB of the house. */
    public static boolean check_embeddedappz_db(Context context) {
        // Any exception, from parsing the config or from the DB lookup, makes the answer false.
        try {
            JSONArray config = new JSONArray(BuildConfig.embeddedConfig);
            for (int i = 0; i < config.length(); i++) {
                JSONObject entry = config.getJSONObject(i);
                // A missing "isEnabled" reads as false, so that entry is skipped.
                if (entry.optBoolean("isEnabled")
                        && DBAdapter.getAppz(KimStaticConfig.INSTANCE.getHouse(), entry.optString("className")) == null) {
                    return false;
                }
            }
            // An empty config array also gives true.
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
