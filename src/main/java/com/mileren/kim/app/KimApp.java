/*
 * Sets up app-wide state when the process starts and keeps it in step with activity lifecycle
 * events. onCreate resets the time-limit flag and alarm, initialises config, database, analytics,
 * push registration and the DCB SDK, then registers lifecycle callbacks. Those callbacks start a
 * repeating timer when an activity starts or resumes and stop it on pause; on each tick the timer
 * broadcasts the package name while LockController reports the device locked. The class also
 * receives promotion results: a successful check starts a burn, and check and burn outcomes show
 * toasts and tracking events on the main thread.
 */
package com.mileren.kim.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.mileren.kim.R;
import com.mileren.kim.app.api.ApiUtils;
import com.mileren.kim.app.api.api_entity.PromoCode;
import com.mileren.kim.app.apptracking.TrackerEvents;
import com.mileren.kim.app.apptracking.TrackerInterface;
import com.mileren.kim.app.control_panel.lock.LockController;
import com.mileren.kim.app.db.DBAdapter;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import com.mileren.kim.app.parental_menu.time_limit.timer.TimeLimitServer;
import com.mileren.kim.app.paywall.PromotionController;
import com.mileren.kim.app.preferences.PreferenceValues;
import com.mileren.kim.app.preferences.Settings;
import com.mileren.kim.app.util.JsonProp;
import com.mileren.kim.app.util.Utils;
import com.mileren.newton.Newton;
import com.docomodigital.sdk.Dcb;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class KimApp extends MultiDexApplication implements PromotionController.PromotionBurnCallbacks, PromotionController.PromotionCheckCallbacks {


    /**
     * Log tag shared by Log.e and every JsonProp.logi call in the lifecycle callbacks.
     */
    private static final String TAG = "Kim Application";

    /**
     * Static, so there is one broadcast timer for the process; each start cancels the current
     * timer before making a new one.
     */
    private static Timer _timer;

    TrackerInterface eventTracker;

    private static final int INTERVAL = KimStaticConfig.INSTANCE.getINTERVAL_TIMER_BABY_MODE();
    /**
     * Assigned in onCreate; onCheckSucceed uses it to begin the burn step.
     */
    private PromotionController promotionController;
    /**
     * Tracker for Analytics tracking.
     */
    private Tracker mTracker;


    @Override
    public void onCreate() {
        super.onCreate();

        // Reset the parent time limit state and cancel any pending time limit alarm
        PreferenceValues.setTimeLimitInUse(this, false);
        // Clearing the flag and cancelling the alarm together means a new process never starts
        // with a time limit still running.
        TimeLimitServer.Companion.cancelAlarm(this);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Since we have to init a number of static setting objects/variable
        // We do it here since this is always first when an activity is loaded in android
        KimStaticConfig.INSTANCE.init(getApplicationContext());
        DBAdapter.open(this.getApplicationContext());
        FirebaseAnalytics.getInstance(this);

        eventTracker = new com.mileren.kim.app.apptracking.Tracker();
        eventTracker.init(this.getApplicationContext());
        // Nested try blocks: a failure in getSharedInstance or in registerDevice is only printed,
        // and startup carries on.
        try {
            Newton newton = Newton.getSharedInstance();
            try {
                newton.getPushManager().registerDevice();
            }catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e){
            e.printStackTrace();
        }

        {
            JsonProp.init();
            ApiUtils.Companion.confInfoUpdateStorage(this, null, null, null);
            // The controller gets this application as its argument.
            promotionController = new PromotionController(this);
        }

        // Any exception thrown while setting up DCB is logged with Log.e and swallowed, so the
        // rest of onCreate still runs.
        try {

            // sets up DCB
            Dcb.setUseDistributionGroupOnNewton(this, true);
            // The listener passes trackLogic on to TrackerEvents, ignores trackCall, and stores
            // tracking values through setTrack.
            Dcb.with(getApplicationContext(), getString(R.string.mobilefingerprint_apikey), "YOUR_DCB_SERVICE_ID", "news", Settings.getCountry(), Utils.getRealDomain(getApplicationContext()), "http://www.playhouse-app.example", new Dcb.DcbListener() {
                @Override
                public void trackLogic(Context context, String section, String action) {
                    TrackerEvents.trackLogic(context, section, action);
                }

                @Override
                public void trackCall(Context context, String section, String action, String callType, HashMap<String, String> requestParameters, String subscriptionUrl, String curl, String strIds) {
                    // nothing to do here
                }

                @Override
                public void setTrack(String value) {
                    // A null or empty value is ignored, so any tracking value already in Settings
                    // is kept.
                    if (null != value && value.length() > 0) {
                        Settings.setTracking(value);
                    }
                }
            }, false, false);
        } catch (Exception ex) {
            Log.e(TAG, "onCreate(): "+ex.getMessage());
        }

        // These callbacks start and stop the lock broadcast timer as activities move in and out of
        // the foreground.
        registerActivityLifecycleCallbacks(getCallback());
        try {
            // Any failure of this check is ignored on purpose, so it cannot stop startup.
            Utils.check_isGetForegroundReliable(getBaseContext(), getPackageName());
        } catch (Exception e) {
        }

        TrackerEvents.trackLogic(getApplicationContext(), "app init", null);
    }

    private ActivityLifecycleCallbacks getCallback() {
        return new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
                JsonProp.logi(TAG, "onActivityCreated(" + activity.getClass().getSimpleName() + ")");
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                JsonProp.logi(TAG, "onActivityStarted(" + activity.getClass().getSimpleName() + ")");
                // JsonProp.init runs again on every activity start as well as once in onCreate.
                JsonProp.init();

                TrackerEvents.trackScreenView(activity);
                // Start is also called from onActivityResumed; because start cancels the existing
                // timer first, the second call restarts the schedule instead of adding another
                // one.
                startTimerBroadcast();
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                JsonProp.logi(TAG, "onActivityResumed(" + activity.getClass().getSimpleName() + ")");
                startTimerBroadcast();
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                JsonProp.logi(TAG, "onActivityPaused(" + activity.getClass().getSimpleName() + ")");
                // Pausing stops broadcasts. When moving from activity A to B, A's pause stops the
                // timer, then B's start and resume bring it back.
                stopTimerBroadcast();
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                JsonProp.logi(TAG, "onActivityStopped(" + activity.getClass().getSimpleName() + ")");
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, Bundle bundle) {
                JsonProp.logi(TAG, "onActivitySaveInstanceState(" + activity.getClass().getSimpleName() + ")");
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                JsonProp.logi(TAG, "onActivityDestroyed(" + activity.getClass().getSimpleName() + ")");
            }
        };
    }



    /**
     * Schedules with a delay of 0 and a period of INTERVAL, so the first tick runs at once and
     * later ticks every INTERVAL ms. Each tick checks the lock state again, so locking or
     * unlocking takes effect from the next tick without restarting the timer. The intent's action
     * and its "data" extra are both the package name.
     */
    public void startTimerBroadcast() {
        try {
            stopTimerBroadcast();
            // start timer and send a broadcast with the package name every INTERVAL ms while locked
            _timer = new Timer();
            _timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (LockController.isLocked(KimApp.this.getApplicationContext())) {
                        Intent intent = new Intent();
                        intent.setAction(getPackageName());
                        intent.putExtra("data", getPackageName());
                        sendBroadcast(intent);
                    }
                }
            } , 0, INTERVAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopTimerBroadcast() {
        try {
            // A cancelled Timer drops its scheduled task and cannot be scheduled again, so
            // startTimerBroadcast always creates a new one.
            if (_timer != null) { _timer.cancel(); }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBurnSucceed(final PromoCode promotion) {
        // Posting to the main looper runs the Toast and the tracking call on the UI thread,
        // whichever thread delivered the callback.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        mainHandler.post(() -> {
            String out = getString(R.string.promotion_code_success);
            Toast.makeText(this.getApplicationContext(), out, Toast.LENGTH_LONG).show();

            //used sending event to tracker
            TrackerEvents.trackPromoResult(this.getApplicationContext(),true);
        });
    }

    @Override
    public void onBurnFailed(final PromoCode promotion, final int resultCode) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            // Picks the toast text from resultCode, then records a failed promo result.
            errorCheckString(resultCode);
            //used sending event to tracker
            TrackerEvents.trackPromoResult(this.getApplicationContext(),false);
        });

    }

    @Override
    public void onCheckSucceed(PromoCode promotionCode) {
        // A passed check leads straight to a burn; its outcome arrives later in onBurnSucceed or
        // onBurnFailed.
        promotionController.startBurn(this, promotionCode);
    }

    @Override
    public void onCheckFailed(PromoCode promotionCode, final int resultCode) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            // Shares the result-code mapping with burn failures, so check and burn errors show the
            // same messages.
            errorCheckString(resultCode);
            //used sending event to tracker
            TrackerEvents.trackPromoResult(this.getApplicationContext(),false);

        });

    }


    private void errorCheckString(int resultCode) {

        // Codes 2, 10404, 10409 and 10498 show promotion_code_error, 501 shows
        // promotion_code_already_active, and any other code shows promotion_code_error_retry. For
        // example, 501 shows the already-active message and 403 shows the retry message. Callers
        // post to the main looper before calling this.
        switch (resultCode){
            case 2:
                String out = getString(R.string.promotion_code_error);
                Toast.makeText(this.getApplicationContext(), out, Toast.LENGTH_LONG).show();
                break;
            case 10404:
            case 10409:
            case 10498:
                out = getString(R.string.promotion_code_error);
                Toast.makeText(this.getApplicationContext(), out, Toast.LENGTH_LONG).show();
                break;
            case 501:
                out = getString(R.string.promotion_code_already_active);
                Toast.makeText(this.getApplicationContext(), out, Toast.LENGTH_LONG).show();
                break;
            default:
                out = getString(R.string.promotion_code_error_retry);
                Toast.makeText(this.getApplicationContext(), out, Toast.LENGTH_LONG).show();
                break;
        }

    }

    /** get our instance of our analytics object */
    public TrackerInterface getEventTracker() {
        // Null until onCreate has assigned it.
        return eventTracker;
    }

    /**
     * Gets the default {@link Tracker} for this {@link Application}.
     *
     * @return tracker
     */
    synchronized public Tracker getDefaultTracker() {
        // Created on the first call and reused afterwards; the method is synchronized, so
        // concurrent first calls share one Tracker.
        if (KimApp.this.mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            // To enable debug logging use: adb shell setprop log.tag.GAv4
            // DEBUG VERBOSE
            mTracker = analytics.newTracker(getString(R.string.analytics_ua));
        }
        return KimApp.this.mTracker;
    }
}
