/*
 * Binds a list of API tales into rows of the add-tales screen, each showing a label, a cover
 * image, a download control and an edit icon. A row's state depends on Utils.isTaleInstalled.
 * Installed tales get an enabled control and a visible edit icon. Other tales get a disabled
 * control with the offline icon, and DownloadController is asked to check for a download of that
 * tale. Tapping the control, once storage permission is in place, either opens an installed tale
 * through AddTalesActivity.openTaleEngine or starts a zip download. Both download paths reveal the
 * edit icon through a Runnable.
 */
package com.mileren.kim.app.parental_menu.tales_section.add_tales

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mileren.kim.R
import com.mileren.kim.app.api.api_entity.Tale
import com.mileren.kim.app.download.DownloadController
import com.mileren.kim.app.util.Utils
import com.mileren.kim.databinding.TalesListAddItemBinding

import docomodigital.topbar.listener.FeedbackTouchListener

class AddTalesListAdapter(
    var list: ArrayList<Tale>,
    val mActivity: AddTalesActivity,
    var downloadController: DownloadController
) :
    RecyclerView.Adapter<AddTalesListAdapter.ChildListHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildListHolder =
        ChildListHolder(
            TalesListAddItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ChildListHolder, position: Int) {
        holder.binding.textViewName.text = list[position].label

        if (Utils.isTaleInstalled(list[position], holder.itemView.context)) {
            holder.binding.bundleViewDownload.enable()
            holder.binding.editTale.visibility = View.VISIBLE
        } else {
            holder.binding.editTale.visibility = View.GONE
            holder.binding.bundleViewDownload.loaderIcon =
                holder.itemView.context.resources.getDrawable(R.drawable.icon_offline_download)
            holder.binding.bundleViewDownload.disable()
            // Lets the controller check this tale's download and update the control; the Runnable,
            // when the controller runs it, reveals the edit icon.
            downloadController.checkDownloadAndUpdateUI(list[position], (holder.binding.bundleViewDownload), Runnable {
                holder.binding.editTale.visibility = View.VISIBLE
            } )
        }

        // Touches are taken from the download control, while feedback is drawn on the whole row
        // view.
        holder.binding.bundleViewDownload.setOnTouchListener(
            object : FeedbackTouchListener(
                holder.binding.item,
                FeedbackTouchListener.Sound.OFF
            ) {
                override fun onTouchUp(v: View?) {

                    // Storage access is needed before a tale can be opened or downloaded
                    if (ContextCompat.checkSelfPermission(holder.itemView.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(holder.itemView.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Permissions are requested only when neither storage permission is
                        // granted; the tap then ends here, so the user taps again after answering
                        // the prompt.
                        ActivityCompat.requestPermissions(
                            holder.itemView.context as Activity,
                            arrayOf<String>(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ), 0
                        )
                        return
                    }
                    // Installation is checked again at tap time, since it may have changed after
                    // the row was bound.
                    if (Utils.isTaleInstalled(list.get(position), v?.context)) {
                        mActivity.openTaleEngine(list.get(position))
                        // Backs out of the add-tales screen right after starting TalesActivity.
                        mActivity.onBackPressed()
                    } else {
                        downloadController.startDownload(list.get(position), holder.binding.bundleViewDownload, "zip", Runnable {
                            holder.binding.editTale.visibility = View.VISIBLE
                        })
                    }
                }
            }
        )

        // Any exception from Glide here is printed and leaves the cover image as it was.
        try {
            Glide.with(holder.itemView.context).load(
                list[position].coverUrl.coverMedium
                    ?.previewUrl
            ).into(holder.binding.imageViewTale)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class ChildListHolder(binding: TalesListAddItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding = binding
    }
}
