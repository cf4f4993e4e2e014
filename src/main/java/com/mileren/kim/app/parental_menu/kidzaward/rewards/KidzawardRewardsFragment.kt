/*
 * Shows the achieved rewards in a recycler view, or an empty-page text when there are none.
 * onViewCreated installs an adapter with an empty list and the children read from the host
 * activity's database. onResume then observes the live rewards query, and each emission updates
 * the adapter and switches which view is visible. The host must be a BaseParentalActivity, or the
 * casts throw ClassCastException.
 */
package com.mileren.kim.app.parental_menu.kidzaward.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import com.mileren.kim.app.parental_menu.BaseParentalActivity
import com.mileren.kim.app.room.entity.ChildReward
import com.mileren.kim.databinding.NewmenuFragmentKidzawardRewardsBinding

class KidzawardRewardsFragment : Fragment()
{
    private lateinit var binding: NewmenuFragmentKidzawardRewardsBinding
    /**
     * It is kept so the next onResume can detach its observers before observing again.
     */
    private var rewards: LiveData<List<ChildReward>>? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewmenuFragmentKidzawardRewardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var rewardList: MutableList<ChildReward> = mutableListOf();
        // The children are read once here, and if db is null childList is null, so rows fall back
        // to showing child ids.
        binding.recyclerViewRewards.adapter = KidzawardRewardListAdapter(rewardList, (activity as BaseParentalActivity).db?.childDao()?.allChildreen)
    }

    override fun onResume() {
        super.onResume()
        // The observer of the previous resume goes, so one observer, bound to this view, is left.
        rewards?.removeObservers(viewLifecycleOwner)
        // With a null db, rewards stays null and nothing is observed, so the empty adapter stays
        // and neither layout switch runs.
        rewards = (activity as BaseParentalActivity).db?.childRewardDao()?.allRewardAchivedLiveData
        rewards?.observe(viewLifecycleOwner) {
                it?.let {
                    (binding.recyclerViewRewards.adapter as KidzawardRewardListAdapter).update(
                        it
                    )
                    // An empty list shows textEmptyPage in place of the recycler view.
                    if (it.isEmpty()) {
                        showLayoutWithoutElement()
                    } else {
                        showLayoutWithRecyclerView()
                    }
                }
            }
    }
    /**
     * The two views always get opposite visibilities, so exactly one is shown.
     */
    fun showLayoutWithoutElement()
    {
        binding.textEmptyPage.visibility = View.VISIBLE
        binding.recyclerViewRewards.visibility = View.GONE
    }

    fun showLayoutWithRecyclerView(){
        binding.recyclerViewRewards.visibility = View.VISIBLE
        binding.textEmptyPage.visibility = View.GONE
    }
}
