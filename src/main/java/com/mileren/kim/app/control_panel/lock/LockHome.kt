/*
 * Runs as a short-lived screen that decides, right after it opens, whether to show the kid room in
 * lock mode or to give up home-launcher mode. The init coroutine on the main thread first checks
 * how recently this screen was last seen. It then checks the launcher state through
 * AndroidHomeLauncher and how long the device has been up. It either starts
 * KidRoomMainFloorActivity with the extra "lock" set to true, or calls safeUserExit. Every path
 * ends in finish, including a thrown exception.
 */
package com.mileren.kim.app.control_panel.lock

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log

import com.mileren.kim.R
import com.mileren.kim.app.house.KidRoomMainFloorActivity
import com.mileren.kim.app.preferences.PreferenceValues
import com.mileren.kim.app.preferences.Settings
import com.mileren.kim.app.util.AndroidHomeLauncher
import com.mileren.kim.app.util.JsonProp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LockHome : Activity() {

    /**
     * Set in onCreate before init, so the coroutine can read it with !!.
     */
    var context: Context? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lock_home)

        context = this

        init()
    }



    private fun init() {
        GlobalScope.launch(Dispatchers.Main) {
            try {

                var currentTime = System.currentTimeMillis()

                // A reopen within 5000 ms counts as a possible bounce; for example, last seen 3000
                // ms ago gives 3000 < 5000, so the time is stored and checkLastBounceLockHome
                // decides whether to exit.
                if (currentTime - Settings.getLastSeenLockHome() < 5000){
                    Settings.setLastSeenLockHome(currentTime)

                    if (Settings.checkLastBounceLockHome(currentTime)) {
                        safeUserExit()
                        return@launch
                    }
                }

                // Stored again on every path that goes on, so the next open measures its gap from
                // now.
                Settings.setLastSeenLockHome(currentTime)
                JsonProp.logd("LockHome", "current:" + currentTime + " lastseen:" + Settings.getLastSeenLockHome() + " diff:"+ (currentTime - Settings.getLastSeenLockHome()))

                JsonProp.logd(javaClass.simpleName, "onCreate()")

                intent?.let { JsonProp.logi(javaClass.simpleName, "onCreate(): intent=" + it) }
                    ?: JsonProp.logi(javaClass.simpleName, "onCreate(): intent is null")

                // Runs before isHomeLauncher so that the launcher check follows this query.
                AndroidHomeLauncher.queryHomeLaunchers(context, context!!.packageManager)

                val isHomeLauncher = AndroidHomeLauncher.isHomeLauncher(context)

                JsonProp.logi(javaClass.simpleName, "onCreate(): is kim home launcher? $isHomeLauncher")
                if (isHomeLauncher) {

                    if (AndroidHomeLauncher.isHomeLauncher(context)){

                        // Within the first seconds after boot, leave home launcher mode
                        if ((SystemClock.uptimeMillis()/1000) < 20) {
                            // Uptime is whole seconds from integer division: 19500 ms gives 19,
                            // which is under 20 and exits, while 20000 ms gives 20 and goes on to
                            // the kid room.
                            Log.i("KIDS","uptime:"+ SystemClock.uptimeMillis()/1000 + " Disattivo home screen launcher")
                            safeUserExit()
                            return@launch
                        }
                    }

                    Log.i("KIDS","uptime: "+ SystemClock.uptimeMillis()/1000)
                    // Both branches start the same screen with the same extra; only the logging
                    // differs.
                    val intent = Intent(baseContext, KidRoomMainFloorActivity::class.java)
                    intent.putExtra("lock", true)
                    startActivity(intent)

                } else {
                    JsonProp.logw(
                        javaClass.simpleName,
                        "onCreate(): could not start playground because kim is not a home launcher"
                    )
                    val intent = Intent(baseContext, KidRoomMainFloorActivity::class.java)
                    intent.putExtra("lock", true)
                    startActivity(intent)
                }

                // Closes this screen whichever branch started the kid room.
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception still closes the screen, so it is never left open with nothing
                // started.
                finish()
            }
        }
    }



    /*****  User actions *****/


    private fun safeUserExit() {
        // Restores the component setting first, then checks again, because the reset and the
        // preference changes below apply only if the app still counts as home launcher.
        AndroidHomeLauncher.restoreComponentDefaultValue(baseContext, false)
        val isHomeLauncher = AndroidHomeLauncher.isHomeLauncher(this)
        if (isHomeLauncher) {
            // Remove Babymode
            AndroidHomeLauncher.resetHomeLauncher(this)
            // Zeroes the baby-mode start time and play time and clears overtime, so no later
            // session starts from old values.
            PreferenceValues.setLastBabyModeStartInSeconds(this, 0)
            PreferenceValues.setPlayTime(this, 0)
            PreferenceValues.setOvertime(this, false)
        }
        finish()
    }


}
