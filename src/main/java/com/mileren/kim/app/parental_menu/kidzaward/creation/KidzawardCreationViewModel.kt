/*
 * Carries one-shot signals between the Kidzaward creation screens through LiveData. Each getter
 * builds a new MutableLiveData, stores it and returns it. It replaces any earlier instance, so
 * only observers of the newest instance hear later calls. The matching perform method posts a
 * value into that stored instance with setValue, so it must run on the main thread. It does
 * nothing if the getter has not yet been called.
 */
package com.mileren.kim.app.parental_menu.kidzaward.creation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mileren.kim.app.room.entity.GiftType
import com.mileren.kim.app.room.entity.TableType

class KidzawardCreationViewModel: ViewModel() {

    /**
     * Null until its getter runs; the Any-typed fields carry only the event itself, always with a
     * null value.
     */
    private var callGetChildRewardForChild: MutableLiveData<Any>? = null
    private var tableType: MutableLiveData<TableType>? = null
    private var giftType: MutableLiveData<GiftType>? = null
    private var rewrdName: MutableLiveData<String>? = null
    private var achievedBadges: MutableLiveData<Int>? = null
    private var saveAndContinue: MutableLiveData<Any>? = null
    private var startAgain: MutableLiveData<Any>? = null

    fun getChildRewardForChild(): LiveData<Any>? {
        callGetChildRewardForChild = MutableLiveData()
        return callGetChildRewardForChild
    }

    fun performGetChildRewardForChild() {
        callGetChildRewardForChild?.value = null
    }

    fun startAgain(): LiveData<Any>? {
        startAgain = MutableLiveData()
        return startAgain
    }

    fun performStartAgain() {
        startAgain?.value = null
    }

    fun saveChildRewardAndContinue(): LiveData<Any>? {
        saveAndContinue = MutableLiveData()
        return saveAndContinue
    }

    fun performSaveChildRewardAndContinue() {
        saveAndContinue?.value = null
    }

    fun selectTableType(): LiveData<TableType>? {
        tableType = MutableLiveData()
        return tableType
    }

    fun performSelectTableType(tableType: TableType?) {
        this.tableType?.value = tableType
    }

    fun selectGiftType(): LiveData<GiftType>? {
        giftType = MutableLiveData()
        return giftType
    }

    fun performSelectGiftType(giftType: GiftType?) {
        this.giftType?.value = giftType
    }

    fun saveRewardName(): LiveData<String>? {
        rewrdName = MutableLiveData()
        return rewrdName
    }

    fun performSaveRewardName(name: String?) {
        rewrdName?.value = name
    }

    fun setAchivedBadgesAndFinish(): LiveData<Int>? {
        achievedBadges = MutableLiveData()
        return achievedBadges
    }

    fun performSetAchivedBadgesAndFinish(achievedBadges: Int?) {
        // Passing null still emits, so observers must accept a null count.
        this@KidzawardCreationViewModel.achievedBadges?.value = achievedBadges
    }

}
