/*
 * Passes one-off requests between parental menu screens through LiveData channels, one for each
 * kind of request. Each getter, such as showFragmentHost, creates a new MutableLiveData, stores it
 * in the matching private field and returns it; the paired perform method sets a value on
 * whichever instance was stored last. A perform call made before its getter finds the field null
 * and is dropped without notice, and calling a getter again leaves LiveData objects it returned
 * earlier without further updates. The Any channels carry only null, so observers react to the
 * change itself rather than to a value.
 */
package com.mileren.kim.app.parental_menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mileren.kim.app.api.api_entity.Tale
import com.mileren.kim.app.room.entity.Child

class ParentalMenuViewModel: ViewModel() {
    /**
     * Every channel starts null and exists only once its getter has run.
     */
    private var childForKidzaward : MutableLiveData<Child>? = null
    private var childToAdd : MutableLiveData<Child>? = null
    private var visibilityGalleryButton : MutableLiveData<Boolean>? = null
    private var fragmentHostControlShow : MutableLiveData<Any>? = null
    private var fragmentHostControlHide : MutableLiveData<Any>? = null
    private var openCatalogFragment : MutableLiveData<Any>? = null
    private var openAddTalesFragment : MutableLiveData<Any>? = null
    private var openTalesListFragment : MutableLiveData<Any>? = null
    private var taleToOpen : MutableLiveData<Tale>? = null
    private var taleToDelete : MutableLiveData<Tale>? = null
    private var childToModify : MutableLiveData<Child>? = null

    fun openBabyCreation(): LiveData<Child> = MutableLiveData<Child>().also { childToModify = it }
    /**
     * Both branches store the argument itself, so a null child reaches observers as null; setValue
     * must be called on the main thread.
     */
    fun performOpenBabyCreation(childToModify: Child?){
        if(childToModify != null){
            this.childToModify?.value = childToModify
        }else{
            this.childToModify?.value = null
        }

    }

    fun openKidzawardCreation(): LiveData<Child> = MutableLiveData<Child>().also { childForKidzaward = it }
    fun performOpenKidzawardCreation(childForKidzaward: Child?){

        if(childForKidzaward != null){
            this.childForKidzaward?.value = childForKidzaward!!
        }else{
            this.childForKidzaward?.value = null
        }

    }

    fun changeVisibilityGalleryButton(): LiveData<Boolean> = MutableLiveData<Boolean>().also { visibilityGalleryButton = it }
    fun performChangeVisibilityGalleryButton(visibility: Boolean?){
        if(visibility != null){
            visibilityGalleryButton?.value = visibility
        }else{
            visibilityGalleryButton?.value = null
        }

    }

    fun showFragmentHost(): LiveData<Any> = MutableLiveData<Any>().also { fragmentHostControlShow = it }
    fun performShowFragmentHost(){

        // Setting null still counts as a new value, so active observers are called, and an
        // observer attached later also receives this null once.
        fragmentHostControlShow?.value = null
    }

    fun hideFragmentHost(): LiveData<Any> = MutableLiveData<Any>().also { fragmentHostControlHide = it }
    fun performHideFragmentHost(){

        fragmentHostControlHide?.value = null
    }

    fun openCatalogFragment(): LiveData<Any> = MutableLiveData<Any>().also { openCatalogFragment = it }
    fun performOpenCatalogFragment(){

        openCatalogFragment?.value = null
    }

    fun openTalesListFragment(): LiveData<Any> = MutableLiveData<Any>().also { openTalesListFragment = it }
    fun performOpenTalesListFragment(){

        openTalesListFragment?.value = null
    }

    /**
     * Observers receive the Tale to open, or null when the caller passed none.
     */
    fun openRecorderTaleEngine(): LiveData<Tale> = MutableLiveData<Tale>().also { taleToOpen = it }
    fun performOpenRecorderTaleEngine(tale: Tale?){
        if(tale != null){
            taleToOpen?.value = tale
        }else{
            taleToOpen?.value = null
        }
    }

    fun deleteTale(): LiveData<Tale> = MutableLiveData<Tale>().also { taleToDelete = it }
    fun performDeleteTale(tale: Tale?){
        if (tale != null){
            taleToDelete?.value = tale
        }else{
            taleToDelete?.value = null

        }
    }

    fun openAddTalesFragment(): LiveData<Any> = MutableLiveData<Any>().also { openAddTalesFragment = it }
    /**
     * As with the other Any channels, null here serves only as a signal.
     */
    fun performOpenAddTalesFragment(){

        openAddTalesFragment?.value = null
    }


}
