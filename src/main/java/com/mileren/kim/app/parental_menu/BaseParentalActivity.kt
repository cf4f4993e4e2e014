/*
 * Base activity for parental screens that reads and writes children in the Room database and keeps
 * a ControlPanelView in step with it. onCreate fetches the database from KimStaticConfig, so the
 * database helpers and refresh methods depend on it having run first. Between onResume and onPause
 * a broadcast receiver listens for the service.to.activity.transfer action and refreshes the
 * panel's time limit on the UI thread. The current child id lives in PreferenceValues and is
 * looked up in the database whenever the panel's child chooser is filled.
 */
package com.mileren.kim.app.parental_menu

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.mileren.kim.R
import com.mileren.kim.app.Activity.BaseActionBarActivity
import com.mileren.kim.app.control_panel.ControlPanelView
import com.mileren.kim.app.kimstatic.KimStaticConfig
import com.mileren.kim.app.preferences.PreferenceValues
import com.mileren.kim.app.room.RoomDatabase
import com.mileren.kim.app.room.entity.Child
import com.mileren.kim.app.room.entity.ChildReward

open class BaseParentalActivity : BaseActionBarActivity() {

    /**
     * Null until onCreate runs; callers that use db!! throw before then, and their catch blocks
     * swallow that failure.
     */
    var db: RoomDatabase? = null
    var updateUITimeLimitReciver: BroadcastReceiver? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        db = KimStaticConfig.getRoomDb()
    }

    override fun hasFocusedAnimationActive(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction("service.to.activity.transfer")
            updateUITimeLimitReciver = object: BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    runOnUiThread {
                        updateTimeLimit()
                    }
                }
            }
            try {
                unregisterReceiver(updateUITimeLimitReciver)
            } catch (e: Exception) {
            }
            registerReceiver(updateUITimeLimitReciver, intentFilter)
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            unregisterReceiver(updateUITimeLimitReciver)
        } catch(e:Exception) {}
    }

    fun getChildFromDB(idChild: Int): Child? {
        try {
            return db!!.childDao().findById(idChild)
        } catch(e:Exception) {}
        return null
    }

    fun addChildToDB(child: Child): Int {
        // Returns the DAO's new row id narrowed to Int, or 0 when db is null.
        return db?.childDao()?.insert(child)?.toInt() ?: 0
    }


    fun deleteChildFromDB(child: Child) {
        db?.childDao()?.delete(child)
        db?.childRewardDao()?.deleteForChild(child.getId()!!)

        val currentChild = PreferenceValues.getCurrentChild(this)
        // If the deleted child was the selected one, the selection moves to the first remaining
        // child, or to 0 when no child remains.
        if (child.getId() != null && currentChild == child.getId()) {
            val firstChildId = db?.childDao()?.getFirstChild()?.getId()
            if (firstChildId != null)
                PreferenceValues.setCurrentChild(this, firstChildId!!)
            else
                PreferenceValues.setCurrentChild(this, 0)
        }
    }

    /**
     * Unlike setupChildChoserOfControlPanel, this also refreshes the panel keys; it is open for
     * subclasses, and any failure, including a missing view, is ignored.
     */
    open fun refreshUI() {
        try {
            val controlPanelView = findViewById<ControlPanelView>(R.id.controlPanelView)
            controlPanelView.updateKeys()
            val childs : List<Child> = db!!.childDao().getAllChildreen()
            var currentChild: Child? = db!!.childDao().findById(PreferenceValues.getCurrentChild(this))
            var childReward: ChildReward? = null
            val childId = currentChild?.getId()
            // A reward in progress is looked up only when the stored current child exists;
            // otherwise the chooser receives a null reward.
            if(currentChild !== null && childId !== null)
                childReward =  db!!.childRewardDao().getRewardInProgress(childId)
            controlPanelView.updateChildreenChoser(this, currentChild, childReward, childs);
        } catch (e: Exception) {}
    }

    fun setupChildChoserOfControlPanel() {
        try {
            val controlPanelView: ControlPanelView = findViewById(R.id.controlPanelView)
            val childs: List<Child> = db!!.childDao().getAllChildreen()
            var currentChild: Child? = db!!.childDao().findById(PreferenceValues.getCurrentChild(this))
            var childReward: ChildReward? = null
            val childId = currentChild?.getId()
            if (currentChild !== null && childId !== null)
                childReward = db!!.childRewardDao().getRewardInProgress(childId)
            controlPanelView.updateChildreenChoser(this, currentChild, childReward, childs)

        } catch (e: Exception) {}
    }

    /**
     * Called by the broadcast receiver; it does nothing when the layout has no controlPanelView.
     */
    fun updateTimeLimit() {
        try {
            var view : ControlPanelView? = findViewById<ControlPanelView>(R.id.controlPanelView)
            if(view != null)
                view.updateTimeLimit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
