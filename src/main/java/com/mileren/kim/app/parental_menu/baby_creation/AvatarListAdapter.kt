/*
 * Shows avatar images loaded from assets by name and reports the tapped name to the baby-creation
 * view model. The adapter holds the current array of asset names. update swaps that array and
 * redraws every row. Each touch-up calls performUpdateList, which hands the name to whoever holds
 * the LiveData returned by updateListUI.
 */
package com.mileren.kim.app.parental_menu.baby_creation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.mileren.kim.databinding.AvatarItemBinding
import docomodigital.topbar.listener.FeedbackTouchListener
import kim.docomodigital.com.common.DataUtils

class AvatarListAdapter(
    var list: Array<String>,
    var model: ViewModel
) : RecyclerView.Adapter<AvatarListAdapter.ChildListHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildListHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AvatarItemBinding.inflate(inflater, parent, false)
        return ChildListHolder(binding)

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ChildListHolder, position: Int) {

        holder.binding.imageViewAvatar.setImageDrawable(
            DataUtils.getSingleImageFromAsset(
                holder.binding.root.context,
                list[position]
            )
        )
        // The model must be a BabyCreationViewModel, or the cast throws ClassCastException when a
        // row is released.
        holder.binding.singleAvatar.setOnTouchListener(object : FeedbackTouchListener(
            holder.binding.singleAvatar,
            Sound.OFF
        ) {
            override fun onTouchUp(v: View?) {
                (model as BabyCreationViewModel).performUpdateList(list[position])
            }
        })
    }

    /**
     * A null array is ignored, so the previous avatars stay visible. Otherwise every row is
     * rebound, because no per-item change is worked out.
     */
    fun update(list: Array<String>?) {
        if (list != null) {
            this.list = list
            notifyDataSetChanged()
        }
    }


    class ChildListHolder(val binding: AvatarItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
