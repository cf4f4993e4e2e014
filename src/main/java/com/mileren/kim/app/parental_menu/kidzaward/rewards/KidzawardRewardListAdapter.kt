/*
 * Binds each child reward to a row showing the child's name, the reward name, the month and year
 * of achievement, and an image chosen by gift type. The adapter holds the reward list and an
 * optional child list, and it looks up the child's name for each row while binding. update swaps
 * in a new reward list and redraws every row.
 */
package com.mileren.kim.app.parental_menu.kidzaward.rewards

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mileren.kim.R
import com.mileren.kim.app.room.entity.Child
import com.mileren.kim.app.room.entity.ChildReward
import com.mileren.kim.app.room.entity.GiftType
import com.mileren.kim.databinding.KidzawardRewardItemBinding

import java.text.SimpleDateFormat

/**
 * Only update replaces list; childList is fixed at construction, and when it is null every row
 * shows the raw child id.
 */
class KidzawardRewardListAdapter(var list: List<ChildReward>, var childList: List<Child>?) :
    RecyclerView.Adapter<KidzawardRewardListAdapter.ChildListHolder>() {
    class ChildListHolder(val binding: KidzawardRewardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildListHolder {
        val binding = KidzawardRewardItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChildListHolder(binding)
    }

    override fun getItemCount(): Int
    {
        return list.size
    }

    override fun onBindViewHolder(holder: ChildListHolder, position: Int)
    {
       // The id text is the default, so with childId 7 and no matching child the row shows "7".
       var childName: String = list[position].childId.toString()
        // Show the name of the first child matching the reward's child id, falling back to the id itself
        childList?.let {
            for (child in it)
                if (child.id == list[position].childId) {
                    // The !! throws if the matching child has a null name.
                    childName = child.name!!
                    break
                }
        }
        holder.binding.textViewChildName.text = childName
        holder.binding.textViewRewardName.text = list[position].rewardName
        // A new formatter is built on every bind, giving the abbreviated month and four-digit year
        // in the device's default locale.
        holder.binding.textViewDate.text = SimpleDateFormat("MMM yyyy").format(list[position].achievementTimestamp)

        // Each gift type maps to its own drawable shown in imageViewAvatar.
        when(list[position].giftType)
        {
            GiftType.ART -> holder.binding.imageViewAvatar.setImageResource(R.drawable.kidzaward_reward_art)
            GiftType.BUILDING -> holder.binding.imageViewAvatar.setImageResource(R.drawable.kidzaward_reward_building)
            GiftType.TEDDYBEAR -> holder.binding.imageViewAvatar.setImageResource(R.drawable.kidzaward_reward_bear)
            GiftType.VIDEOGAME -> holder.binding.imageViewAvatar.setImageResource(R.drawable.kidzaward_reward_videogame)
            GiftType.GIFT -> holder.binding.imageViewAvatar.setImageResource(R.drawable.kidzaward_reward_gift)
        }
    }

    fun update(list: List<ChildReward>?)
    {
        // A null list is ignored, so the rows already shown stay.
        if (list != null) {
            this.list = list
            // Every row is rebound, because the adapter does not compare the old and new lists.
            notifyDataSetChanged()
        }
    }
}
