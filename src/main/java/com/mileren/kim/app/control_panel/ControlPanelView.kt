package com.mileren.kim.app.control_panel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mileren.kim.R
import com.mileren.kim.app.control_panel.choice_childreen.ChoiseChildrenListAdapter
import com.mileren.kim.app.control_panel.lock.LockController
import com.mileren.kim.app.control_panel.lock.LockView
import com.mileren.kim.app.kimstatic.KimStaticConfig
import com.mileren.kim.app.parental_menu.ParentalMenuActivity
import com.mileren.kim.app.preferences.PreferenceValues
import com.mileren.kim.app.room.entity.Child
import com.mileren.kim.app.room.entity.ChildReward
import kim.docomodigital.com.common.DataUtils

/**
 * The control panel of the home and of the parental screens: the current child (a tap opens the
 * child chooser), the gift badge of the child's reward in progress, the play time left, the
 * baby-mode lock, and the parent key that opens the parental menu through the parental gate.
 */
class ControlPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val childAvatar: ImageView
    private val rewardBadge: View
    private val timeLimitText: TextView
    private val lockIcon: View
    private val parentKey: View
    private val childrenList: RecyclerView
    private val adapter = ChoiseChildrenListAdapter(null) { childrenList.visibility = View.GONE }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_control_panel, this, true)
        childAvatar = findViewById(R.id.currentChildAvatar)
        rewardBadge = findViewById(R.id.rewardBadge)
        timeLimitText = findViewById(R.id.timeLimitText)
        lockIcon = findViewById(R.id.lockIcon)
        parentKey = findViewById(R.id.parentKey)
        childrenList = findViewById(R.id.childrenList)
        childrenList.adapter = adapter
        childAvatar.setOnClickListener {
            childrenList.visibility = if (childrenList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        parentKey.setOnClickListener { openParentalMenu() }
    }

    private fun openParentalMenu() {
        val activity = context as? Activity ?: return
        val lockView = activity.findViewById<LockView>(R.id.lockView) ?: return
        ExitLockController(lockView, activity) {
            activity.startActivity(Intent(activity, ParentalMenuActivity::class.java))
        }.requestUnlockViewWithMessage(
            activity.getString(R.string.parental_gate_title), activity.getString(R.string.parental_gate_message)
        )
    }

    /** The parent key outside the parental menu, and the lock while baby mode is on. */
    fun updateKeys() {
        parentKey.visibility = if (context is ParentalMenuActivity) View.GONE else View.VISIBLE
        lockIcon.visibility = if (LockController.isLocked(context)) View.VISIBLE else View.GONE
    }

    /**
     * Shows the current child and its reward badge and lists the children; a tap on one makes it
     * current and shows it here.
     */
    fun updateChildreenChoser(activity: Activity, currentChild: Child?, childReward: ChildReward?, childs: List<Child>) {
        val avatar = currentChild?.imageUri?.let { DataUtils.getSingleImageFromAsset(activity, it) }
        if (avatar != null) childAvatar.setImageDrawable(avatar) else childAvatar.setImageResource(R.drawable.avatar_placeholder)
        rewardBadge.visibility = if (childReward != null) View.VISIBLE else View.GONE
        adapter.update(childs)
        adapter.updateRunnable {
            val current = childs.firstOrNull { it.id == PreferenceValues.getCurrentChild(activity) }
            val reward = current?.id?.let { KimStaticConfig.roomDb.childRewardDao().getRewardInProgress(it) }
            updateChildreenChoser(activity, current, reward, childs)
        }
    }

    /** Minutes of play left while a time limit runs; hidden otherwise. */
    fun updateTimeLimit() {
        if (PreferenceValues.isTimeLimitInUse(context)) {
            val leftMs = PreferenceValues.getTimeLimitStartMoment(context) + PreferenceValues.getTimeLimitFrequency(context) - System.currentTimeMillis()
            timeLimitText.text = context.getString(R.string.control_panel_time_left, Math.max(0L, (leftMs + 59999) / 60000))
            timeLimitText.visibility = View.VISIBLE
        } else {
            timeLimitText.visibility = View.GONE
        }
    }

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
