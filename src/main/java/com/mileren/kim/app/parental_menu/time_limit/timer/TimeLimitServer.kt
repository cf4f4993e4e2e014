/*
 * Schedules and cancels the one-minute repeating alarm that drives TimeLimitReceiver. Both
 * operations build the same PendingIntent, from the application context with request code 222 and
 * an explicit receiver intent. Because of that, cancelAlarm matches exactly what setAlarm
 * registered. setAlarm cancels first, so calling it repeatedly leaves a single schedule rather
 * than stacking alarms.
 */
package com.mileren.kim.app.parental_menu.time_limit.timer

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.format.DateUtils

import com.mileren.kim.app.util.JsonProp

import java.util.Calendar

class TimeLimitServer(context: Context) {

    companion object{
        /**
         * Request code for this broadcast's PendingIntent; setting and cancelling must use the
         * same value to refer to the same alarm.
         */
        private const val TIME_LIMIT_BROADCAST_CODE = 222
        /**
         * Written only by the constructor; the companion functions use their own context argument
         * instead.
         */
        private var context: Context? = null

        @JvmStatic
        fun setAlarm(context: Context) {
            cancelAlarm(context)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val cal: Calendar = Calendar.getInstance()
            // cal only feeds the log message below, while the alarm reads the clock separately.
            cal.timeInMillis = System.currentTimeMillis()
            //set repeating to be sure everything will be checked every time
            //should not matter about best accuracy( because it's by the minute)
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS,
                getPendingIntent(
                    context
                )
            )
            JsonProp.logd("time_limit", "time limit scheduled at " + cal.time)
        }

        fun cancelAlarm(context: Context) {
            JsonProp.logd("time_limit", "time limit cancelled all timer previously scheduled")
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(
                getPendingIntent(
                    context
                )
            )
        }

        private fun getPendingIntent(context: Context): PendingIntent {
            JsonProp.logd("time_limit", "time limit getPendingIntent runned")
            val intent: Intent =
                Intent(context.applicationContext, TimeLimitReceiver::class.java)
            // From Android 12 (API 31, S) a PendingIntent must declare its mutability, so
            // FLAG_MUTABLE is used there; earlier versions use FLAG_UPDATE_CURRENT.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context.applicationContext,
                    TIME_LIMIT_BROADCAST_CODE,
                    intent,
                    PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context.applicationContext,
                    TIME_LIMIT_BROADCAST_CODE,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        }
    }

    init {
        JsonProp.logd("time_limit", "time limit Server created");
        // Each construction replaces the stored context with the latest one.
        TimeLimitServer.context = context
    }


}
