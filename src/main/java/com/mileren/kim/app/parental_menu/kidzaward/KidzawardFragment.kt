/*
 * Shows the KIDZAWARD section as a ViewPager with three titled pages: children with rewards in
 * progress, achieved rewards and reminder settings. The page fragments are built anew on each view
 * creation and passed to MenuGenericPagerAdapter as title and fragment pairs.
 */
package com.mileren.kim.app.parental_menu.kidzaward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.mileren.kim.R
import com.mileren.kim.app.parental_menu.FragmentWithTitle
import com.mileren.kim.app.parental_menu.MenuGenericPagerAdapter
import com.mileren.kim.app.parental_menu.kidzaward.accounts.KidzawardAccountsFragment
import com.mileren.kim.app.parental_menu.kidzaward.notifications.KidzawardNotificationsFragment
import com.mileren.kim.app.parental_menu.kidzaward.rewards.KidzawardRewardsFragment

/**
 * The KIDZAWARD section: the children and their rewards in progress, the history of the rewards
 * achieved and the reminder settings, one titled page each.
 */
class KidzawardFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.newmenu_fragment_kidzaward, container, false)
        view.findViewById<View>(R.id.buttonClose).setOnClickListener { activity?.onBackPressed() }
        // childFragmentManager makes this fragment, not the activity, own the pages. List order
        // sets page order.
        view.findViewById<ViewPager>(R.id.pagerKidzaward).adapter = MenuGenericPagerAdapter(childFragmentManager, arrayListOf(
            FragmentWithTitle(getString(R.string.kidzaward_page_accounts), KidzawardAccountsFragment()),
            FragmentWithTitle(getString(R.string.kidzaward_page_rewards), KidzawardRewardsFragment()),
            FragmentWithTitle(getString(R.string.kidzaward_page_notifications), KidzawardNotificationsFragment())))
        return view
    }
}
