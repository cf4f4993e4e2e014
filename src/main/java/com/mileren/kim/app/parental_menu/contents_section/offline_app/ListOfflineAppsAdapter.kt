/*
 * Lists downloaded offline apps in a RecyclerView and lets the user delete each one after a
 * confirmation dialog. Each bind fills a row from the ContentOffline at that position and attaches
 * a delete listener. Confirming deletes the app through OfflineUtils, removes the entry from
 * contents, redraws the list and runs updateTotalSize. update swaps in a new list from outside.
 */
package com.mileren.kim.app.parental_menu.contents_section.offline_app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.mileren.kim.R
import com.bumptech.glide.Glide
import com.mileren.kim.app.download.OfflineUtils
import com.mileren.kim.app.touch_listener.FeedbackTouchListener
import com.mileren.kim.databinding.ListOfflineElementBinding
import com.docomodigital.widget.FeedbackTouchListener.Sound
import java.util.ArrayList

/**
 * contents is held by reference, so removals made here also change the caller's list;
 * updateTotalSize runs once after each confirmed deletion.
 */
class ListOfflineAppsAdapter(
    var contents: ArrayList<OfflineUtils.ContentOffline>,
    val updateTotalSize: Runnable
) : RecyclerView.Adapter<ListOfflineAppsAdapter.OfflineAppHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfflineAppHolder {
        val binding = ListOfflineElementBinding.inflate(LayoutInflater.from(parent.context), parent, false);
        return OfflineAppHolder(binding)
    }

    override fun onBindViewHolder(holder: OfflineAppHolder, position: Int) {
        with(holder.binding) {
            // Embedded apps name their icon as a drawable in this package; other icons are loaded
            // by Glide from the stored value.
            if(contents[position].app.isEmbedded){
                try{
                    // The name is resolved at runtime; if an exception is thrown it is printed and
                    // the recycled row keeps its previous image.
                    val idDrawable = root.resources
                        .getIdentifier(contents[position].app.icon, "drawable",
                            root.context.packageName)
                    imageOfflineIcon.setImageResource(idDrawable)
                } catch (e: Exception){
                    e.printStackTrace()
                }
            }else {
                Glide.with(root.context).load(contents[position].app.icon)
                    .into(imageOfflineIcon)
            }
            textOfflineTitle.text = contents[position].title
            textOfflineSize.text = contents[position].sizeLocalized
            // The listener is replaced on every bind, so a row acts on the position it was last
            // bound to.
            imageOfflineIconDelete.setOnTouchListener(object : FeedbackTouchListener(imageOfflineIconDelete, Sound.OFF) {
                override fun onTouchUp(view: View) {
                    val dialog = AlertDialog.Builder(view.context)
                    dialog.setTitle(view.context.getString(R.string.confirm))
                    dialog.setMessage(
                        view.context.getString(R.string.gallery_delete_text) + " "
                                + contents[position].title + ", "
                                + view.context.getString(R.string.confirm_default_message)
                    )
                    dialog.setPositiveButton(view.context.getString(R.string.yes)) { d, i ->
                        OfflineUtils.deleteAppz(contents[position].app, view.context)
                        // After removal, notifyDataSetChanged rebinds every row so later rows get
                        // their shifted positions before the total is refreshed.
                        contents.removeAt(position)
                        notifyDataSetChanged()
                        updateTotalSize.run()
                    }
                    dialog.setNegativeButton(view.context.getString(R.string.no)) { d, i ->
                        d.dismiss()
                    }
                    val actualDialog = dialog.create()
                    actualDialog.show()
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    class OfflineAppHolder(val binding: ListOfflineElementBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null list is ignored and the current one stays; otherwise the new list replaces it.
     */
    fun update(contents: ArrayList<OfflineUtils.ContentOffline>?){
        if(contents != null) {
            this.contents = contents
            notifyDataSetChanged()
        }
    }
}
