/*
 * Lists downloaded offline bundles in a RecyclerView and lets the user delete each one after a
 * confirmation dialog. Each bind fills a row from the ContentOffline at that position and attaches
 * a delete listener. Confirming deletes the bundle through OfflineUtils, removes the entry from
 * contents, redraws the list and runs updateTotalSize. update swaps in a new list from outside.
 */
package com.mileren.kim.app.parental_menu.contents_section.offline_app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.mileren.kim.R
import com.mileren.kim.app.download.OfflineUtils
import com.mileren.kim.app.touch_listener.FeedbackTouchListener
import com.mileren.kim.databinding.ListOfflineElementBinding
import com.docomodigital.widget.FeedbackTouchListener.Sound
import java.util.ArrayList

/**
 * contents is held by reference, so removals here also change the caller's list; updateTotalSize
 * runs after each confirmed deletion.
 */
class ListOfflineBundleAdapter(
    var contents: ArrayList<OfflineUtils.ContentOffline>,
    val updateTotalSize: Runnable
): RecyclerView.Adapter<ListOfflineBundleAdapter.OfflineBundleHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfflineBundleHolder {
        val binding = ListOfflineElementBinding.inflate(LayoutInflater.from(parent.context), parent, false);
        return OfflineBundleHolder(binding)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    /**
     * A null list leaves the current one in place; otherwise the whole list is redrawn from the
     * new one.
     */
    fun update(contents: ArrayList<OfflineUtils.ContentOffline>?){
        if(contents != null) {
            this.contents = contents
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: OfflineBundleHolder, position: Int) {
        with(holder.binding){
            // Every bundle row shows the same bundle drawable, whatever the entry.
            imageOfflineIcon.setImageDrawable(root.resources.getDrawable(R.drawable.bundle, null))
            textOfflineTitle.text = contents[position].title
            textOfflineSize.text = contents[position].sizeLocalized
            // The listener is reattached on every bind, so a recycled row acts on its latest
            // position.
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
                        OfflineUtils.deleteBundle(contents[position].bundle)
                        contents.removeAt(position)
                        // Rebinding every row keeps positions in step with the shortened list
                        // before the total is refreshed.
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

    class OfflineBundleHolder(val binding: ListOfflineElementBinding) : RecyclerView.ViewHolder(binding.root)
}
