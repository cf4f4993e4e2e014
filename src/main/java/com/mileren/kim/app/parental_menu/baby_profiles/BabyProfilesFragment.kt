package com.mileren.kim.app.parental_menu.baby_profiles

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
 * The YOUR_BABY section: the children's profiles. A tap on a child opens its profile, the add
 * button a new one (both through the menu's view model).
 */
class BabyProfilesFragment : Fragment() {

    private lateinit var adapter: ChildListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.newmenu_fragment_baby_profiles, container, false)
        val viewModel = ViewModelProvider(requireActivity()).get(ParentalMenuViewModel::class.java)
        adapter = ChildListAdapter(emptyList(), viewModel)
        view.findViewById<RecyclerView>(R.id.recyclerViewChildren).adapter = adapter
        view.findViewById<View>(R.id.buttonClose).setOnClickListener { activity?.onBackPressed() }
        view.findViewById<View>(R.id.buttonAddChild).setOnClickListener { viewModel.performOpenBabyCreation(null) }
        return view
    }

    /** Reloaded on each resume, so a profile saved or deleted meanwhile shows. */
    override fun onResume() {
        super.onResume()
        adapter.update((activity as BaseParentalActivity).db?.childDao()?.allChildreen)
    }
}
