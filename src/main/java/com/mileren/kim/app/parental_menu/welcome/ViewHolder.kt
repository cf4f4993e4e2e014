/*
 * Caches the four optional views of a welcome-page row so the adapter can bind them without
 * looking them up again.
 */
package com.mileren.kim.app.parental_menu.welcome

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mileren.kim.R

class ViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view) {
    /**
     * findViewById yields null when the inflated layout lacks the id, so each field is nullable
     * and the adapter touches it only through safe calls.
     */
    val imageItem: ImageView? = view.findViewById(R.id.welcomePageItemImage)
    val textItem: TextView? = view.findViewById(R.id.welcomePageitemText)
    val dividerItem: ImageView? = view.findViewById(R.id.welcomePageItemDivider)
    val endSpaceItem: View? = view.findViewById(R.id.welcomePageItemEndSpace)
}
