package com.mileren.kim.app.parental_menu.kidzaward.creation.fragments.badges

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mileren.kim.R
import com.mileren.kim.app.room.entity.GiftType

/**
 * One cell per badge of the table, showing the gift: full when earned (true), faded when not. A tap
 * ticks or unticks the badge in the given list itself, which Save then counts.
 */
class KidzawardBadgesAdapter(private val list: MutableList<Boolean>, giftType: GiftType) :
    RecyclerView.Adapter<KidzawardBadgesAdapter.BadgeHolder>() {

    private val image = when (giftType) {
        GiftType.ART -> R.drawable.kidzaward_reward_art
        GiftType.BUILDING -> R.drawable.kidzaward_reward_building
        GiftType.TEDDYBEAR -> R.drawable.kidzaward_reward_bear
        GiftType.VIDEOGAME -> R.drawable.kidzaward_reward_videogame
        GiftType.GIFT -> R.drawable.kidzaward_reward_gift
    }

    class BadgeHolder(val badge: ImageView) : RecyclerView.ViewHolder(badge)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BadgeHolder(LayoutInflater.from(parent.context).inflate(R.layout.kidzaward_badge_item, parent, false) as ImageView)

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: BadgeHolder, position: Int) {
        holder.badge.setImageResource(image)
        holder.badge.alpha = if (list[position]) 1f else 0.2f
        holder.badge.setOnClickListener {
            val at = holder.adapterPosition
            list[at] = !list[at]
            notifyItemChanged(at)
        }
    }
}
