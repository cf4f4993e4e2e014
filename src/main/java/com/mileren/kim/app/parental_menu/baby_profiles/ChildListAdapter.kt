/*
 * Lists the stored children, with each row showing a name, an avatar and a genre-colored badge,
 * and opens that child's profile on release. Rows are bound from the current List<Child>. A
 * touch-up hands the child to ParentalMenuViewModel.performOpenBabyCreation and then records its
 * id as the current child in preferences. update replaces the whole list and rebinds every row.
 */
package com.mileren.kim.app.parental_menu.baby_profiles

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.mileren.kim.R
import com.mileren.kim.app.parental_menu.ParentalMenuViewModel
import com.mileren.kim.app.preferences.PreferenceValues
import com.mileren.kim.app.room.entity.CHILD_GENRE_FEMALE
import com.mileren.kim.app.room.entity.CHILD_GENRE_MALE
import com.mileren.kim.app.room.entity.Child
import docomodigital.topbar.listener.FeedbackTouchListener
import kim.docomodigital.com.common.DataUtils

class ChildListAdapter(
    var list: List<Child>,
    var model: ViewModel
) :
    RecyclerView.Adapter<ChildListAdapter.ChildListHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildListAdapter.ChildListHolder {
        val infalter = LayoutInflater.from(parent.context)
        val view = infalter.inflate(R.layout.child_item, parent, false)
        return ChildListHolder(view, parent.context)

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ChildListAdapter.ChildListHolder, position: Int) {
        holder.name?.text = list[position].name
        // A child with no imageUri gets the bundled placeholder. Otherwise the stored value is
        // used as an asset name.
        if (list[position].imageUri != null) {
            holder.image?.setImageDrawable(
                DataUtils.getSingleImageFromAsset(
                    holder.context,
                    list[position].imageUri!!
                )
            )
        } else {
            holder.image?.setImageResource(R.drawable.avatar_placeholder)
        }

        // The tint is cleared first because holders are recycled. Without this, a row reused from
        // another child would keep that child's tint even when the new child has neither genre.
        holder.imageGenre?.clearColorFilter()
        holder.imageGenre?.setImageResource(R.drawable.baby_creation_child_genre)
        // Any genre other than the two constants, including null, leaves the badge untinted.
        if (list[position].genre != null && list[position].genre == CHILD_GENRE_MALE) {
            holder.imageGenre?.setColorFilter(
                holder.context.resources.getColor(
                    R.color.child_male_circle
                )
            )
        } else if (list[position].genre != null && list[position].genre == CHILD_GENRE_FEMALE) {
            holder.imageGenre?.setColorFilter(
                holder.context.resources.getColor(
                    R.color.child_female_circle
                )
            )
        }

        holder.mainLayout?.setOnTouchListener(object : FeedbackTouchListener(
            holder.mainLayout,
            Sound.OFF
        ) {
            // The model must be a ParentalMenuViewModel or the cast throws. The child's id must be
            // non-null, or the !! throws after the open request has already been sent.
            override fun onTouchUp(v: View?) {
                (model as ParentalMenuViewModel).performOpenBabyCreation(list[position])

                PreferenceValues.setCurrentChild(v?.context, list[position].id!!)
            }
        })

    }

    fun update(list: List<Child>?) {
        if (list != null) {
            this.list = list
            notifyDataSetChanged()
        }
    }


    /**
     * Looks up its views once when the holder is created, so binding does not repeat findViewById.
     * The parent's context is kept for loading assets and resource colors.
     */
    class ChildListHolder(itemView: View, val context: Context) :
        RecyclerView.ViewHolder(itemView) {

        val image = itemView.findViewById<ImageView>(R.id.imageViewAvatar)
        val imageGenre = itemView.findViewById<ImageView>(R.id.imageViewAvatarGenre)

        val name = itemView.findViewById<TextView>(R.id.textViewName)
        val mainLayout = itemView.findViewById<ConstraintLayout>(R.id.singleChild)

    }
}
