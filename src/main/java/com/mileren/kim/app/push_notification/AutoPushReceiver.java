/*
 * Posts one suggestion notification, for an app or a video, when a broadcast arrives while this
 * app is not in the foreground. onReceive opens the database and asks ApiUtils to refresh stored
 * configuration, handing it getAppToPushAndNotify as the first callback. That method picks an app
 * or video SuggestionController, whose onContentReceived override passes the result to the
 * matching build method. Both build methods get their intent, channel and text from
 * createNotification, then load a 64px icon with Glide and post from its callbacks through the
 * notificationManager field. Every push uses notification id 0, so a new one replaces the previous
 * one.
 */
package com.mileren.kim.app.push_notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mileren.kim.R;
import com.mileren.kim.app.Activity.LoginActivity;
import com.mileren.kim.app.api.ApiUtils;
import com.mileren.kim.app.api.api_entity.Content;
import com.mileren.kim.app.apptracking.TrackerEvents;
import com.mileren.kim.app.db.DBAdapter;
import com.mileren.kim.app.entities.Appz;
import com.mileren.kim.app.entities.VideoInfo;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import com.mileren.kim.app.parental_menu.ParentalMenuActivity;
import com.mileren.kim.app.util.JsonProp;
import com.mileren.kim.app.util.Utils;

import java.util.Calendar;

public class AutoPushReceiver extends BroadcastReceiver {

    /**
     * Every push uses this same request code, so each new PendingIntent matches the earlier one
     * instead of adding another. FLAG_UPDATE_CURRENT also replaces its extras.
     */
    private static final int PENDING_INTENT_CODE = 199;
    /**
     * Assigned at the start of each build method and read later inside the Glide callbacks, which
     * fire after the build method has returned.
     */
    private NotificationManager notificationManager;

    public AutoPushReceiver() {
        JsonProp.logd(AutoPushReceiver.class.getName(), "push receiver created");
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The check runs first, so nothing is suggested while this app's task is on top. A failing
        // check returns false and lets the push go on; with a null context the check throws inside
        // isInForeground, so the null test below is still reached.
        if(!isInForeground(context)){
            if(context == null){
                JsonProp.logd(AutoPushReceiver.class.getName(), "context is null!!! have you awakened the receiver in a wrong way?");
                return;
            }
            // Opened here because the build methods later record pushed items through DBAdapter.
            DBAdapter.open(context);

            JsonProp.logd("auto-push", "autopushreceived " + Calendar.getInstance().getTime());
            try {
                // The first lambda runs the suggestion step and the second does nothing. Any
                // exception this call throws synchronously is logged and the broadcast ends
                // without a push.
                ApiUtils.Companion.confInfoUpdateStorage(context, null, () -> getAppToPushAndNotify(context), () -> {});
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void getAppToPushAndNotify(Context context) {
        try {
            // A true result suggests an app, false a video.
            if(Utils.randomBoolean()){
                // The controller is not stored; results come back only through these overrides.
                // onItsNotTheRightTimeToSuggest only logs, so no notification is built in that
                // case.
                new SuggestionController(context, SuggestionController.TYPE_APP) {
                    @Override
                    protected void onItsNotTheRightTimeToSuggest() {
                        Log.d("AutoPushReceiver", "not right moment to send push");
                    }

                    @Override
                    public void onContentReceived(Context context, Content app, String packageName, String houseRuleId) {
                        // Wraps the received Content in Appz so the build method can read its
                        // package name, title, engine and icon.
                        Appz appz = new Appz(app);
                        buildAppNotificationAndNotify(context, appz, packageName, houseRuleId);
                    }
                };
            }else{
                new SuggestionController(context, SuggestionController.TYPE_VIDEO) {
                    @Override
                    protected void onItsNotTheRightTimeToSuggest() {
                        Log.d("AutoPushReceiver", "not right moment to send push");
                    }
                    @Override
                    public void onContentReceived(Context context, Content video, String videoId, String houseRuleId) {
                        // VideoInfo supplies the title and the image URLs used by the build
                        // method.
                        VideoInfo videoInfo = new VideoInfo(context, video);
                        buildVideoNotificationAndNotify(context, videoInfo, videoId, houseRuleId);
                    }
                };
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds an intent for LoginActivity carrying the video id under "appname", type VIDEO, the
     * title, the autopush flag and the house rule id, then posts the notification once an icon is
     * ready.
     */
    private void buildVideoNotificationAndNotify(Context context, final VideoInfo video, final String videoid, final String houseRuleId) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent resultIntent = new Intent(context, LoginActivity.class);
        resultIntent.putExtra("appname", videoid);
        resultIntent.putExtra("type", "VIDEO");
        resultIntent.putExtra("title", video.getTitle());
        resultIntent.putExtra("autopush", true);
        resultIntent.putExtra("house", houseRuleId);

        final NotificationCompat.Builder notificationBuilder = createNotification(video.getTitle(), resultIntent, context, context.getString(R.string.push_video_text));

        // Prefers the ratio1_5 image. When it is null or empty, ratio1 is used if present;
        // otherwise the original value is kept and handed to Glide as is.
        String imageToLoad = video.images.ratio1_5;
        if ((imageToLoad == null || imageToLoad.length() <= 0)){
            if(video.images.ratio1 != null)
                imageToLoad = video.images.ratio1;
        }

        try {
            // Asks Glide for a 64px bitmap to use as the large icon. The notification is posted
            // once that bitmap arrives, or with the launcher icon when no image can be loaded.
            Glide.with(context)
                    .asBitmap()
                    .load(imageToLoad)
                    .override(64)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            notificationBuilder.setLargeIcon(resource);
                            // Tracking and posting happen together, so the push is counted at the
                            // moment it is shown.
                            TrackerEvents.trackPushShow(context, true, video.getTitle() + "(" + videoid+")");
                            // Id 0 is shared with app pushes, so this replaces any earlier
                            // notification from this receiver.
                            notificationManager.notify(0, notificationBuilder.build());
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // Reuses onResourceReady with the launcher icon, so a failed load
                            // still posts and tracks the notification.
                            onResourceReady(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher), null);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
            // Runs right after the load is started, not in a callback, so the video is marked
            // pushed before the notification appears. It is skipped only when the Glide call
            // throws.
            DBAdapter.setVideoPushed(KimStaticConfig.INSTANCE.getHouse(), videoid);
        }catch (Exception e){
            // When starting the load throws, the notification is posted at once with the launcher
            // icon, and the video is not marked pushed.
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            TrackerEvents.trackPushShow(context, true, video.getTitle() + "(" + videoid+")");
            notificationManager.notify(0, notificationBuilder.build());
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the video case, but with type APP and the package name. The ishtml5 extra is
     * added only when the engine is exactly "html5".
     */
    private void buildAppNotificationAndNotify(Context context, Appz appz, final String packageName, final String houseRuleId) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent resultIntent = new Intent(context, LoginActivity.class);
        resultIntent.putExtra("appname", appz.getPackagename());
        resultIntent.putExtra("autopush", true);
        resultIntent.putExtra("type", "APP");
        resultIntent.putExtra("title", appz.getTitle());
        resultIntent.putExtra("autopush", true);
        resultIntent.putExtra("house", houseRuleId);
        if (appz.engine!=null && appz.engine.equals("html5"))
            resultIntent.putExtra("ishtml5", true);

        final NotificationCompat.Builder notificationBuilder = createNotification(appz.getTitle(), resultIntent, context, context.getString(R.string.push_text));


        Glide.with(context)
                .asBitmap()
                .load(appz.icon)
                .override(64)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // If setting the loaded bitmap throws, the launcher icon is used instead,
                        // so the post below still happens.
                        try {
                            notificationBuilder.setLargeIcon(resource);
                        }catch (Exception e){
                            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                        }
                        TrackerEvents.trackPushShow(context, true, appz.getPackagename());
                        notificationManager.notify(0, notificationBuilder.build());
                        // Unlike the video case, the app is marked pushed only here, after
                        // posting. This also covers a failed load, because onLoadFailed routes
                        // through this method.
                        DBAdapter.setPushed(KimStaticConfig.INSTANCE.getHouse(), packageName);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        onResourceReady(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher), null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Returns an unposted builder; the caller may replace its large icon before posting. The small
     * icon and default large icon are looked up by resource name at runtime, and getIdentifier
     * yields 0 when a name is not found.
     */
    private NotificationCompat.Builder createNotification(String title, Intent resultIntent, Context context, String body) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Back navigation from the opened screen follows the manifest parent chain of
        // ParentalMenuActivity, with the LoginActivity intent placed on top.
        stackBuilder.addParentStack(ParentalMenuActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        // From Android S on, a PendingIntent must declare its mutability, so FLAG_MUTABLE is added
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag |= PendingIntent.FLAG_MUTABLE;
        }
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(PENDING_INTENT_CODE, flag);
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("kid_ball", "drawable", context.getPackageName()));
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, getNotificationChannel(context))
                .setSmallIcon(context.getResources().getIdentifier("icon_kim_notification", "drawable", context.getPackageName()))
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body).setBigContentTitle(title))
                .setColor(context.getResources().getColor(R.color.notification_color))
                .setLargeIcon(largeIcon)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContentIntent(resultPendingIntent);
        // Auto-cancel removes the notification once it is tapped.
        notificationBuilder.setAutoCancel(true);
        return notificationBuilder;
    }

    /**
     * Compares the package of the top activity in the most recent running task with this app's
     * package. Any exception, such as an empty task list, leaves the result false.
     */
    private boolean isInForeground(final Context context) {
        boolean isInForeground = false;

        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName componentInfo = am.getRunningTasks(1).get(0).topActivity;
            isInForeground = componentInfo.getPackageName().equals(context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isInForeground;
    }

    /**
     * Returns the channel id from resources. On Android O and later it first registers a
     * low-importance channel with lights, a red light colour and a vibration pattern, using the
     * channel name string as the description; registering an existing id again on later calls
     * keeps settings the user changed.
     */
    public String getNotificationChannel(Context context) {
        NotificationManager notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = context.getString(R.string.default_notification_channel_id);
        CharSequence NOTIFICATION_CHANNEL_NAME = context.getString(R.string.notification_channel_name);
        String NOTIFICATION_CHANNEL_DESCRIPTION = context.getString(R.string.notification_channel_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel mChannel = new NotificationChannel(
                                                                    NOTIFICATION_CHANNEL_ID,
                                                                    NOTIFICATION_CHANNEL_NAME,
                                                                    importance);
            mChannel.setDescription(NOTIFICATION_CHANNEL_DESCRIPTION);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notifManager.createNotificationChannel(mChannel);
        }
        return NOTIFICATION_CHANNEL_ID;
    }

}
