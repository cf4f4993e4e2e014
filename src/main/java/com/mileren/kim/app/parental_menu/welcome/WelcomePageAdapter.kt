/*
 * Shows a fixed list of welcome-page entries, each an image and a text, in a RecyclerView. Every
 * row inflates the same layout into a ViewHolder. Binding fills the image and text by position,
 * and the last row swaps its divider for an end spacer.
 */
package com.mileren.kim.app.parental_menu.welcome

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mileren.kim.R
import com.mileren.kim.app.entities.WelcomePageItem

class WelcomePageAdapter(val items: ArrayList<WelcomePageItem>,  val context: Context) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, which adds
        // it itself.
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_welcomepage, parent, false)
        return ViewHolder(view as ViewGroup)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // resourceId is loaded as a drawable, so every item must carry a drawable resource id.
        holder.imageItem?.setImageDrawable(context.resources.getDrawable(items[position].resourceId))
        holder.textItem?.text = items[position].text
        // With 3 items only position 2 is last: its divider goes INVISIBLE, keeping its space, and
        // the end spacer shows. The else branch resets both, because a recycled holder keeps the
        // visibility its last binding set.
        if (position == items.size -1){
            holder.dividerItem?.visibility = View.INVISIBLE
            holder.endSpaceItem?.visibility = View.VISIBLE
        }
        else{
            holder.dividerItem?.visibility = View.VISIBLE
            holder.endSpaceItem?.visibility = View.GONE

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
