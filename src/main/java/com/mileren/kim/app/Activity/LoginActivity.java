/*
 * Runs the launch screen: it schedules reminder alarms, shows an intro video or an animated
 * splash, and then starts the app's home activity. Each entry path calls
 * KimStaticConfig.initApiAndSetMulticatalog, whose callbacks start LoadViewTask. That task records
 * the first install, makes sure the embedded apps are in the database, and starts Dcb user
 * recognition. Recognition leads through the expiry and number checks to startNext, which may
 * check and burn a promo code from the launch URI. It then opens KidRoomMainFloorActivity,
 * possibly forwarding an app or push target from the launch intent. The shared started flag makes
 * sure home is launched once, however many of these paths finish.
 */
package com.mileren.kim.app.Activity;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import com.mileren.kim.R;
import com.mileren.kim.app.api.ApiUtils;
import com.mileren.kim.app.api.api_entity.PromoCode;
import com.mileren.kim.app.apptracking.TrackerEvents;
import com.mileren.kim.app.async.UIAsyncTask;
import com.mileren.kim.app.db.DBAdapter;
import com.mileren.kim.app.entities.AppzDbUtil;
import com.mileren.kim.app.house.KidRoomMainFloorActivity;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import com.mileren.kim.app.login.LoginSplash;
import com.mileren.kim.app.parental_menu.kidzaward.notifications.KidzawardPushServer;
import com.mileren.kim.app.paywall.PromotionController;
import com.mileren.kim.app.preferences.PreferenceValues;
import com.mileren.kim.app.preferences.Settings;
import com.mileren.kim.app.push_notification.AutopushServer;
import com.mileren.kim.app.touch_listener.FeedbackTouchListener;
import com.mileren.kim.app.util.JsonProp;
import com.mileren.kim.app.util.Utils;
import com.mileren.newton.Newton;
import com.mileren.newton.NewtonError;
import com.docomodigital.sdk.Dcb;
import com.docomodigital.sdk.dcb.interfaces.DcbCallback;
import com.docomodigital.sdk.dcb.model.DocomoUser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Implements both promotion callback interfaces so that PromotionController can report check and
 * burn results back here. Each result ends in prepareNextActivityAndFinish.
 */
public class LoginActivity extends BaseActivity implements PromotionController.PromotionBurnCallbacks, PromotionController.PromotionCheckCallbacks {

    private String TAG = "LoginActivity";
    private Long CurrentTime;
    /**
     * Set only by startHome, once home has been launched. The video listeners read it so they stop
     * re-triggering the API init, and startHome reads it so it never launches home twice.
     */
    private boolean started = false;
    /**
     * Set by LoadViewTask after the embedded-app database check, even when that check threw. The
     * video touch listener acts only once this is true.
     */
    private boolean isDbUpdateFinished = false;
    private boolean wait_to_start_home = true;
    private static final int WAIT_FOR_HOME = 1;
    private AutopushServer autopushServer;
    private boolean startupDone = false;

    /**
     * Created lazily in startNext, only when the launch URI carries a complete promo code.
     */
    private PromotionController promotionController;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Alarms are scheduled before any UI is built, so they are set even if the splash or video
     * setup later fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createAutopushServer();
        createThisActivity();
    }

    private void showError() {
        Log.e(this.getClass().getName(), "api endpoints error");
    }

    /**
     * Chooses one of three start paths. The first-start intro video is used if that raw resource
     * exists, the house video if its resource exists, and otherwise the image splash. Every path
     * eventually calls initApiAndSetMulticatalog, and that call is what moves the flow on to
     * LoadViewTask.
     */
    private void createThisActivity() {

        // checkVideoIntro is true only before LoadViewTask clears the first-start flag. On later
        // launches this branch is skipped even though the resource exists.
        if (checkVideoIntro()) {
            String videoUri = "android.resource://" + getPackageName() + "/raw/videointro";
            startVideoIntroIfNeeded(videoUri);
        } else {
            // getIdentifier returns 0 when no raw resource of that name is packaged, which selects
            // the image splash instead.
            int resID = getResources().getIdentifier("videohouseclipped", "raw", getPackageName());
            if (resID != 0) {
                String videoUri = "android.resource://" + getPackageName() + "/raw/videohouseclipped";
                startVideoIntroIfNeeded(videoUri);
            } else {
                setContentView(R.layout.splashscreen);
                customizeSplashForPeriod();

                try {
                    View splashImage = findViewById(getResources().getIdentifier("splash_image", "id", getPackageName()));
                    // The API init is delayed by 1900 ms so it starts after the 1800 ms zoom
                    // animation, which begins at 20 ms, has had time to run.
                    splashImage.postDelayed(
                            () -> {
                                Log.d("TEST11 LOGIN", "STARTING INITAPI");
                                KimStaticConfig.INSTANCE.initApiAndSetMulticatalog(
                                        getApplicationContext(),
                                        this::loadView,
                                        this::loadViewAfterError
                                );
                            }
                            ,1900);
                    // The 20 ms delay lets the splash layout attach before the view animates. It
                    // scales up to 1.4 times over 1800 ms, and when that ends the loader fades in.
                    splashImage.postDelayed(
                        () -> splashImage.animate()
                                .setDuration(1800)
                                .scaleX(1.4f)
                                .scaleY(1.4f)
                                .setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                    }

                                    // The loader is made visible with alpha 0 and then animated to
                                    // alpha 1, so it fades in rather than popping up.
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        findViewById(R.id.loader).setVisibility(View.VISIBLE);
                                        findViewById(R.id.loader).setAlpha(0);
                                        findViewById(R.id.loader).animate().alpha(1).start();
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                    }
                                }).start()
                                ,20);

                } catch (Exception e) {
                    // If the splash view lookup or animation setup throws, for example because the
                    // view is absent, the loader is shown at once and the API init runs without
                    // the 1900 ms delay.
                    findViewById(R.id.loader).setVisibility(View.VISIBLE);
                    findViewById(R.id.loader).setAlpha(0);
                    findViewById(R.id.loader).animate().alpha(1).start();
                    KimStaticConfig.INSTANCE.initApiAndSetMulticatalog(
                            getApplicationContext(),
                            this::loadView,
                            this::loadViewAfterError
                    );
                }
            }
        }

        // Settings.isTracking decides this regardless of which start path was taken, so the toast
        // can show over the video or the splash.
        if (Settings.isTracking()) {
            Toast toast = Toast.makeText(this, "Tracking activated as: " + Settings.getTracking(), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * This is the normal completion callback for initApiAndSetMulticatalog. Either way the flow
     * continues into LoadViewTask.
     */
    private void loadView() {
        new LoadViewTask().execute();
    }

    /**
     * This is the error callback. It only logs and then continues exactly like loadView, so a
     * failed API init does not block startup.
     */
    private void loadViewAfterError() {
        showError();
        new LoadViewTask().execute();
    }

    /**
     * Swaps the splash background and image for period-specific drawables. If
     * Utils.getPrefixForPeriod returns a prefix such as "_p", the drawables named
     * splash_bg_pattern_p and splash_image_p are used. A null prefix keeps the default splash.
     */
    private void customizeSplashForPeriod() {
        try {
            String prefix = Utils.getPrefixForPeriod();
            if (prefix != null) {
                View splashLayout;
                splashLayout = findViewById(getResources().getIdentifier("splashLayout", "id", getPackageName()));
                ImageView splashImage = findViewById(getResources().getIdentifier("splash_image", "id", getPackageName()));

                // A missing drawable gives id 0, and getDrawable(0) throws
                // Resources.NotFoundException. The empty catch then leaves the default splash in
                // place.
                int pattern = getResources().getIdentifier("splash_bg_pattern" + prefix, "drawable", getPackageName());
                int image = getResources().getIdentifier("splash_image" + prefix, "drawable", getPackageName());
                splashLayout.setBackground(getResources().getDrawable(pattern));
                splashImage.setImageDrawable(getResources().getDrawable(image));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Schedules up to two reminder alarms. The autopush alarm depends on Settings.isPushActive.
     * The Kidzaward alarm needs both its notification preference and its in-use preference to be
     * true.
     */
    private void createAutopushServer() {
        if (Settings.isPushActive()) {
            autopushServer = new AutopushServer(this.getApplicationContext());
            AutopushServer.setAlarm(this);
        } else {
            JsonProp.logd(AutopushServer.class.getName(), "push disabled by settings default");
        }
        // Both preferences must be true. A user who has notifications on but does not use
        // Kidzaward gets no alarm.
        if (PreferenceValues.isKidzawardNotificationActive(this.getApplicationContext())
                && PreferenceValues.isKidzawardInUse(this.getApplicationContext())) {
            KidzawardPushServer kidzawardPushServer = new KidzawardPushServer(this.getApplicationContext());
            KidzawardPushServer.setAlarm(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs the startup work that follows API init: the first-install record, the embedded-app
     * database check, and then Dcb recognition through appStartInit. onPostExecuteUI does nothing,
     * because navigation is driven by the recognition callbacks instead.
     */
    private class LoadViewTask extends UIAsyncTask {

        @Override
        public Object doInBackgroundUI(Object... params) {

            // The first-start flag is cleared below, so the install event is tracked only on the
            // first launch, and checkVideoIntro returns false afterwards.
            if (PreferenceValues.isFirstStart(LoginActivity.this.getApplicationContext())) {
                TrackerEvents.trackLogic(LoginActivity.this, "isFirstStart true", null);

                // The install date is written in UTC as year-month-day, a literal T, then
                // hours:minutes:seconds, with no zone suffix. It is formatted at the moment the
                // task runs.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String installDate = sdf.format(new Date());
                TrackerEvents.trackKimInstall(LoginActivity.this, installDate);
                PreferenceValues.setFirstStart(LoginActivity.this, false);
            }

            // Looper.prepare gives the running thread a Looper so that code run after it, which
            // may create handlers, can do so. It throws if the thread already has one, and the
            // empty catch ignores that case.
            try {
                Looper.prepare();
            } catch (Exception e) {

            }
            TrackerEvents.trackLogic(LoginActivity.this, "Check db for embedded Apps", null);

            // DBAdapter.open must come before the embedded-app check. Any failure is only printed,
            // so startup continues even without a usable database.
            try {
                DBAdapter.open(LoginActivity.this.getApplicationContext());
                if (!AppzDbUtil.check_embeddedappz_db(LoginActivity.this.getApplicationContext())) {
                    TrackerEvents.trackLogic(LoginActivity.this, "Add missing embedded Apps", null);
                    Utils.addEmbeddAppzsToDb(LoginActivity.this.getApplicationContext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set unconditionally after the database step, so the video touch shortcut also
            // becomes active after a failed check.
            isDbUpdateFinished = true;
            TrackerEvents.trackLogic(LoginActivity.this, "flow A", null);

            // Recognition starts only after the database step, so the later navigation always
            // follows the embedded-app check.
            appStartInit();
            return true;
        }

        @Override
        public void onPostExecuteUI(Object result) {

        }
    }

    /* -------------------------------  video intro  -------------------------------  */
    private boolean checkVideoIntro() {
        // True only on the first start and only if a raw resource named videointro is packaged.
        if (PreferenceValues.isFirstStart(this.getApplicationContext())) {
            int resID = getResources().getIdentifier("videointro", "raw", getPackageName());
            if (resID != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Plays the given raw video URI full-screen. Three triggers can start the API init: a touch, a
     * playback error, and a timer set 500 ms before the end. Each checks started, but none checks
     * the others, so more than one may fire.
     */
    private void startVideoIntroIfNeeded(String stringVideo) {
        try {
            // A one-element array lets the listeners below store the MediaPlayer while the local
            // variable stays effectively final, as lambdas and anonymous classes require.
            final MediaPlayer[] mediaPlayer = new MediaPlayer[1];
            setContentView(R.layout.splashvideo);
            VideoView videoView = findViewById(R.id.videoViewIntro);
            // A tap starts the API init early, but only after LoadViewTask's database step has run
            // and before home has started. The player is muted first if the error or prepared
            // callback already captured it.
            findViewById(R.id.videoViewIntro).setOnTouchListener(new FeedbackTouchListener() {
                @Override
                protected void onTouchUp(View v) {
                    // mediaPlayer[0] is still null if neither the prepared timer nor the error
                    // listener has run yet, so muting is skipped then.
                    if (!started && isDbUpdateFinished) {
                        if (mediaPlayer[0] != null) {
                            mediaPlayer[0].setVolume(0f, 0f);
                        }

                        KimStaticConfig.INSTANCE.initApiAndSetMulticatalog(
                                LoginActivity.this.getApplicationContext(),
                                LoginActivity.this::loadView,
                                LoginActivity.this::loadViewAfterError
                        );
                    }
                }
            });

            videoView.setVideoURI(Uri.parse(stringVideo));
            // On a playback error the init still runs, so the app does not stall on a broken
            // video. Returning true tells VideoView the error was handled, which suppresses its
            // default error dialog.
            videoView.setOnErrorListener((mp, errorCode, extra) -> {
                if (!started) {
                    mediaPlayer[0] = mp;
                    KimStaticConfig.INSTANCE.initApiAndSetMulticatalog(
                            LoginActivity.this.getApplicationContext(),
                            LoginActivity.this::loadView,
                            LoginActivity.this::loadViewAfterError
                    );
                }
                return true;
            });
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                // The init is scheduled for mp.getDuration() minus 500 ms. For example, a 6000 ms
                // video triggers it at 5500 ms, so loading overlaps the last half second. A video
                // shorter than 500 ms gives a negative delay, and the runnable then runs as soon
                // as possible.
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.d(videoView.getClass().getName(),
                            "onPrepared(), duration:" + mp.getDuration());
                    // start loading shortly before the video ends
                    videoView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!started) {
                                mediaPlayer[0] = mp;
                                KimStaticConfig.INSTANCE.initApiAndSetMulticatalog(
                                        LoginActivity.this.getApplicationContext(),
                                        LoginActivity.this::loadView,
                                        LoginActivity.this::loadViewAfterError
                                );
                            }
                        }
                    }, mp.getDuration() - 500);
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });

            // Playback begins asynchronously. onPrepared fires later and sets up the timed init.
            // Any exception in this setup is only printed, and then nothing calls the init.
            videoView.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* --------------------------------  routines  ------------------------------  */
    private void appStartInit() {
        // Called from LoadViewTask once the database step is done. It starts user recognition.
        TrackerEvents.trackLogic(this, "appStartInit", null);
        webappRecognition(true);
    }

    /**
     * Asks Dcb to recognise the user. On success it stores the expiry, updates the stored
     * configuration, re-runs the API init, and then goes to startNext with Dcb's third-party app
     * id. On failure, or if the call throws, it goes to the migration and number checks with a
     * null app id.
     */
    private void webappRecognition(final boolean tryagain) {
        final LoginActivity context = this;
        try {
            Dcb.getInstance().recognise(new DcbCallback() {
                @Override
                public void onSuccess(DocomoUser dcbUser) {
                    // The expiry comes from DocomoUser.utcExpirationUnixTime, and
                    // beforeStartNextCheckForMigration later reads it through
                    // Settings.getUserExpire.
                    Settings.setUserExpire(dcbUser.utcExpirationUnixTime);
                    ApiUtils.Companion.confInfoUpdateStorage(context, null, null, null);

                    wait_to_start_home = false;
                    KimStaticConfig.INSTANCE.notifyUserChanged();
                    // The same runnable is passed as both callbacks, so startNext runs whether the
                    // re-init succeeds or fails. The app id is read from Dcb when the runnable
                    // runs, not when it is created.
                    Runnable startNext = () -> startNext(Dcb.getInstance().getThirdPartAppId(context));
                    KimStaticConfig.INSTANCE.initApiAndSetMulticatalog(
                            getApplicationContext(),
                            startNext,
                            startNext
                    );
                    try {
                        Log.d(TAG, "onSuccess recognise Newton.getUserToken(): " + Newton.getSharedInstance().getUserToken());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(NewtonError newtonError) {
                    Log.d(TAG, newtonError.getInfo());
                    wait_to_start_home = false;
                    // A failed recognition does not go straight to startNext. It goes through the
                    // expiry and number-recognition checks first.
                    beforeStartNextCheckForMigration(null); // con appid nullo fara partire KIM
                    try {
                        Log.d(TAG, "onFailure recognise Newton.getUserToken(): " + Newton.getSharedInstance().getUserToken());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                private void showLoginFlow() {
                    new LoginSplash(LoginActivity.this) {
                        @Override
                        public void onFinish() {
                            beforeStartNextCheckForMigration(null);
                        }
                    }.loginFlow();
                }

                private void showDialogAndRetry(AlertDialog.Builder builder) {
                    try {
                        AlertDialog dialog = builder.show();
                        //ricontrolla la connessione
                        builder.show().getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                            if (!Utils.isWifiConnected() && Utils.is3gConnected()) {
                                dialog.dismiss();
                                webappRecognition(true);
                            }
                        });
                    } catch (Exception e) {
                        //Rilancia la validazione
                        webappRecognition(true);
                    }
                }

                private void ignoreDialogClick(DialogInterface dialog, int whichButton) {
                }
            });
        } catch (Exception e) {
            wait_to_start_home = false;
            beforeStartNextCheckForMigration(null); // con appid nullo fara partire KIM
        }
    }

    /**
     * Decides which Dcb call runs before startNext. For a mobile-payment user who has expired and
     * has a known expiry, getNewExpireDateForOperator is called. Every other case uses
     * loginNumberRecognition. Each callback ends in startNext whether it succeeds or fails, and so
     * does the outer catch, so the flow always continues.
     */
    private void beforeStartNextCheckForMigration(String thirdPartAppId) {
        try {
            // The expired check is nested inside the mobile-payment check, so users who do not pay
            // by mobile skip straight to number recognition.
            if (Settings.getIsMobilePayment()) {
                if (Settings.isExpired()) {
                    // An expired user whose stored expiry is 0 cannot be checked for migration.
                    // That user falls through to number recognition instead.
                    if (Settings.getUserExpire() != 0) { // 0 data di scadenza non disponibile
                        // se e' scaduto Utente possiamo controllare se il suo numero e' in migrazione verso un nuovo operatore
                        Log.d(TAG, "onSuccess recognise getNewExpireDateForOperator user is Expired");
                        Dcb.getInstance().getNewExpireDateForOperator(new DcbCallback() {
                            @Override
                            public void onFailure(NewtonError newtonError) {
                                Log.d(TAG, newtonError.getInfo());
                                startNext(thirdPartAppId);
                            }

                            @Override
                            public void onSuccess(DocomoUser docomoUser) {
                                Log.d(TAG, "onSuccess recognise getNewExpireDateForOperator user is Expired");
                                TrackerEvents.trackMigrationExpireDateFlow(LoginActivity.this, false);
                                Settings.setUserExpire(docomoUser.utcExpirationUnixTime);
                                startNext(thirdPartAppId);
                            }
                        });
                    } else {
                        // A successful number recognition replaces the stored expiry and calls
                        // notifyUserChanged before moving on.
                        Dcb.getInstance().loginNumberRecognition(new DcbCallback() {
                            @Override
                            public void onSuccess(DocomoUser docomoUser) {
                                try {
                                    Log.d(TAG, "onSuccess loginNumberRecognition Newton.getUserToken(): " + Newton.getSharedInstance().getUserToken());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Settings.setUserExpire(docomoUser.utcExpirationUnixTime);
                                KimStaticConfig.INSTANCE.notifyUserChanged();
                                startNext(thirdPartAppId);
                            }

                            @Override
                            public void onFailure(NewtonError newtonError) {
                                Log.d(TAG, newtonError.getInfo());
                                startNext(thirdPartAppId);
                            }
                        });
                    }
                } else {
                    // user is not expired: continue the normal flow with login number recognition
                    Dcb.getInstance().loginNumberRecognition(new DcbCallback() {
                        @Override
                        public void onSuccess(DocomoUser docomoUser) {
                            try {
                                Log.d(TAG, "onSuccess loginNumberRecognition Newton.getUserToken(): " + Newton.getSharedInstance().getUserToken());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Settings.setUserExpire(docomoUser.utcExpirationUnixTime);
                            KimStaticConfig.INSTANCE.notifyUserChanged();
                            startNext(thirdPartAppId);
                        }

                        @Override
                        public void onFailure(NewtonError newtonError) {
                            Log.d(TAG, newtonError.getInfo());
                            startNext(thirdPartAppId);
                        }
                    });
                }
            }
            else {
                // The path for users who do not pay by mobile. It has the same success and failure
                // handling as the other two loginNumberRecognition calls.
                Dcb.getInstance().loginNumberRecognition(new DcbCallback() {
                    @Override
                    public void onSuccess(DocomoUser docomoUser) {
                        try {
                            Log.d(TAG, "onSuccess loginNumberRecognition Newton.getUserToken(): " + Newton.getSharedInstance().getUserToken());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Settings.setUserExpire(docomoUser.utcExpirationUnixTime);
                        KimStaticConfig.INSTANCE.notifyUserChanged();
                        startNext(thirdPartAppId);
                    }

                    @Override
                    public void onFailure(NewtonError newtonError) {
                        Log.d(TAG, newtonError.getInfo());
                        startNext(thirdPartAppId);
                    }
                });
            }
        } catch (Exception e) {
            // If any Dcb call throws synchronously, the flow still continues with the same app id.
            e.printStackTrace();
            startNext(thirdPartAppId);
        }
    }

    /**
     * A null app id means the app opens normally, and the launch intent may carry a promo URI or a
     * push target. A non-null id replaces the launch intent with one that carries only that id.
     */
    private void startNext(String thirdPartAppId) {
        Intent intent = getIntent();
        // Only this null-id path tracks the app as opened and looks at promo codes. Third-party
        // launches skip both.
        if(null == thirdPartAppId) {
            TrackerEvents.trackKimOpened(this, null);
            // Returns null unless the intent's data URI uses the app's scheme and carries both a
            // token and an offer.
            PromoCode promoData = getPromoDataFromIntent(intent);
            if (promoData != null) {
                if(promotionController == null) {
                    promotionController = new PromotionController(this);
                }
                // getPromoDataFromIntent sets a result only when token and offer are both present,
                // so any PromoCode it returns passes this check.
                if(promoData.getResult() != null && promoData.getResult().getOffer() != null
                        && promoData.getResult().getToken() != null) {
                    runOnUiThread(() -> {
                        String message = getString(R.string.promotion_checking_in_progress);
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    });
                    // From here on, navigation waits for the promotion callbacks. onCheckSucceed
                    // goes on to startBurn, and the failure and burn callbacks call
                    // prepareNextActivityAndFinish.
                    promotionController.checkPromotion(this, promoData);
                    TrackerEvents.trackLogic(this, "checkPromotion", "");
                } else {
                    prepareNextActivityAndFinish(intent);
                }
            } else {
                prepareNextActivityAndFinish(intent);
            }
        } else {
            // The new intent has no "appname" extra, so prepareNextActivityAndFinish takes its
            // appid branch and opens the app with type "APP".
            Intent newIntent = new Intent();
            newIntent.putExtra("appid", thirdPartAppId);
            prepareNextActivityAndFinish(newIntent);
        }
    }

    /**
     * A successful check leads straight to the burn. Navigation is deferred again until
     * onBurnSucceed or onBurnFailed.
     */
    @Override
    public void onCheckSucceed(PromoCode promoCode) {
        promotionController.startBurn(this, promoCode);
    }

    /**
     * On a failed check the user sees an error toast, and startup continues with the original
     * launch intent.
     */
    @Override
    public void onCheckFailed(PromoCode promoCode, final int errorCode) {
        // Toasts are posted to the UI thread because this code makes no assumption about which
        // thread PromotionController calls back on.
        runOnUiThread(() -> errorCheckString(errorCode));
        prepareNextActivityAndFinish(getIntent());
    }

    /**
     * Maps a promotion error code to a toast. Codes 2, 10404, 10409 and 10498 show the
     * offer-not-found message, and 501 shows the already-active message. Any other code, such as
     * 500, shows the generic message.
     */
    private void errorCheckString(int errorCode) {
        String strErrorMessage;
        switch(errorCode) {
            case 2 :
            case 10404 :
            case 10409 :
            case 10498 :strErrorMessage = getString(R.string.errorPromotionOfferNotFound);
                Toast.makeText(getApplicationContext(), strErrorMessage, Toast.LENGTH_LONG).show();
                break;
            case 501 : strErrorMessage = getString(R.string.errorPromotionAlreadyActive);
                Toast.makeText(getApplicationContext(), strErrorMessage, Toast.LENGTH_LONG).show();
                break;
            default :strErrorMessage = getString(R.string.errorPromotionGeneric);
                Toast.makeText(getApplicationContext(), strErrorMessage, Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * After a successful burn, the success toast is queued on the UI thread and navigation
     * continues with the launch intent.
     */
    @Override
    public void onBurnSucceed(PromoCode promoCode) {
        runOnUiThread(() -> {
            String message = getString(R.string.promotionOk);
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        });
        prepareNextActivityAndFinish(getIntent());
    }

    /**
     * Same handling as onCheckFailed, and it shares the same code-to-message mapping.
     */
    @Override
    public void onBurnFailed(PromoCode promoCode, final int errorCode) {
        runOnUiThread(() -> errorCheckString(errorCode));
        prepareNextActivityAndFinish(getIntent());
    }

    /**
     * Routes to home. An "appname" extra opens that app or video through the home activity.
     * Otherwise a non-empty "appid" extra opens a third-party app. Otherwise plain home is opened.
     * A null intent, or any exception, falls back to plain home.
     */
    private void prepareNextActivityAndFinish(Intent intent) {
        try {
            if (intent != null) {
                // The "appname" branch is checked first, so an intent that has both extras is
                // treated as a push for the named app.
                if (intent.getStringExtra("appname") != null) {
                    Intent appIntent = new Intent();
                    appIntent.putExtra("house", intent.getStringExtra("house"));

                    String appname = intent.getStringExtra("appname");

                    // Used only for tracking. A push with title "Song" and appname "abc" is
                    // tracked as "Song(abc)", and a push without a title as "No title(abc)".
                    String title = "No title";
                    if (intent.getStringExtra("title") != null)
                        title = intent.getStringExtra("title");

                    String type = intent.getStringExtra("type");
                    boolean autopush = intent.getBooleanExtra("autopush", false);
                    boolean ishtml5 = intent.getBooleanExtra("ishtml5", false);
                    TrackerEvents.trackPushOpen(this, autopush, title + "(" + appname + ")");

                    appIntent.putExtra("appname", appname);
                    // ishtml5 overrides whatever type was sent, which makes the home activity
                    // treat the app as an HTML5 web view.
                    if (ishtml5) {
                        appIntent.putExtra("type", "html5"); //HTML5 webview
                    } else {
                        appIntent.putExtra("type", type);
                    }
                    // The case-insensitive match means "VIDEO" also qualifies. The appname itself
                    // then serves as the video id.
                    if (type != null && type.equalsIgnoreCase("video")) {
                        appIntent.putExtra("videoid", appname);
                    }
                    handleStartPopupAppIntent(appIntent);
                } else if (intent.getExtras().getString("appid") != null && !intent.getExtras().getString("appid").equals("")) {
                    Intent thirdPartPush = new Intent();
                    thirdPartPush.putExtra("house", intent.getStringExtra("house"));
                    thirdPartPush.putExtra("appname", intent.getExtras().getString("appid"));
                    thirdPartPush.putExtra("type", "APP");
                    handleStartPopupAppIntent(thirdPartPush);
                } else {
                    // This is reached, for example, when the launch intent has extras but neither
                    // an appname nor a non-empty appid.
                    startHome(null);
                }
            } else {
                startHome(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            startHome(null);
        }
    }

    /* --------------------------------  HOME  ---------------------------------- */
    private void startHome(Intent intent) {
        // started makes the launch happen once. Later calls from a second init trigger or a late
        // callback do nothing.
        if(!started) {
            try {
                // If the current layout, such as the video one, has no loader view, findViewById
                // returns null and the empty catch absorbs the exception.
                findViewById(R.id.loader).setVisibility(View.GONE);
            } catch (Exception e) {
            }
            Log.d("TEST11 LOGIN", "STARTING MAIN");
            // Without a target intent, plain home is opened with "lock" set to false.
            startActivity(intent == null ? new Intent(getBaseContext(), KidRoomMainFloorActivity.class).putExtra("lock", false) : intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            // started is set before finish so that any callback still pending cannot launch home a
            // second time.
            started = true;
            finish();
        }
    }

    /**
     * Copies six extras (type, appname, pushAction, url, videoid and house) from the given intent
     * into an intent for KidRoomMainFloorActivity and launches it through startHome. Extras the
     * source lacks are passed as null.
     */
    private void handleStartPopupAppIntent(Intent intent) {
        try {
            Intent appIntent = new Intent(getBaseContext(), KidRoomMainFloorActivity.class);
            appIntent.putExtra("type", intent.getStringExtra("type"));
            appIntent.putExtra("appname", intent.getStringExtra("appname"));
            appIntent.putExtra("pushAction", intent.getStringExtra("pushAction"));
            appIntent.putExtra("url", intent.getStringExtra("url"));
            appIntent.putExtra("videoid", intent.getStringExtra("videoid"));
            appIntent.putExtra("house", intent.getStringExtra("house"));
            // Clearing the activity intent means any later getIntent here returns null. Another
            // pass through prepareNextActivityAndFinish would then take the plain-home branch
            // instead of repeating the push.
            setIntent(null);
            startHome(appIntent);
        } catch (Exception e) {
            e.printStackTrace();
            startHome(null);
        }
    }

    /* -------------------------------  OVERRIDE  ------------------------------ */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /* ---------------------------------  promo code --------------------------------  */
    private PromoCode getPromoDataFromIntent(Intent intent) {

        // Builds a PromoCode only from a data URI whose scheme equals the kidzinmind_scheme
        // string. The query parameter names also come from string resources.
        PromoCode promoCode = null;
        if (intent == null) {
            return null;
        }

        // A launch without a data URI, such as a normal tap on the app icon, returns null and
        // skips the promotion flow.
        Uri uri = intent.getData();

        if (uri != null && uri.getScheme().equals(getString(R.string.kidzinmind_scheme))) {
            String token = uri.getQueryParameter(getString(R.string.token));
            String offer = uri.getQueryParameter(getString(R.string.offer));
            promoCode = new PromoCode();
            // Both parameters are required. For example, a URI with a token but no offer gives
            // null, so startNext goes straight to prepareNextActivityAndFinish.
            if (token == null || offer == null) {
                promoCode = null;
            } else {
                promoCode.setResult(new PromoCode.PromoResult());
                promoCode.getResult().setToken(token);
                promoCode.getResult().setOffer(offer);
            }
        }

        return promoCode;
    }
}
