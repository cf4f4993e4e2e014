/*
 * Serves a fixed list of FragmentWithTitle entries to a ViewPager, returning each entry's fragment
 * and title by position; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches
 * the resumed state.
 */
package com.mileren.kim.app.parental_menu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MenuGenericPagerAdapter(fm: FragmentManager, private val fragments: ArrayList<FragmentWithTitle>) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position].fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragments[position].title
    }
}
