/*
 * Builds and sends analytics events through a fluent chain. track sets the event name and clears
 * earlier properties, timer flags and content id; timed, with and relatedTo fill these in; execute
 * sends the event and resets the state. execute adds country, user status and mobile-payment
 * fields, converts the properties to a Newton SimpleObject and sends it as a timed start, a timed
 * stop or a plain event. It then mirrors the event to Firebase Analytics and, when a content id is
 * set, stores an Event row in the Room database. The builder state lives in instance fields, so
 * one chain must finish before another starts on the same Tracker.
 */
package com.mileren.kim.app.apptracking;

import android.content.Context;
import android.os.Bundle;

import com.mileren.kim.app.kimstatic.KimStaticConfig;
import com.mileren.kim.app.paywall.PaymentController;
import com.mileren.kim.app.preferences.PreferenceValues;
import com.mileren.kim.app.preferences.Settings;
import com.mileren.kim.app.room.entity.Event;
import com.mileren.newton.Newton;
import com.mileren.newton.SimpleObject;
import com.docomodigital.sdk.Dcb;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

import java.util.Arrays;

public class Tracker implements TrackerInterface {
    /**
     * Static switch that execute checks first. When it is false, execute returns at once and
     * leaves the state set by track as it is.
     */
    public static boolean isActive = true;

    private Context context;
    private Newton newtonInstance;
    private String secret = "YOUR_NEWTON_SECRET";

    //saving
    private String name;
    /**
     * Extra event fields. track sets this to null, and execute replaces null with an empty object
     * before adding the mandatory fields.
     */
    private JSONObject properties = new JSONObject();
    private boolean isTimed = false;
    private boolean isStart = false;
    private boolean isEnd = false;
    private String contentId;

    @Override
    public void init(Context context) {
        try {
            // Locking on the Newton class serializes init across threads. The shared instance is
            // fetched only while newtonInstance is null.
            synchronized (Newton.class) {
                this.context = context;

                if (newtonInstance == null) {
                    // If creating the instance with the ecosystem config throws, a second attempt
                    // is made without it.
                    try {
                        SimpleObject eco = new SimpleObject();
                        eco.setString("ecosystem", "android");
                        newtonInstance = Newton.getSharedInstanceWithConfig(this.context, secret, eco);
                    }
                    catch (Exception e){
                        newtonInstance = Newton.getSharedInstanceWithConfig(this.context, secret);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Context ctx) {
        init(ctx);
    }

    @Override
    public TrackerInterface track(String name) {
        this.name = name;
        // Starting a new event discards the properties, timer flags and content id left from a
        // previous chain.
        properties = null;
        resetTimerProperties();
        contentId = null;
        return this;
    }

    @Override
    public TrackerInterface timed(boolean isStart) {
        // timed(true) marks a timed start and timed(false) a timed stop. Without this call the
        // event is sent as a plain event.
        isTimed = true;
        this.isStart = isStart;

        return this;
    }
    @Override
    public TrackerInterface with(JSONObject properties) {
        this.properties = properties;
        return this;
    }

    @Override
    public TrackerInterface relatedTo(String id) {
        this.contentId = id;
        return this;
    }
    @Override
    public void execute() {
        if (!isActive) {
            return;
        }

        String eventName = name;

        // A missing name throws before anything is sent. This happens when execute runs without a
        // prior track, or again after an execute, which clears the name.
        if (eventName == null)
            throw new NullPointerException("Event name can't be null");

        try {
            if (properties == null) {
                properties = new JSONObject();
            }

            //region Add mandatory params
            try {
                // Each mandatory field is added in its own try, so one failing lookup does not
                // stop the others or the send.
                properties.put("country", Settings.getCountry());
            } catch (Exception e) {
            }

            try {
                properties.put("user_status", PaymentController.getStaticUserStatus().name());
            } catch (Exception e) {
            }

            try {
                properties.put("is_dcb", Settings.getIsMobilePayment());
            } catch (Exception e) {

            }
            //endregion

            //region parsing

            eventName = name.replace(" ", "_");
            // Spaces in the name were replaced with underscores just above, so "video play" is
            // sent as "video_play". The same name is later passed to Firebase.
            SimpleObject simpleObject = new SimpleObject();
            simpleObject = simpleObject.fromJSONObject(properties);

            try {
                // The user id is added only for mobile-payment users, and set_track only when
                // tracking is set.
                if (Settings.getIsMobilePayment()) {
                    simpleObject.setString("msisdn", Dcb.getInstance().getUser().getId(context));
                }
            } catch (Exception e) {
            }

            try {
                if (Settings.isTracking()) {
                    simpleObject.setString("set_track", Settings.getTracking());
                }
            } catch (Exception e) {
            }

            // track("x").timed(true) calls timedEventStart, timed(false) calls timedEventStop, and
            // with no timed call sendEvent is used.
            if (isTimed && isStart) {
                newtonInstance.timedEventStart(eventName, simpleObject);
            } else if (isTimed) {
                newtonInstance.timedEventStop(eventName, simpleObject);
            } else {
                newtonInstance.sendEvent(eventName, simpleObject);
            }
            //endregion
        } catch (Exception e) {
            // A failure is reported as an EXCEPTION event carrying the message and stack trace.
            // The only exception is when the failing event is itself EXCEPTION, so reporting does
            // not repeat for that name.
            if (name != null && !name.equals("EXCEPTION")) {
                try {
                    SimpleObject simpleObject = new SimpleObject();
                    simpleObject.setString("error", e.getMessage().toString());
                    simpleObject.setString("stack_trace", e.getStackTrace() != null ? Arrays.toString(e.getStackTrace()) : "no stack trace");
                    newtonInstance.sendEvent("EXCEPTION", simpleObject);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }

            try {
                if (contentId != null) {
                    // When relatedTo has set a content id, the event is also stored locally as a
                    // VIDEO Event for the current house and child.
                    KimStaticConfig.INSTANCE.getRoomDb().eventDao().insert(new Event(null
                            , KimStaticConfig.INSTANCE.getHouse(), contentId, "VIDEO", PreferenceValues.getCurrentChild(context), name, null, null));
                }
            // Every named event except appcall is also logged to Firebase, using eventName and the
            // properties object.
            if (name != null && !name.equals("appcall")) {
                logFirebaseEvent(context, eventName, properties);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // State is reset after sending so the next chain starts clean. properties is not cleared
        // here, but track clears it.
        resetTimerProperties();
        contentId = null;
        name = null;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
    }

    private void resetTimerProperties() {
        isTimed = false;
        isStart = false;
    }

    /**
     * Turns each property into a string Bundle entry; for example, {"is_dcb": true} becomes is_dcb
     * = "true". With null properties an empty Bundle is logged.
     */
    public static void logFirebaseEvent(Context context, String name, JSONObject properties) {
        SimpleObject simpleObject = new SimpleObject();
        Bundle params = new Bundle();
        try {
            if (properties != null) {
                simpleObject = simpleObject.fromJSONObject(properties);
                for (String key : simpleObject.toMap().keySet()) {
                    try {
                        params.putString(key, String.valueOf(simpleObject.toMap().get(key)));
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }
            }
            FirebaseAnalytics.getInstance(context).logEvent(name, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
