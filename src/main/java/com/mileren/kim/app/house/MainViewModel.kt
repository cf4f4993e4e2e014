/*
 * Holds two payload-free LiveData signals. Each set call replaces its field with a new
 * MutableLiveData and returns it, so observers of an earlier instance stop receiving events. Each
 * perform call emits null on the current instance, or does nothing before the first set call.
 */
package com.mileren.kim.app.house

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {
    private var onUserStatusChanged: MutableLiveData<Any?>? = null
    private var onChangeChildRefreshUI: MutableLiveData<Any?>? = null
    fun setOnUserStatusChanged(): MutableLiveData<Any?>? {
        onUserStatusChanged = MutableLiveData()
        return onUserStatusChanged
    }

    fun performOnUserStatusChanged() {
        // setValue must be called on the main thread.
        onUserStatusChanged?.setValue(null)
    }

    fun setOnChangeChildRefreshUI(): MutableLiveData<Any?>? {
        onChangeChildRefreshUI = MutableLiveData()
        return onChangeChildRefreshUI
    }

    fun performOnChangeChildRefreshUI() {
        onChangeChildRefreshUI?.setValue(null)
    }
}
