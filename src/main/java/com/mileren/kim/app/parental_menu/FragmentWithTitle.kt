/*
 * Pairs a pager fragment with its tab title and an optional child id.
 */
package com.mileren.kim.app.parental_menu

import androidx.fragment.app.Fragment

data class FragmentWithTitle(var title: String, var fragment: Fragment, var childId: Int? = null)
