/*
 * Shows the loading spinner once its view exists and fires the get-child-reward signal in the
 * creation ViewModel shared through the hosting activity. Whichever observer registered through
 * getChildRewardForChild can then fetch the data.
 */
package com.mileren.kim.app.parental_menu.kidzaward.creation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.mileren.kim.app.parental_menu.kidzaward.creation.KidzawardCreationViewModel
import com.mileren.kim.databinding.FragmentKidzawardCreationLoadingBinding

class KidzawardCreationLoadingFragment: Fragment() {

    private lateinit var binding: FragmentKidzawardCreationLoadingBinding
    private lateinit var viewModel: KidzawardCreationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKidzawardCreationLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment and the others in it share one instance;
        // onCreate runs before onViewCreated, so the lateinit is set by then.
        viewModel = ViewModelProvider(requireActivity()).get(KidzawardCreationViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.loaderLayout.loader.visibility = View.VISIBLE
        viewModel.performGetChildRewardForChild()
    }

}
