package com.mileren.kim.app.parental_menu.kidzaward.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.mileren.kim.R
import com.mileren.kim.app.parental_menu.BaseParentalActivity
import com.mileren.kim.app.parental_menu.ParentalMenuViewModel

/**
 * The accounts page of KIDZAWARD: the children, with the gift badge on those who have a reward in
 * progress; a tap opens that child's reward (through the menu's view model).
 */
class KidzawardAccountsFragment : Fragment() {

    private lateinit var adapter: KidzawardChildListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.newmenu_fragment_kidzaward_accounts, container, false) as RecyclerView
        adapter = KidzawardChildListAdapter(emptyList(), ViewModelProvider(requireActivity()).get(ParentalMenuViewModel::class.java), null)
        view.adapter = adapter
        (activity as BaseParentalActivity).db?.childRewardDao()?.allRewardNotAchivedLiveData
            ?.observe(viewLifecycleOwner) { adapter.updateRewardList(it) }
        return view
    }

    /** Reloaded on each resume, so a profile added meanwhile shows. */
    override fun onResume() {
        super.onResume()
        adapter.update((activity as BaseParentalActivity).db?.childDao()?.allChildreen)
    }
}
