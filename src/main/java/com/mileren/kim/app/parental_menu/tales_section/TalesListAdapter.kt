/*
 * Lists saved tales in a RecyclerView, and each row shows the label, creation time, cover image
 * and edit and delete controls. Rows come from the list of TalesRoom entries, each turned into a
 * Tale for display and for calls to the view model, which must be a ParentalMenuViewModel because
 * both actions cast to it. Deleting asks for confirmation, tells the view model to delete, and
 * then removes the row locally through deleteItem, which also switches between the list and the
 * no-data layout.
 */
package com.mileren.kim.app.parental_menu.tales_section

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.mileren.kim.R
import com.mileren.kim.app.api.api_entity.Tale
import com.mileren.kim.app.parental_menu.ParentalMenuViewModel
import com.mileren.kim.app.room.entity.TalesRoom
import com.mileren.kim.databinding.TalesListItemBinding
import docomodigital.topbar.listener.FeedbackTouchListener

class TalesListAdapter(var list: ArrayList<TalesRoom>, var model: ViewModel, var recyclerView: RecyclerView?,
                       var layoutNoData: View?) :
                                RecyclerView.Adapter<TalesListAdapter.ChildListHolder>() {

    class ChildListHolder(val binding: TalesListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildListHolder {
        val binding = TalesListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildListHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ChildListHolder, position: Int) {
        // The tale is converted once per bind, and both touch listeners below capture this
        // instance.
        val tale: Tale = list.get(position).toTale()
        holder.binding.textViewName.text = tale.label
        // Day/month/year with 24-hour time, taken from the stored entry and not from the converted
        // tale.
        holder.binding.textViewTime.text =
            DateFormat.format("dd/MM/yyyy HH:mm", list.get(position).creation_date)
        // Touch feedback is applied to the whole item view, and lifting the finger opens the
        // recorder on this tale.
        holder.binding.editTale.setOnTouchListener(object : FeedbackTouchListener(holder.binding.item, Sound.OFF) {
            override fun onTouchUp(targetView: View?) {
                (model as ParentalMenuViewModel).performOpenRecorderTaleEngine(tale)
            }
        })

        holder.binding.deleteTale.setOnTouchListener(object : FeedbackTouchListener(holder.binding.item, Sound.OFF) {
            override fun onTouchUp(view: View) {
                val builder = AlertDialog.Builder(view.context)
                builder.setTitle(view.context?.getString(R.string.confirm))
                // The message is built as the delete text, a space, the tale label, a comma and
                // the default confirm message.
                builder.setMessage(view.context?.getString(R.string.gallery_delete_text) +" "+tale.label+", "+ view.context?.getString(R.string.confirm_default_message))
                builder.setPositiveButton(view.context?.getString(R.string.yes)) { dialog , which ->
                    (model as ParentalMenuViewModel).performDeleteTale(tale)
                    // Removes the row at the position this holder was bound with.
                    deleteItem(position);
                }

                builder.setNegativeButton(view.context?.getString(R.string.no)) { dialog, which ->
                    dialog.dismiss()
                }
                val alertDialog = builder.create()
                alertDialog.show()
            }
        })
        // Errors while loading the cover are printed and ignored so that the bind still finishes;
        // when coverMedium is null, null is passed to load.
        try {
            Glide
                .with(holder.binding.root.getContext())
                .load(tale.coverUrl.coverMedium?.previewUrl)
                .into(holder.binding.imageViewTale)
        }catch(e: Exception){
            e.printStackTrace()
        }

    }

    fun deleteItem(position:Int){
        list.removeAt(position)
        notifyItemRemoved(position)
        // The remaining rows from the removed index onward are rebound, so their captured
        // positions are refreshed. Removing index 1 from three rows leaves two, and the call
        // becomes (1, 2).
        notifyItemRangeChanged(position, list.size)
        // An emptied list hides the RecyclerView and shows the no-data layout instead.
        if(!list.isEmpty()){
            recyclerView?.visibility = View.VISIBLE
            layoutNoData?.visibility = View.GONE
        }else {
            recyclerView?.visibility = View.GONE
            layoutNoData?.visibility = View.VISIBLE
        }
    }
}
