/*
 * Shows the parental menu's welcome page, built with view binding. It has a title naming the app,
 * a subtitle and a close button that goes back. Below them is one row per menu section, each with
 * its icon and label.
 */
package com.mileren.kim.app.parental_menu.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mileren.kim.R
import com.mileren.kim.app.entities.WelcomePageItem
import com.mileren.kim.databinding.NewmenuFragmentWelcomepageBinding

/**
 * The WELCOME_PAGE section: what the parental menu offers, one row per section.
 */
class WelcomePageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = NewmenuFragmentWelcomepageBinding.inflate(inflater, container, false)
        binding.welcomeTo.text = getString(R.string.welcome_page_title, getString(R.string.app_name))
        binding.welcomeSubtitle.text = getString(R.string.welcome_page_subtitle)
        binding.buttonClose.setOnClickListener { activity?.onBackPressed() }
        // Row order here is the order shown: your baby, time limit, baby mode, tales, kidzaward
        // and contents, each an icon drawable with its label.
        val items = arrayListOf(
            WelcomePageItem(R.drawable.menu_icon_baby, getString(R.string.welcome_page_your_baby)),
            WelcomePageItem(R.drawable.menu_icon_time_limit, getString(R.string.welcome_page_time_limit)),
            WelcomePageItem(R.drawable.menu_icon_baby_mode, getString(R.string.welcome_page_baby_mode)),
            WelcomePageItem(R.drawable.menu_icon_tales, getString(R.string.welcome_page_tales)),
            WelcomePageItem(R.drawable.menu_icon_kidzaward, getString(R.string.welcome_page_kidzaward)),
            WelcomePageItem(R.drawable.menu_icon_contents, getString(R.string.welcome_page_contents))
        )
        binding.welcomePageRecyclerView.adapter = WelcomePageAdapter(items, requireContext())
        return binding.root
    }
}
