/*
 * Keeps the UnityPlayer that UnityFragment creates and clears, and forwards configuration, window
 * focus, memory and input events to it only while one exists. onNewIntent replaces the stored
 * intent so getIntent returns the newest one. Without a player, touch and generic motion events
 * get the base activity handling.
 */
package com.mileren.kim.app.unity

import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.res.Configuration
import android.view.MotionEvent
import com.mileren.kim.app.parental_menu.BaseParentalActivity
import com.unity3d.player.UnityPlayer

open class UnityPlayerActivity : BaseParentalActivity() {
    var mUnityPlayer: UnityPlayer? = null

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.setIntent(intent)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Of all trim levels only TRIM_MEMORY_RUNNING_CRITICAL reaches the player, as a lowMemory
        // call.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL && mUnityPlayer !=null) {
            mUnityPlayer!!.lowMemory()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if(mUnityPlayer != null) {
            mUnityPlayer!!.configurationChanged(newConfig)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (mUnityPlayer != null) {
            mUnityPlayer!!.windowFocusChanged(hasFocus)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The result of injectEvent is returned as whether the event was consumed.
        return if (mUnityPlayer != null) mUnityPlayer!!.injectEvent(event) else super.onTouchEvent(event)
    }

    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        return if (mUnityPlayer != null) mUnityPlayer!!.injectEvent(event) else super.onGenericMotionEvent(event)
    }
}
