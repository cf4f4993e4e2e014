/*
 * Full-screen notice shown when play time expires, which speaks an expired alert on creation and
 * waits for a tap on the finish button. That tap opens a parental gate. Only passing the gate
 * closes this screen and opens the parental menu. Back presses are ignored, and text-to-speech is
 * released when the activity is destroyed.
 */
package com.mileren.kim.app.parental_menu.time_limit.timer

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.mileren.kim.R
import com.mileren.kim.app.Activity.BaseActivity
import com.mileren.kim.app.apptracking.TrackerEvents
import com.mileren.kim.app.audio.KimAudio
import com.mileren.kim.app.control_panel.ControlPanelView
import com.mileren.kim.app.control_panel.lock.LockView
import com.mileren.kim.app.parental_menu.ParentalMenuActivity
import com.mileren.kim.app.touch_listener.FeedbackTouchListener

class UnlockTimeLimitActivity : BaseActivity() {

    private var lockController: ControlPanelView.ExitLockController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unlock_time_limit)
        // Captured so the listener and the Runnable can refer to the activity rather than to
        // themselves.
        val unlockActivity = this
        findViewById<View>(R.id.buttonFinish).setOnTouchListener(object :
            FeedbackTouchListener() {
            override fun onTouchUp(v: View) {
                TrackerEvents.trackTimeLimitUnlock(unlockActivity)
                val lockView = findViewById<LockView>(R.id.lockView)
                // Runs once the gate is passed: it finishes this activity, then opens
                // ParentalMenuActivity.
                val onUnlock = Runnable {
                    finish()
                    startActivity(Intent(unlockActivity, ParentalMenuActivity::class.java))
                }
                // A new controller is created on every tap and replaces any previous one.
                lockController = ControlPanelView.ExitLockController(lockView, unlockActivity, onUnlock)
                if (lockController != null)
                    lockController!!.requestUnlockViewWithMessage(resources.getString(R.string.parental_gate_title), resources.getString(R.string.parental_gate_message))
            }
        })
        val expiredAlert: String = getString(R.string.playtime_expired_alert)
        // Spoken through the base context as soon as the layout is set, before any tap.
        KimAudio.speak(
            baseContext,
            expiredAlert
        )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        KimAudio.onDestroyTTS()
    }

    override fun onBackPressed() {
        //disable back action
    }
}
