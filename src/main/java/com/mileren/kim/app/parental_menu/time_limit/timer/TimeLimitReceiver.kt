/*
 * Handles the repeating time-limit alarm, checking on each tick whether a running time limit has
 * reached its end. If it has, it clears the in-use flag, cancels the alarm and opens the unlock
 * screen; while the limit is still running it sends an update broadcast instead. The in-use flag,
 * start moment and frequency are all read from PreferenceValues.
 */
package com.mileren.kim.app.parental_menu.time_limit.timer

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.mileren.kim.app.preferences.PreferenceValues

class TimeLimitReceiver : BroadcastReceiver() {

    init {
        Log.d(TimeLimitReceiver::class.java.name, "time_limit time limit receiver created")
    }

    /**
     * Called by the AlarmManager:
     * stops the time limit once it has expired,
     * otherwise sends a broadcast to the child chooser while the time limit is in use.
     */
    override fun onReceive(context: Context, intent: Intent) {
        try {
            val playTimeInProgress = PreferenceValues.isTimeLimitInUse(
                context
            )
            // The limit expires at start moment plus frequency; e.g. start 1,000,000 ms with
            // frequency 600,000 ms expires at the first tick at or after 1,600,000 ms.
            if (playTimeInProgress &&
                System.currentTimeMillis() >= PreferenceValues.getTimeLimitStartMoment(context) + PreferenceValues.getTimeLimitFrequency(
                    context
                )
            ) {
                Log.d(
                    TimeLimitReceiver::class.java.name,
                    "time_limit time limit receiver received " + java.util.Calendar.getInstance().time
                )
                stopTimeLimitAndOpenPopUp(context)
            } else if (PreferenceValues.isTimeLimitInUse(context)) {
                sendChildChoserBroadcast(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendChildChoserBroadcast(context: Context) {
        val i = Intent()
        // A plain broadcast carrying only this action string, received by whatever is registered
        // for it.
        i.action = "service.to.activity.transfer"
        context.sendBroadcast(i)
    }

    private fun stopTimeLimitAndOpenPopUp(context: Context) {
        // Clearing the flag first means a tick that arrives before the cancellation takes effect
        // matches neither branch.
        PreferenceValues.setTimeLimitInUse(context, false)
        TimeLimitServer.Companion.cancelAlarm(context.getApplicationContext())
        val unlockTimeLimitActivityIntent = Intent(context, UnlockTimeLimitActivity::class.java)
        // NEW_TASK is required because a receiver's context is not an activity.
        unlockTimeLimitActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(unlockTimeLimitActivityIntent)
    }

    private fun isInForeground(context: Context): Boolean {
        var isAppRunning = false
        try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val taskInfo = am.getRunningTasks(1)
            // With no running task the index throws, and the catch leaves the result false.
            val componentInfo = taskInfo[0].topActivity
            isAppRunning = componentInfo!!.packageName == context.packageName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isAppRunning
    }
}
