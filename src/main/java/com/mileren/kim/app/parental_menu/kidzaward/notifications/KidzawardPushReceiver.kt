/*
 * Posts a reminder notification about pending rewards when the broadcast arrives, but only if the
 * app is not in the foreground and the Kidzaward preference is on. onReceive checks both
 * conditions, then getAppToPushAndNotify reads the rewards from the Room database and picks a
 * path: exactly one reward gives a notification with the child's name and a gift-type icon, more
 * than one gives generic text. Both paths build through createNotification and
 * getNotificationChannel and post with id 0, so a new notification replaces the previous one.
 * Every step catches and prints exceptions, so a failure drops the notification without crashing
 * the receiver.
 */
package com.mileren.kim.app.parental_menu.kidzaward.notifications

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.mileren.kim.R
import com.mileren.kim.app.Activity.LoginActivity
import com.mileren.kim.app.apptracking.TrackerEvents
import com.mileren.kim.app.kimstatic.KimStaticConfig
import com.mileren.kim.app.parental_menu.ParentalMenuActivity
import com.mileren.kim.app.preferences.PreferenceValues
import com.mileren.kim.app.room.RoomDatabase
import com.mileren.kim.app.room.entity.ChildReward
import com.mileren.kim.app.room.entity.GiftType
import com.mileren.kim.app.util.JsonProp
import java.util.Calendar

class KidzawardPushReceiver : BroadcastReceiver() {

    /**
     * Set again from KimStaticConfig on every getAppToPushAndNotify call, so any earlier value is
     * never reused.
     */
    var db: RoomDatabase? = null
    /**
     * Fetched again before each notify call; it only keeps the manager from the last notification
     * built.
     */
    private var notificationManager: NotificationManager? = null
    private val KIDZAWARD_PENDING_INTENT_CODE = 200

    init {
        JsonProp.logd(KidzawardPushReceiver::class.java.name, "kidzaward push receiver created")
    }

    /**
     * Both checks must pass before anything is read from the database; an exception from either is
     * printed and the broadcast is otherwise ignored.
     */
    override fun onReceive(context: Context, intent: Intent) {
        try {
            // isInForeground returns false on any error, so failing to detect the foreground leads
            // to the notification being shown.
            if (!isInForeground(context)) {
                val kidzawardInUse = PreferenceValues.isKidzawardInUse(context)
                if(kidzawardInUse){
                    JsonProp.logd("auto-push","kidzaward autopushreceived "+Calendar.getInstance().time)
                    getAppToPushAndNotify(context)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getAppToPushAndNotify(
        context: Context
    ) {
        try {
            //apro la conn col db
            db = KimStaticConfig.getRoomDb()
            //prendo la lista di rewards già disblocate che il genitore può riscattare per i figli
            val rewardList = db!!.childRewardDao().getAllRewardNotAchived()
            // An empty list posts nothing.
            if (rewardList.isNotEmpty()) {
                //se c'è una sola reward mando 1 notifica per quel figlio
                if (rewardList?.size == 1) {
                    val childReward = rewardList[0]
                    // Any missing link (null childId, no child row, null name) throws inside this
                    // block and falls back to the placeholder string, e.g. a reward whose child
                    // was deleted still notifies with the generic name.
                    val childName = try {
                        db!!.childDao().findById(childReward.childId!!)!!.name!!.uppercase()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        context.getString(R.string.kidzaward_push_child_name_placeholder)
                    }
                    buildSingleChildNotificationAndNotify(context, childName, childReward)
                }
                //se c'è più di una reward mando 1 notifica col testo generico
                else {
                    // This path is taken for two or more rewards, even when they all belong to the
                    // same child.
                    buildMultiChildNotificationAndNotify(context)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildSingleChildNotificationAndNotify(context: Context, childName: String, childReward: ChildReward) {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val resultIntent = Intent(context, LoginActivity::class.java)
        val notificationTitle = context.getString(R.string.kidzaward_push_title)
        // Produces text such as "<kidzaward_push_text> ANNA!", with the name upper-cased above.
        val notificationText = context.getString(R.string.kidzaward_push_text) + " " + childName + "!"
        val builder: NotificationCompat.Builder = createNotification(
            notificationTitle,
            resultIntent,
            context,
            notificationText
        )
        // Only these five gift types set a large icon; any other value, including null, leaves the
        // notification with just the small icon.
        when(childReward.giftType){
            GiftType.ART -> builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.kidzaward_reward_art))
            GiftType.BUILDING -> builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.kidzaward_reward_building))
            GiftType.TEDDYBEAR -> builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.kidzaward_reward_bear))
            GiftType.VIDEOGAME -> builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.kidzaward_reward_videogame))
            GiftType.GIFT -> builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.kidzaward_reward_gift))
            else -> {}
        }
        TrackerEvents.trackPushShow(context,true,"kidzaward childId:"+childReward.childId)
        // Id 0 is shared with the multi-reward path, so each post replaces the earlier Kidzaward
        // notification.
        notificationManager!!.notify(0, builder.build())
    }

    private fun buildMultiChildNotificationAndNotify(context: Context) {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val resultIntent = Intent(context, LoginActivity::class.java)
        val notificationTitle = context.getString(R.string.kidzaward_push_title)
        val notificationText = context.getString(R.string.kidzaward_push_text_generic)
        val builder: NotificationCompat.Builder = createNotification(
            notificationTitle,
            resultIntent,
            context,
            notificationText
        )
        // The generic notification always uses the gift icon whatever types the rewards have.
        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.kidzaward_reward_gift))
        TrackerEvents.trackPushShow(context,true,"kidzaward kids notification")
        notificationManager!!.notify(0, builder.build())
    }

    /**
     * Wraps the given intent in a back-stack PendingIntent so that tapping opens it above the
     * parents declared for ParentalMenuActivity, then applies the shared title, text, colour and
     * auto-cancel settings.
     */
    private fun createNotification(
        notificationTitle: String,
        notificationIntent: Intent,
        context: Context,
        notificationText: String
    ): NotificationCompat.Builder {
        // The stack builder object will contain an artificial back stack for the
        // started Activity.
        // This ensures that navigating backward from the Activity leads out of
        // your application to the Home screen.
        val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(context)
        // Adds the back stack
        stackBuilder.addParentStack(ParentalMenuActivity::class.java)
        // Adds the Intent to the top of the stack
        stackBuilder.addNextIntent(notificationIntent)
        // Gets a PendingIntent containing the entire back stack

        val resultPendingIntent: PendingIntent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android S a mutability flag must be given explicitly; the fixed request code
            // makes each call refer to the same PendingIntent.
            stackBuilder.getPendingIntent(KIDZAWARD_PENDING_INTENT_CODE, PendingIntent.FLAG_MUTABLE)
        }else {
            stackBuilder.getPendingIntent(KIDZAWARD_PENDING_INTENT_CODE, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // The small icon is resolved by name at runtime; getIdentifier returns 0 when no drawable
        // with that name exists.
        val smallIconId = context.resources.getIdentifier("icon_kim_notification", "drawable", context.packageName)
        return NotificationCompat.Builder(
            context,
            getNotificationChannel(context)
        )
            .setSmallIcon(smallIconId)
            .setContentTitle(notificationTitle)
            .setContentText(notificationText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText).setBigContentTitle(notificationTitle))
            .setColor(context.resources.getColor(R.color.notification_color))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(resultPendingIntent)
            .setAutoCancel(true)
    }

    /**
     * Compares the package of the top activity in the most recent task with this app's package.
     */
    private fun isInForeground(context: Context): Boolean {
        var res = false
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // If the returned list is empty, tasks[0] throws, which is caught and leaves the
            // result false.
            val tasks = activityManager.getRunningTasks(1)
            val componentInfo = tasks[0].topActivity
            res = componentInfo!!.packageName == context.packageName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return res // returns true if in foreground
    }

    /**
     * Creates or re-registers the channel on Android O and later and returns its id; below O the
     * id is returned without any channel being created.
     */
    fun getNotificationChannel(context: Context): String {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name: CharSequence = "Kidzaward"
        val channelId = "my_channel_kidzaward"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val description = "Kidzaward"
            // Low importance means notifications on this channel make no sound.
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(
                channelId,
                name,
                importance
            )

            channel.description = description

            // Configure the notification channel.
            channel.enableLights(true)

            channel.lightColor = Color.RED

            channel.enableVibration(true)

            // Values are alternating off and on durations in milliseconds, starting with a 100 ms
            // wait before the first 200 ms vibration.
            channel.vibrationPattern = longArrayOf(
                100, 200, 300, 400, 500, 400, 300, 200, 400
            )

            notificationManager.createNotificationChannel(channel)
        }

        return channelId
    }
}
