package com.mileren.kim.app.unity

import android.os.Handler
import android.os.Looper

/**
 * The bridge from the Unity world: the houses and access points it reports, and the one callback
 * that UnityFragment sets to act on a tap.
 */
object UnityHelper {
    const val HOUSE_EMBEDDED = "embedded"
    const val HOUSE_TALES = "tales"
    const val HOUSE_WINX = "winxclub"
    const val HOUSE_PLAYROOM = "playroom"
    const val HOUSE_SCHOOL = "school"
    const val HOUSE_ZOU = "zou"
    const val HOUSE_TOTALLY_SPIES = "totallyspies"
    const val HOUSE_CINEMA = "cinema"
    const val HOUSE_GARFIELD = "garfield"
    const val HOUSE_MR_MEN = "mrmen"
    const val HOUSE_MOOMIN = "moomin"
    const val HOUSE_MR_BEAN = "mrbean"
    const val HOUSE_CATS_44 = "cats44"
    const val HOUSE_PORORO = "pororo"
    const val HOUSE_TOM_AND_JERRY = "tomandjerry"
    const val HOUSE_REGAL_ACADEMY = "regalacademy"
    const val HOUSE_SMURFS = "smurfs"

    const val ACCESS_POINT_ONE = "1"
    const val ACCESS_POINT_TWO = "2"
    const val ACCESS_POINT_THREE = "3"

    private var callback: ((String, String) -> Unit)? = null

    fun setCallback(callback: (house: String, area: String) -> Unit) {
        this.callback = callback
    }

    /** Called by the Unity world, on its own thread, when the child taps a house's area. */
    @JvmStatic
    fun onUnityClick(house: String, area: String) {
        Handler(Looper.getMainLooper()).post { callback?.invoke(house, area) }
    }
}
