package com.mileren.kim.app.control_panel

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.mileren.kim.app.control_panel.lock.LockView

/**
 * The home's control panel.
 */
class ControlPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Leaves a locked place through the parental gate of lockView: the action runs only after
     * the right answer.
     */
    class ExitLockController(private val lockView: LockView, private val activity: Activity, private val onUnlock: Runnable) {

        fun requestUnlockViewWithMessage(title: String, message: String) {
            if (!activity.isFinishing) lockView.showGate(title, message, onUnlock)
        }
    }
}
