/*
 * setAlarm clears any earlier registration, moves the configured time to tomorrow if today's has
 * passed, and registers a daily RTC_WAKEUP repeat that broadcasts to AutoPushReceiver. cancelAlarm
 * rebuilds the same PendingIntent (same receiver, request code 100), so the alarm manager matches
 * it and drops it. Creating an instance only logs.
 */
package com.mileren.kim.app.push_notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.mileren.kim.BuildConfig
import com.mileren.kim.app.util.JsonProp
import java.util.Calendar

/**
 * Schedules the daily auto-push suggestion at BuildConfig.autoPushHour:autoPushMinutes.
 */
class AutopushServer(context: Context) {

    init {
        JsonProp.logd("push", "auto-push server created")
    }

    companion object {
        private const val AUTO_PUSH_CODE = 100

        @JvmStatic
        fun setAlarm(context: Context) {
            // Cancelling first keeps a single repeating alarm.
            cancelAlarm(context)
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = BuildConfig.autoPushHour
            calendar[Calendar.MINUTE] = BuildConfig.autoPushMinutes
            calendar[Calendar.SECOND] = 0
            // With the time at 9:00, calling at 10:30 schedules 9:00 tomorrow, while calling at
            // 8:00 keeps 9:00 today.
            if (calendar.timeInMillis <= System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, getPendingIntent(context))
            JsonProp.logd("auto-push", "auto-push scheduled at " + calendar.time)
        }

        fun cancelAlarm(context: Context) {
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            am.cancel(getPendingIntent(context))
        }

        private fun getPendingIntent(context: Context): PendingIntent {
            val intent = Intent(context.applicationContext, AutoPushReceiver::class.java)
            // From Android 12 a PendingIntent must declare its mutability or creation throws,
            // hence FLAG_MUTABLE there; older versions get FLAG_UPDATE_CURRENT.
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            return PendingIntent.getBroadcast(context.applicationContext, AUTO_PUSH_CODE, intent, flag)
        }
    }
}
