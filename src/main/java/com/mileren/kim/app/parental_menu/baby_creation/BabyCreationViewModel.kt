/*
 * Relays UI events from adapters and screens to an observer. updateListUI and enableSaveProfile
 * each create a fresh MutableLiveData and return it, and the perform methods set a value on it.
 */
package com.mileren.kim.app.parental_menu.baby_creation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BabyCreationViewModel : ViewModel() {

    private var imageName: MutableLiveData<String>? = null
    /**
     * Each call replaces the stream, so only the LiveData from the latest call receives later
     * names. Before the first call, performUpdateList does nothing.
     */
    fun updateListUI(): LiveData<String> {
        imageName = MutableLiveData()

        return imageName as MutableLiveData<String>
    }

    fun performUpdateList(name: String?) {
        if (imageName != null) {

            if (imageName!= null) {


                imageName!!.value = name
            }


        } else {
            if (imageName!= null) {
                imageName!!.value = null
            }

        }

    }

    private var saveProfile: MutableLiveData<Any>? = null
    fun enableSaveProfile(): LiveData<Any> {
        saveProfile = MutableLiveData()

        return saveProfile as MutableLiveData<Any>
    }

    /**
     * Emits null as a bare signal, and does nothing until enableSaveProfile has been called.
     */
    fun performEnableSaveProfile() {
        if (saveProfile!= null) {
            saveProfile!!.value = null
        }


    }


}
