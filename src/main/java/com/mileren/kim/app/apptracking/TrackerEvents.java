/*
 * Sends named analytics events for app, content, video, purchase, push and screen actions to the
 * tracker supplied by the application object. Most public methods fill a JSONObject of properties,
 * then call track(name), sometimes relatedTo or timed, then with(props) and execute() on the
 * TrackerInterface that getEventTracker obtains by casting the application context to KimApp. Most
 * methods catch a JSONException from building properties, print it, and still send the event with
 * whatever properties were added. No state is kept here. Video playback depends on a START call
 * being followed later by an END call with the same event name.
 */
package com.mileren.kim.app.apptracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.mileren.kim.app.KimApp;
import com.mileren.kim.app.entities.VideoInfo;
import com.mileren.kim.app.preferences.Settings;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackerEvents {

    /**
     * Limits how deep searchTitle looks for a label. searchTitle decrements before checking, so
     * with 2 a FrameLayout's children are checked, and the children of a child FrameLayout too,
     * but nothing deeper.
     */
    private static final int MAX_DEPTH_TEXT_SEARCH = 2;

    /**
     * Gives the current time in UTC to the second, with no zone suffix and no milliseconds. A new
     * SimpleDateFormat is built per call because instances of that class are not thread-safe.
     */
    private static String now(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(new Date());
    }

    private static Application getApplicationState(Context context)
    {
        // Always goes through the application context, so an Activity or any other Context passed
        // in resolves to the same Application object.
        return (Application) context.getApplicationContext();
    }

    private static TrackerInterface getEventTracker(Context context)
    {
        // Every tracking method goes through here, so context must be non-null, and the
        // application class must be KimApp or the cast throws ClassCastException.
        return ((KimApp) getApplicationState(context)).getEventTracker();
    }

    /**
     * Sends Promo with a single type property. On Android's org.json, put with a null value
     * removes the key, so a null type sends the event with no properties.
     */
    public static void trackPromo(Context context, String type)
    {
        JSONObject props = new JSONObject();
        try {
            props.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getEventTracker(context).track("Promo").with(props).execute();
    }

    //custom_promo_codes
    public static void trackCustomPromoCodePromotion(Context context, String customPromoCodes)
    {
        JSONObject props = new JSONObject();
        try {
            props.put("code", customPromoCodes);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getEventTracker(context).track("CustomPromoCodePromotion").with(props).execute();
    }

    public static void trackPromoResult(Context context, boolean status)
    {
        JSONObject props = new JSONObject();

        // The event name comes from the flag: true gives PromoOK and false gives PromoERROR. The
        // empty props object is still attached.
        getEventTracker(context).track("Promo"+(status?"OK":"ERROR")).with(props).execute();
    }

    public static void trackKimInstall(Context context, String firstUse)
    {
        JSONObject props = new JSONObject();
        try {
            // referral is always an empty string here, while trackKimOpened substitutes self for a
            // missing referral.
            props.put("referral", "");
            props.put("firstUse", firstUse );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getEventTracker(context).track("Kim_install").with(props).execute();
    }

    public static void trackViralComment(Context context)
    {
        getEventTracker(context).track("Comment_Share").execute();
    }

    public static void trackInAppView(Context context, String view)
    {
        JSONObject props = new JSONObject();
        try{
            props.put("view", view);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getEventTracker(context).track("InApp View").with(props).execute();
    }

    public static void trackInAppStart(Context context, String view)
    {
        JSONObject props = new JSONObject();
        try{
            props.put("view", view);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getEventTracker(context).track("InApp Start").with(props).execute();
    }

    public static void trackInAppSkip(Context context)
    {
        getEventTracker(context).track("InApp Skip").execute();
    }

    public static void trackCategory(Context context, String category)
    {
        JSONObject props = new JSONObject();
        try{
            props.put("Name", category);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getEventTracker(context).track("Category").with(props).execute();
    }

    public static void trackKimOpened(Context context, String referral)
    {
        JSONObject props = new JSONObject();
        try{
            // A null referral is recorded as self, so the referral key is always present on
            // KIM_Opened.
            if(referral != null) {
                props.put("referral", referral);
            } else
            {
                props.put("referral", "self");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getEventTracker(context).track("KIM_Opened").with(props).execute();
    }

    public static void trackContent(Context context, String packageName, String categoryId, String name)
    {
        JSONObject props = new JSONObject();
        try{
            // This event uses the keys Category_ID and Name_Content, while the download, launch
            // and interest events use CategoryID and Content_name. Renaming either set changes
            // what is recorded for that event.
            props.put("Content_ID", packageName);
            props.put("Category_ID", categoryId);
            props.put("Name_Content", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getEventTracker(context).track("Content").with(props).execute();
    }

    public static void trackInitiateDownload(Context context, String packageName, String categoryId , String name)
    {
        JSONObject props = new JSONObject();
        try{
            props.put("Content_ID", packageName);
            props.put("CategoryID", categoryId);
            props.put("Content_name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getEventTracker(context).track("App_Initiate Download").with(props).execute();
    }

    public static void trackAppLaunched(Context context, String pkg, String categoryID, String name, String launchFrom)
    {
        JSONObject props = new JSONObject();
        try{
            props.put("Content_ID", pkg);
            props.put("CategoryID", categoryID);
            props.put("Content_name", name);
            // launch_from is added on top of the three content keys that trackInitiateDownload and
            // trackAppInterest also send.
            props.put("launch_from", launchFrom);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        getEventTracker(context).track("App_Launched").with(props).execute();
    }

    public static void trackSetHomeWizard(Context context)
    {
        getEventTracker(context).track("Set Home Initiate").execute();
    }

    public static void trackAppInterest(Context context, String packageName, String categoryId, String name)
    {
        JSONObject props = new JSONObject();
        try{
            props.put("Content_ID", packageName);
            props.put("CategoryID", categoryId);
            props.put("Content_name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getEventTracker(context).track("App_Interest").with(props).execute();
    }

    public static void trackAppDeleted(Context context, String categoryId, String packageName, String name, List<String> installedPackages)
    {
        JSONObject props = new JSONObject();
        try{
            // These are the same three keys as App_Installed, put in the same order.
            props.put("CategoryID", categoryId);
            props.put("Content_ID", packageName);
            props.put("Content_name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getEventTracker(context).track("App_Deleted").with(props).execute();
    }

    public static void trackInAppDone(Context context, String sku)
    {
        JSONObject props = new JSONObject();
        try{
            props.put("productName", sku );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getEventTracker(context).track("InApp Done").with(props).execute();
    }

    public static void trackInAppRecurrent(Context context, String sku)
    {
        JSONObject props = new JSONObject();
        try{
            props.put("productName", sku );
            String skuParam = sku != null ? sku : "";
            try {
                Bundle fbparams = new Bundle();
                fbparams.putString("productName", "recurrent_" + skuParam);
            } catch (Exception e) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON carries productName as the raw sku, so a null sku leaves the key out of InApp
        // Recurrent.
        getEventTracker(context).track("InApp Recurrent").with(props).execute();
    }

    public static void trackBabyModeActivated(Context context, int selctedTimeItem, boolean isUnlockedLimit)
    {
        JSONObject props = new JSONObject();
        try{
            props.put("Baby Mode Activated", "unlimited");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getEventTracker(context).track("Baby_Mode_Activated").with(props).execute();
    }

    public static void trackHomeScreenSet(Context context)
    {
        getEventTracker(context).track("set_home_complete").execute();
    }

    public static void trackBabyModeOff(Context context)
    {
        getEventTracker(context).track("baby_mode_off").execute();
    }

    public static void trackTimeLimitSet(Context context, int selctedTimeItem) {

        JSONObject props = new JSONObject();
        try {
            // Maps menu positions 1 to 4 to interval labels; for example, 3 records 30 minutes.
            // Any other value, including 0, adds nothing, and time_limit_set is then sent with
            // empty properties.
            switch (selctedTimeItem) {
                case 1:
                    props.put("time_limit_interval", "5 minutes");
                    break;
                case 2:
                    props.put("time_limit_interval", "15 minutes");
                    break;
                case 3:
                    props.put("time_limit_interval", "30 minutes");
                    break;
                case 4:
                    props.put("time_limit_interval", "1 hour");
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getEventTracker(context).track("time_limit_set").with(props).execute();
    }

    public static void trackTimeLimitUnlock(Context context)
    {
        getEventTracker(context).track("time_limit_unlock").execute();
    }

    public static void trackSetReward(Context context)
    {
        getEventTracker(context).track("set_reward").execute();
    }

    public static void trackRewardAchieved(Context context) {
        getEventTracker(context).track("reward_achieved").execute();
    }

    public static void trackKidzawardNotifications(Context context, boolean isNotificanActive) {

        JSONObject props = new JSONObject();
        try{
            // Stored as a JSON boolean, not as a string.
            props.put("notification_active", isNotificanActive);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getEventTracker(context).track("kidzaward_notifications").with(props).execute();
    }

    public static void trackAppInstalled(Context context, String categoryId, String packageName, String name, List<String> installedPackages)
    {
        // Returns without sending anything while Settings reports a database upgrade in progress.
        if(Settings.isDbUpgrading()) return;
        JSONObject props = new JSONObject();
        try{
            props.put("CategoryID", categoryId);
            props.put("Content_ID", packageName);
            props.put("Content_name", name );
            // Adds Frist App with the current UTC time only when the list holds exactly 3
            // packages. installedPackages must be non-null, because only JSONException is caught
            // here.
            if(installedPackages.size() == 3) props.put("Frist App", now());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getEventTracker(context).track("App_Installed").with(props).execute();
    }

    public static void trackVideoCollection(Context context, boolean isBabyMode)
    {
        JSONObject props = new JSONObject();
        try{
            // babymode is sent as a JSON boolean.
            props.put("babymode", isBabyMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getEventTracker(context).track("VideoCollection").with(props).execute();
    }

    public static void trackVideoPlay(Context context, VideoInfo videoInfo)
    {
        JSONObject props = new JSONObject();
        try{
            props.put("videoTitle", videoInfo.getTitle());
            props.put("videoProducer", videoInfo.producer);
            props.put("videoId", videoInfo.content_id);
            props.put("videoName", videoInfo.name);
            props.put("elasticId", videoInfo.elastic_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends two events. VideoContent is linked to elastic_id through relatedTo, and
        // VideoPlayback is started as a timed event. trackVideoStop closes it with timed(END),
        // so both must keep the same event name. videoInfo must be non-null.
        getEventTracker(context)
                .track("VideoContent")
                .relatedTo(videoInfo.elastic_id)
                .with(props).execute();
        getEventTracker(context)
                .track("VideoPlayback")
                .timed(TrackerInterface.START)
                .with(props).execute();
    }

    public static void trackVideoStop(Context context, VideoInfo videoInfo)
    {
        JSONObject props = new JSONObject();
        try{
            // videoTitle is taken from the name field here, while trackVideoPlay uses getTitle(),
            // so the two events can carry different titles for one video. videoName and elasticId
            // are not sent on stop.
            props.put("videoTitle", videoInfo.name);
            props.put("videoProducer", videoInfo.producer);
            props.put("videoId", videoInfo.content_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // END on the same VideoPlayback name closes the timed event that trackVideoPlay started
        // with START. videoInfo must be non-null.
        getEventTracker(context)
                .track("VideoPlayback")
                .timed(TrackerInterface.END)
                .with(props).execute();
    }

    public static void trackViralLater(Context context)
    {
        getEventTracker(context).track("ShareLater").execute();
    }

    public static void trackViralApp(Context context, String packageName, String categoryId, String name)
    {
        JSONObject props = new JSONObject();
        try{
            // App_Share uses its own keys (app, categoryid, title) rather than the Content_ID set
            // used by the other app events.
            props.put("app", packageName);
            props.put("categoryid", categoryId);
            props.put("title", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getEventTracker(context).track("App_Share").with(props).execute();
    }

    public static void trackAccountUnsub(Context context)
    {
        getEventTracker(context).track("Unsub Click").execute();
    }

    public static void trackReferrer(Context context, String referrer)
    {
        try {
            // put returns the same JSONObject, which lets the properties be built inline. Because
            // the send sits inside the try, a JSONException skips the event entirely instead of
            // sending it bare.
            getEventTracker(context).track("direct_play_referrer").with(new JSONObject().put("referrer", referrer)).execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackPushShow(Context context, boolean autopush, String id)
    {
        JSONObject props = new JSONObject();
        try{
            // autopush goes out as a boolean and id as given; a null id leaves its key out.
            props.put("autopush",autopush);
            props.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getEventTracker(context).track("Push_Show").with(props).execute();
    }

    public static void trackPushOpen(Context context, boolean autopush, String id)
    {
        JSONObject props = new JSONObject();
        try{
            props.put("autopush",autopush);
            props.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getEventTracker(context).track("Push_Open").with(props).execute();
    }

    public static void trackScreenView(final Activity act)
    {
        JSONObject props = new JSONObject();
        try{
            // screen_name is the activity's simple class name. The send sits inside the try, so a
            // JSONException here skips the event.
            props.put("screen_name", act.getClass().getSimpleName());
            getEventTracker(act.getApplicationContext()).track("screenview").with(props).execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works out the context and screen from an argument of any type. A View whose context is an
     * Activity gives the activity name and a searched title. An Activity gives its name. Any other
     * Context or object falls back to its own or the Settings application context, with no
     * screen_name. Every exception is caught and printed, so a failed lookup or send never reaches
     * the caller.
     */
    public static void trackTouch(final Object view, final String tag)
    {
        try {
            JSONObject props = new JSONObject();
            Context context = null;
            String title = "";
            if (view instanceof View && ((View) view).getContext() != null && ((View) view).getContext() instanceof Activity) {
                Activity activity = (Activity) ((View) view).getContext();
                props.put("screen_name", activity.getClass().getSimpleName());
                title = searchTitle((View) view, MAX_DEPTH_TEXT_SEARCH);

                // The view's own Activity context is passed on; getEventTracker still resolves it
                // to the application.
                context = ((View) view).getContext();
            } else if (view instanceof Activity){
                Activity activity = (Activity) view;
                props.put("screen_name", activity.getClass().getSimpleName());
                context = activity.getApplicationContext();
            } else {

                if (view instanceof Context){
                    context = ((Context) view).getApplicationContext();
                } else {
                    // Settings.getContext() must return a non-null context here, or the
                    // NullPointerException is caught and nothing is sent.
                    context = Settings.getContext().getApplicationContext();
                }

            }
            // title starts as an empty string, so the Activity and Context paths give tag("). It
            // is null only when searchTitle finds nothing, and then the tag is sent alone. For
            // example, tag ok on a FrameLayout with a child TextView reading Play gives
            // ok("Play").
            props.put("view_name", tag + (title != null ? "(\"" + title + "\")" : ""));
            getEventTracker(context).track("touchview").with(props).execute();
        } catch(Exception ee)
        {
            ee.printStackTrace();
        }
    }

    /**
     * Returns the first text found. For a FrameLayout it walks the children in order and stops at
     * the first that yields a label, descending into other children while depth remains. Any other
     * view yields its own text when it is a TextView or a button. Returns null when nothing is
     * found, and also for an empty FrameLayout.
     */
    private static String searchTitle(View view, int depth)
    {
        String title = null;

        // Depth is used up before any check, so a call made with depth 1 inspects this view and
        // its direct children but never recurses.
        --depth;

        if (view instanceof FrameLayout)
        {
            FrameLayout fl = (FrameLayout) view;
            for (int k=0; k<fl.getChildCount(); k++)
            {
                View child = fl.getChildAt(k);
                if(child instanceof TextView)
                {
                    title = ((TextView) child).getText().toString();
                    break;
                } else if ( child instanceof AppCompatButton)
                {
                    title = ((AppCompatButton) view).getText().toString();
                    break;
                } else if(view instanceof Button)
                {
                    title = ((Button) view).getText().toString();
                    break;
                } else
                {
                    // Only children that are not text views are descended into, and a found title
                    // ends the loop early.
                    if(depth > 0) {
                        title = searchTitle(child, depth);
                        if (title != null) break;
                    }
                }
            }
        } else
        {
            if(view instanceof TextView)
            {
                title = ((TextView) view).getText().toString();
            } else if(view instanceof Button)
            {
                title = ((Button) view).getText().toString();
            } else if(view instanceof AppCompatButton)
            {
                title = ((AppCompatButton) view).getText().toString();
            }
        }

        return title;
    }

    public static void trackLog(Context context, int level, String tag, String msg)
    {
        // Nothing is built or sent unless Settings reports that verbose tracking is on.
        if(Settings.isVerboseTracking()) {
            String levelStr = "";
            // Maps the android.util.Log priority constants to their names; any other integer
            // becomes UNKNOWN.
            if (level == android.util.Log.VERBOSE)
                levelStr = "VERBOSE";
            else if (level == android.util.Log.DEBUG)
                levelStr = "DEBUG";
            else if (level == android.util.Log.INFO)
                levelStr = "INFO";
            else if (level == android.util.Log.WARN)
                levelStr = "WARN";
            else if (level == android.util.Log.ERROR)
                levelStr = "ERROR";
            else if (level == android.util.Log.ASSERT)
                levelStr = "ASSERT";
            else
                levelStr = "UNKNOWN";

            JSONObject props = new JSONObject();
            try {
                props.put("log_tag", tag);
                props.put("log_severity", levelStr);
                props.put("log_value", msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The application context is passed explicitly, and context must be non-null.
            getEventTracker(context.getApplicationContext()).track("applog").with(props).execute();
        }
    }

    public static void trackLogic(Context context, String view_name, String view_name_info){


        JSONObject props = new JSONObject();
        try {
            // Adds screen_name first, depending on the context type; a null context is tolerated
            // here.
            setScreenNameFromContext(context, props);

            // Null arguments are left out rather than sent. Any exception, including a null
            // context at getApplicationContext, is caught and printed, and no event is sent.
            if (view_name != null) props.put("view_name", view_name);
            if (view_name_info != null) props.put("view_name_info", view_name_info);
            getEventTracker(context.getApplicationContext()).track("applogic").with(props).execute();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    public static void trackException(Context context, Exception e, String view_name_info){


        JSONObject props = new JSONObject();
        try {
            // A null exception or null message is replaced by a placeholder string, so error and
            // stack_trace are always present. Arrays.toString flattens the stack frames into one
            // bracketed, comma-separated string.
            props.put("error", (e != null && e.getMessage() != null) ? e.getMessage() : "empty exception message");
            props.put("view_name_info", view_name_info);
            props.put("stack_trace", (e != null && e.getStackTrace() != null) ? Arrays.toString(e.getStackTrace()) : "no stack trace");

        } catch (Exception ee) {
            ee.printStackTrace();
        }
        // The send sits outside the try, so the event goes out even if building the properties
        // fails. context must be non-null.
        getEventTracker(context.getApplicationContext()).track("EXCEPTION").with(props).execute();
    }

    /**
     * Sets screen_name only for an Activity (its simple class name) or an Application (a fixed
     * marker). Any other context, or null, leaves it unset.
     */
    private static void setScreenNameFromContext(Context context, JSONObject props) throws JSONException {
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            props.put("screen_name", activity.getClass().getSimpleName());
        }
        else if (context != null && context instanceof Application) {
            props.put("screen_name", "**Application**");
        }

    }

    /**
     * Only the four known keys, matched without regard to case, are recorded, under the spelling
     * shown. Any other key sends Menu_Switch with no properties. A null key throws
     * NullPointerException, and a JSONException is passed on to the caller.
     */
    public static void menu_switch(Context context, String key, boolean value) throws JSONException {

        JSONObject props = new JSONObject();
        if (key.equalsIgnoreCase("download_videos")) {
            props.put("download_videos", value);
        } else if (key.equalsIgnoreCase("download_only_in_wifi")) {
            props.put("download_only_in_wifi", value);
        } else if (key.equalsIgnoreCase("streaming_on_wi-fi_only")) {
            props.put("streaming_on_wi-fi_only", value);
        } else if (key.equalsIgnoreCase("streaming_notify_mobile_data")){
            props.put("streaming_notify_mobile_data", value);
        }
        getEventTracker(context).track("Menu_Switch").with(props).execute();
    }

    public static void alert_networkdata(Context context, String message){

        JSONObject props = new JSONObject();
        try {
            // The user's choice string is sent unchanged; a null one leaves choice out.
            props.put("choice", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getEventTracker(context).track("Alert_Networkdata").with(props).execute();
    }

    public static void save_babyprofile(Context context ) {

        getEventTracker(context).track("Save_BabyProfile").execute();
    }

    public static void choose_avatar(Context context) {
        getEventTracker(context).track("Choose_Avatar").execute();
    }

    public static void open_menu_item(Context context, String message) {

        JSONObject props = new JSONObject();
        try {
            // The menu item label is sent as given under menu_item.
            props.put("menu_item", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getEventTracker(context).track("Open_Menu_Item").with(props).execute();
    }

    public static void on_login_success(Context context) {
        getEventTracker(context).track("On_Login_Success").execute();
    }

    public static void share_album_file(Context context) {
        getEventTracker(context).track("Share_Album_File").execute();
    }

    public static void download_video(Context context) {
        getEventTracker(context).track("Download_Video").execute();
    }

    public static void select_babyprofile_from_home(Context context) {
        getEventTracker(context).track("Select_BabyProfile_From_Home").execute();
    }

    public static void trackUnityClick(Context context, String container, String content) {

        JSONObject props = new JSONObject();
        try {
            // Both values are sent as given, and a null one leaves its key out.
            props.put("container", container);
            props.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getEventTracker(context).track("Unity Click").with(props).execute();
    }

    public static void trackMigrationExpireDateFlow(Context context, Boolean fromLogin) {
        JSONObject props = new JSONObject();
        try {
            // The Boolean is boxed, so a null removes the key and the event then carries no
            // properties.
            props.put("fromLogin", fromLogin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getEventTracker(context).track("migrationExpireDateFlow").with(props).execute();
    }
}
