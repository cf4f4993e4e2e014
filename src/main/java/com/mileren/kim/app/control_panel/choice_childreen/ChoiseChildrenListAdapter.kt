/*
 * Shows one avatar per Child and lets a touch make that child the current one. RecyclerView asks
 * getItemCount, creates ChildListHolder views, then binds each row with the child's asset image or
 * a placeholder. A touch stores the child id through PreferenceValues, sends a tracking event, and
 * then runs two callbacks: runnableOnClick first, then runnableHideList. Callers replace the data
 * with update and the click callback with updateRunnable.
 */
package com.mileren.kim.app.control_panel.choice_childreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.mileren.kim.R
import com.mileren.kim.app.apptracking.TrackerEvents
import com.mileren.kim.app.preferences.PreferenceValues
import com.mileren.kim.app.room.entity.Child

import docomodigital.topbar.listener.FeedbackTouchListener

import kim.docomodigital.com.common.DataUtils

class ChoiseChildrenListAdapter(
    var list: List<Child>?,
    var runnableHideList: Runnable
) : RecyclerView.Adapter<ChoiseChildrenListAdapter.ChildListHolder>() {


    /**
     * Starts as a no-op, so a touch only hides the list until updateRunnable supplies a real
     * action.
     */
    internal var runnableOnClick: Runnable = Runnable { }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildListHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.choise_childreen_item, parent, false)
        return ChildListHolder(view, parent.context)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: ChildListHolder, position: Int) {
        if (list != null) {
            // Set single image
            if (list!![position].imageUri != null) {
                holder.image?.setImageDrawable(
                    DataUtils.getSingleImageFromAsset(holder.context, list!![position].imageUri!!)
                )
            } else {
                // Set default picture
                holder.image?.setImageResource(R.drawable.avatar_placeholder)
            }

            val main = holder.mainLayout

            if (main != null) {
                // A new listener is set on every bind and replaces the old one; it keeps the
                // bind-time position, so a row that was rebound selects its newest child.
                holder.mainLayout.setOnTouchListener(object : FeedbackTouchListener(holder.mainLayout, FeedbackTouchListener.Sound.OFF) {
                    override fun onTouchUp(v: View) {
                        // Throws if the child's id is null, and then neither callback runs.
                        PreferenceValues.setCurrentChild(
                            holder.context,
                            list!![position].id!!
                        )

                        TrackerEvents.select_babyprofile_from_home(holder.context)

                        // The click action runs before the list is hidden.
                        runnableOnClick.run()

                        runnableHideList.run()

                    }
                })
            }
        }
    }

    /**
     * A null argument is ignored and the old list stays; otherwise every row is rebound.
     */
    fun update(list: List<Child>?) {
        if (list != null) {
            this.list = list
            notifyDataSetChanged()
        }
    }

    fun updateRunnable(onClickOnTheList: Runnable) {
        runnableOnClick = onClickOnTheList
    }


    /**
     * Keeps the parent's context for asset loading and preferences; both views are null if the
     * layout lacks those ids.
     */
    class ChildListHolder(itemView: View, val context: Context) : RecyclerView.ViewHolder(itemView) {

        val image: ImageView? = itemView.findViewById(R.id.imageViewItem)
        val mainLayout: ConstraintLayout? = itemView.findViewById(R.id.singleItem)
    }
}
