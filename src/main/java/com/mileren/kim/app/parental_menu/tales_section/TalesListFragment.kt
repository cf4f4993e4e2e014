/*
 * Shows the current child's custom tales in the parental menu and wires its two buttons: close
 * goes back, and add asks the activity-scoped ParentalMenuViewModel to open the add-tales screen.
 * The list is read from the Room tales DAO for KimStaticConfig.house and the child from
 * PreferenceValues. Either the recycler view with a TalesListAdapter is shown, or the empty-state
 * layout is shown.
 */
package com.mileren.kim.app.parental_menu.tales_section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.mileren.kim.app.kimstatic.KimStaticConfig
import com.mileren.kim.app.parental_menu.ParentalMenuViewModel
import com.mileren.kim.app.preferences.PreferenceValues
import com.mileren.kim.app.room.entity.TalesRoom
import com.mileren.kim.databinding.NewmenuFragmentTalesListBinding

import docomodigital.topbar.listener.FeedbackTouchListener

class TalesListFragment : Fragment() {

    private lateinit var binding: NewmenuFragmentTalesListBinding

    lateinit var viewModel: ParentalMenuViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment shares one ParentalMenuViewModel with the other
        // parental-menu screens hosted there.
        viewModel = ViewModelProvider(requireActivity()).get(ParentalMenuViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewmenuFragmentTalesListBinding.inflate(inflater, container, false)

        binding.buttonClose.setOnTouchListener(object : FeedbackTouchListener(binding.buttonClose, FeedbackTouchListener.Sound.OFF) {
            override fun onTouchUp(v: View?) {
                activity?.onBackPressed()
            }
        })

        binding.addTales.setOnTouchListener(object : FeedbackTouchListener(binding.addTales, FeedbackTouchListener.Sound.OFF) {
            override fun onTouchUp(v: View?) {
                viewModel.performOpenAddTalesFragment()
            }
        })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs in onResume rather than onCreateView, so the list is read again and the adapter
        // rebuilt each time the fragment comes back into view.
        val listTales = KimStaticConfig.roomDb.talesDao().allTalesCustom(KimStaticConfig.house, PreferenceValues.getCurrentChild(context))
        if (listTales.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.layoutNoData.visibility = View.GONE
            // Besides the data, the adapter also receives the recycler view and the empty-state
            // layout.
            binding.recyclerView.adapter = TalesListAdapter(listTales as ArrayList<TalesRoom>, viewModel, binding.recyclerView, binding.layoutNoData)
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.layoutNoData.visibility = View.VISIBLE
        }
    }
}
