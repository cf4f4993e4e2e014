/*
 * Walks one child's reward through a sequence of fragments. A single ChildReward is filled in from
 * KidzawardCreationViewModel signals. The loading step triggers a lookup of the reward in
 * progress. With none, the table, gift and name steps set fields in that order, the reward is
 * inserted, and the badges step follows. Finishing the badges updates the row and marks the reward
 * achieved once the count reaches the table size.
 */
package com.mileren.kim.app.parental_menu.kidzaward.creation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.mileren.kim.R
import com.mileren.kim.app.apptracking.TrackerEvents
import com.mileren.kim.app.parental_menu.BaseParentalActivity
import com.mileren.kim.app.parental_menu.kidzaward.creation.fragments.KidzawardCreationGiftFragment
import com.mileren.kim.app.parental_menu.kidzaward.creation.fragments.KidzawardCreationLoadingFragment
import com.mileren.kim.app.parental_menu.kidzaward.creation.fragments.KidzawardCreationNameFragment
import com.mileren.kim.app.parental_menu.kidzaward.creation.fragments.KidzawardCreationTableFragment
import com.mileren.kim.app.parental_menu.kidzaward.creation.fragments.badges.KidzawardCreationBadgesFragment
import com.mileren.kim.app.preferences.PreferenceValues
import com.mileren.kim.app.room.entity.ChildReward

/**
 * The reward of one child (extra CHILD_ID): the loading page loads the reward in progress or makes
 * a new one; a new one gets its table, gift and name and is saved, then the badges page ticks the
 * badges earned. Saving the badges with all of them ticked marks the reward achieved.
 */
class KidzawardCreationActivity : BaseParentalActivity() {

    private lateinit var viewModel: KidzawardCreationViewModel
    /**
     * Replaced as a whole when the lookup answers; step fragments read it through
     * fromActivityCurrentChildReward.
     */
    private var childReward = ChildReward()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kidzaward_creation)
        // A missing extra reads as 0.
        val childId = intent.getIntExtra(CHILD_ID, 0)
        viewModel = ViewModelProvider(this).get(KidzawardCreationViewModel::class.java)
        viewModel.getChildRewardForChild()?.observe(this) {
            // A new reward has a null rewardId, which chooses the table step; a stored one resumes
            // at the badges.
            childReward = db?.childRewardDao()?.getRewardInProgress(childId) ?: ChildReward().apply { this.childId = childId; badges = 0 }
            show(if (childReward.rewardId == null) KidzawardCreationTableFragment() else KidzawardCreationBadgesFragment())
        }
        viewModel.selectTableType()?.observe(this) { childReward.tableType = it; show(KidzawardCreationGiftFragment()) }
        viewModel.selectGiftType()?.observe(this) { childReward.giftType = it; show(KidzawardCreationNameFragment()) }
        // Only stores the name. The continue signal afterwards does the insert, so the name must
        // arrive first.
        viewModel.saveRewardName()?.observe(this) { childReward.rewardName = it }
        viewModel.saveChildRewardAndContinue()?.observe(this) {
            // The Room row id becomes rewardId; a null db leaves it null.
            childReward.rewardId = db?.childRewardDao()?.insert(childReward)?.toInt()
            PreferenceValues.setKidzawardInUse(this, true)
            TrackerEvents.trackSetReward(this)
            show(KidzawardCreationBadgesFragment())
        }
        viewModel.setAchivedBadgesAndFinish()?.observe(this) { badges ->
            childReward.badges = badges
            // For example, a table value of 10 with 10 badges ticked marks the reward achieved and
            // timestamps it, while 9 only saves the count.
            if (badges >= childReward.tableType!!.value) {
                childReward.achieved = true
                childReward.achievementTimestamp = System.currentTimeMillis()
                TrackerEvents.trackRewardAchieved(this)
            }
            db?.childRewardDao()?.update(childReward)
            finish()
        }
        // Only on first creation; after recreation the fragment manager restores the step that was
        // showing.
        if (savedInstanceState == null) show(KidzawardCreationLoadingFragment())
    }

    private fun show(step: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, step).commit()
    }

    fun fromActivityCurrentChildReward(): ChildReward = childReward

    companion object {
        const val CHILD_ID = "childId"
    }
}
