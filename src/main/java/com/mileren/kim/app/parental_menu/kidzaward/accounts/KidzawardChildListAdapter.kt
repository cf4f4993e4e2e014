/*
 * Binds a list of Child entities into RecyclerView rows. Each row shows the child's name, avatar,
 * a genre-coloured circle and a gift badge. The badge appears when the separate list of unachieved
 * ChildReward entries holds one with that child's id, so the two lists are matched row by row at
 * bind time. Touching a row hands its child to the ParentalMenuViewModel to open reward creation.
 * update and updateRewardList swap either list and redraw every row.
 */
package com.mileren.kim.app.parental_menu.kidzaward.accounts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.mileren.kim.R
import com.mileren.kim.app.parental_menu.ParentalMenuViewModel
import com.mileren.kim.app.room.entity.CHILD_GENRE_FEMALE
import com.mileren.kim.app.room.entity.CHILD_GENRE_MALE
import com.mileren.kim.app.room.entity.Child
import com.mileren.kim.app.room.entity.ChildReward
import com.mileren.kim.databinding.KidzawardChildItemBinding
import docomodigital.topbar.listener.FeedbackTouchListener
import kim.docomodigital.com.common.DataUtils

class KidzawardChildListAdapter : RecyclerView.Adapter<KidzawardChildListAdapter.ChildListHolder> {

    /**
     * Typed as a plain ViewModel, but the row touch handler casts it to ParentalMenuViewModel, so
     * passing any other type throws on touch.
     */
    var model : ViewModel

    var list: List<Child>
    /**
     * When this is null, no badges are shown; otherwise it is scanned in full for each bound row.
     */
    var allRewardNotAchived: List<ChildReward>?

    constructor(list: List<Child>, model : ViewModel, allRewardNotAchived: List<ChildReward>?) : super() {
        this.list = list
        this.model = model
        this.allRewardNotAchived = allRewardNotAchived;
    }

    class ChildListHolder(val binding: KidzawardChildItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildListHolder {
        val binding: KidzawardChildItemBinding = KidzawardChildItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildListHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ChildListHolder, position: Int) {
        holder.binding.textViewName.setText(list[position].name)

        // Children without an imageUri get the placeholder, so a recycled row never keeps the
        // previous child's avatar.
        if (list[position].imageUri != null) {
            holder.binding.imageViewAvatar.setImageDrawable(
                DataUtils.getSingleImageFromAsset(holder.binding.root.context, list[position].imageUri!!))
        } else {
            holder.binding.imageViewAvatar.setImageResource(R.drawable.avatar_placeholder)
        }

        // Cleared first because holders are reused; a genre that is neither male nor female leaves
        // the circle untinted.
        holder.binding.imageViewAvatarGenre.clearColorFilter()
        if(list[position].genre == CHILD_GENRE_MALE){
            holder.binding.imageViewAvatarGenre.setColorFilter(holder.binding.root.context.resources.getColor(R.color.child_male_circle))
        } else if (list[position].genre == CHILD_GENRE_FEMALE){
            holder.binding.imageViewAvatarGenre.setColorFilter(holder.binding.root.context.resources.getColor(R.color.child_female_circle))
        }

        holder.binding.singleChild.setOnTouchListener(object : FeedbackTouchListener(holder.binding.singleChild, Sound.OFF) {
            override fun onTouchUp(v: View?) {
                (model as ParentalMenuViewModel).performOpenKidzawardCreation(list[position])
            }
        })

        // Reset before the scan so a recycled holder does not keep a stale badge; for example,
        // rewards with childId 3 and 5 light only the rows of children 3 and 5.
        holder.binding.imageGiftBadge.visibility = View.GONE

        allRewardNotAchived?.let {
            for (childReward in allRewardNotAchived!!) {
                if(childReward.childId == list[position].id)
                    holder.binding.imageGiftBadge.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null list is ignored and the current rows stay as they are.
     */
    fun update(list: List<Child>?) {
        if (list != null) {
            this.list = list
            notifyDataSetChanged()
        }
    }

    fun updateRewardList(list: List<ChildReward>?) {
        if (list != null) {
            allRewardNotAchived = list
            notifyDataSetChanged()
        }
    }

}
