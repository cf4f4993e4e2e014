/*
 * Schedules the repeating alarm that delivers broadcasts to KidzawardPushReceiver at the hour and
 * minute stored in preferences. setAlarm cancels any earlier schedule, works out the next trigger
 * time and registers it with the interval from preferences. cancelAlarm and setAlarm both use
 * getPendingIntent, so they always refer to the same PendingIntent. showAutopush sends the same
 * broadcast at once, and it passes through the receiver's foreground and preference checks.
 */
package com.mileren.kim.app.parental_menu.kidzaward.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.mileren.kim.app.preferences.PreferenceValues
import com.mileren.kim.app.util.JsonProp
import java.util.Calendar
import kotlin.jvm.JvmStatic

class KidzawardPushServer(context: Context) {

    init {
        JsonProp.logd("push", "kidzaward pushServer created")
        KidzawardPushServer.context = context
    }

    companion object {

        private var context : Context? = null
        private const val KIDZAWARD_PUSH_CODE = 200

        @JvmStatic
        fun setAlarm(context: Context) {
            // Cancelling first ensures that a change of hour or frequency replaces the old
            // schedule instead of adding a second one.
            cancelAlarm(context)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            //aggiorno l'ora del primo push
            calendar[Calendar.HOUR_OF_DAY] = PreferenceValues.getKidzawardNotificationHour(context)
            calendar[Calendar.MINUTE] = PreferenceValues.getKidzawardNotificationMinute(context)
            //se l'ora dell'alarm è già passata aggiungo un giorno
            if(calendar.timeInMillis <= System.currentTimeMillis()){
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }

            // The interval comes from preferences and is used as milliseconds by setRepeating;
            // RTC_WAKEUP wakes the device to deliver it.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, PreferenceValues.getKidzawardNotificationFrequency(context), getPendingIntent(context))
            JsonProp.logd("auto-push","kidzaward pushscheduled at "+calendar.time)
        }

        fun showAutopush(context: Context) {
            val intent = Intent(context, KidzawardPushReceiver::class.java)
            context.sendBroadcast(intent)
        }

        fun cancelAlarm(context: Context) {
            JsonProp.logd("auto-push","kidzaward cancelled allPushed auto-push previously scheduled");
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Cancellation matches an alarm whose PendingIntent has the same intent target and
            // request code, which getPendingIntent rebuilds identically.
            am.cancel(getPendingIntent(context))
        }

        private fun getPendingIntent(context: Context): PendingIntent {
            JsonProp.logd("auto-push","kidzaward getPendingIntent runned")
            // Prepare intent which is triggered when alarm will arrive
            val intent = Intent(context.applicationContext, KidzawardPushReceiver::class.java)
            // The PendingIntent is delivered to a Broadcast Receiver
            val pendingIntent : PendingIntent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(context.applicationContext, KIDZAWARD_PUSH_CODE, intent, PendingIntent.FLAG_MUTABLE)
            }else{
                pendingIntent = PendingIntent.getBroadcast(context.applicationContext, KIDZAWARD_PUSH_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            return pendingIntent
        }


    }
}
