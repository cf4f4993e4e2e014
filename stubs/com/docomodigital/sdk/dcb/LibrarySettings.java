/* Stand-in for the carrier-billing SDK's settings store (com.docomodigital.sdk, not published): it
 * answers the native landing URL and SIM gate of the conf/info the app stored, and keeps the web
 * app's base URL. */
package com.docomodigital.sdk.dcb;

import android.content.Context;

import com.mileren.kim.app.api.ApiUtils;
import com.mileren.kim.app.api.api_entity.ConfInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LibrarySettings {
    private static final String PREFS = "dcb_library_settings";

    /** conf/info's native_landing_url, or null when none is stored. */
    public static String getNativeLandingUrl(Context context) {
        ConfInfo conf = ApiUtils.Companion.getConfInfo(context);
        String url = conf == null ? null : conf.getNativeLandingUrl();
        return url == null || url.isEmpty() ? null : url;
    }

    /** conf/info's SIM gate as {"native_landing_sim_gate":[{"carrier":..,"country":..}]}, or null. */
    public static Object getNativeLandingSimGateCarrierAndCountry(Context context) {
        ConfInfo conf = ApiUtils.Companion.getConfInfo(context);
        if (conf == null) return null;
        try {
            JSONArray gates = new JSONArray();
            for (ConfInfo.NativeLandingSimGate gate : conf.getNativeLandingSimGateList()) {
                gates.put(new JSONObject().put("carrier", gate.getCarrier()).put("country", gate.getCountry()));
            }
            return new JSONObject().put("native_landing_sim_gate", gates);
        } catch (JSONException e) {
            return null;
        }
    }

    public static void setWebappBaseUrl(Context context, String url) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("webapp_base_url", url).apply();
    }
}
