/*
 * Shows a grid of badge slots for the reward being created, pre-filled from the activity's current
 * reward. On save, it counts the filled slots and passes that number to the activity-scoped view
 * model. The `onTouchUp` handler reads the same list object the adapter was given.
 */
package com.mileren.kim.app.parental_menu.kidzaward.creation.fragments.badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.mileren.kim.app.parental_menu.kidzaward.creation.KidzawardCreationActivity
import com.mileren.kim.app.parental_menu.kidzaward.creation.KidzawardCreationViewModel
import com.mileren.kim.app.room.entity.TableType
import com.mileren.kim.app.touch_listener.FeedbackTouchListener
import com.mileren.kim.databinding.FragmentKidzawardCreationBadgesBinding

class KidzawardCreationBadgesFragment : Fragment() {
    private lateinit var binding: FragmentKidzawardCreationBadgesBinding
    lateinit var viewModel: KidzawardCreationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentKidzawardCreationBadgesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment shares one view model instance with the
        // activity and any sibling fragments that use the same owner.
        viewModel = ViewModelProvider(requireActivity()).get(KidzawardCreationViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A reward with no badges yet counts as zero filled slots.
        val badgesValue = (activity as KidzawardCreationActivity).fromActivityCurrentChildReward().badges ?: 0
        // The non-null assertion throws if the current reward has no table type set.
        val badgesTable: TableType = (activity as KidzawardCreationActivity).fromActivityCurrentChildReward().tableType!!
        val badgedNumberOfMissionsList = mutableListOf<Boolean>()
        // Builds one entry per slot, with the first `badgesValue` entries true. For example, a
        // table value of 10 with 3 badges gives 3 true and 7 false. If badges exceed the table
        // size, every entry is true.
        for(i in 0 until badgesTable.value){
            badgedNumberOfMissionsList.add(false)
            badgedNumberOfMissionsList[i] = i < badgesValue
        }

        val buttonSave = binding.buttonSave
        val giftType = (activity as KidzawardCreationActivity).fromActivityCurrentChildReward().giftType!!
        //Sets up badges adapter
        val badgeAdapter = KidzawardBadgesAdapter(badgedNumberOfMissionsList, giftType)
        // Save counts this exact list object, so a slot change is counted only if it is written
        // into this list.
        binding.recyclerViewTableGrid.adapter = badgeAdapter

        buttonSave.setOnTouchListener(object: FeedbackTouchListener(buttonSave){
            override fun onTouchUp(view: View?) {
                // Counts the true entries. For example, [true, true, false] gives 2.
                var positiveBadges = 0
                for(b in badgedNumberOfMissionsList){
                    if(b) positiveBadges++
                }
                viewModel.performSetAchivedBadgesAndFinish(positiveBadges)
            }
        })

    }

}
