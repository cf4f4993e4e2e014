/*
 * Shows a list of MenuItem entries as rows inflated from menu_item, each with a label and an
 * optional icon. Releasing a touch on a row either navigates through the NavController with the
 * item's actionId, then asks ParentalMenuViewModel to show the fragment host and logs a tracking
 * event, or runs the item's runnable.
 */
package com.mileren.kim.app.parental_menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.mileren.kim.R
import com.mileren.kim.app.apptracking.TrackerEvents
import docomodigital.topbar.listener.FeedbackTouchListener

class MenuItemsAdapter(var list: List<MenuItem>,  var model: ViewModel, var navController: NavController) : RecyclerView.Adapter<MenuItemsAdapter.MenuItemsHolder>() {


    class MenuItemsHolder(itemView: View,  val context: Context): RecyclerView.ViewHolder(itemView) {
        val image = itemView.findViewById<ImageView>(R.id.imageViewMenuItem)
        val text = itemView.findViewById<TextView>(R.id.textViewMenuItem)
        val mainLayout = itemView.findViewById<ConstraintLayout>(R.id.singleMenuItem)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemsHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            R.layout.menu_item,
            parent,
            false)
        return MenuItemsHolder(layout, parent.context)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MenuItemsHolder, position: Int) {
        // labelId takes priority over label; when both are null the text view is left unchanged.
        if(list[position].labelId != null){
            holder.text?.text = holder.context.getText(list[position].labelId!!)
        }else if (list[position].label != null){
            holder.text?.text = list[position].label
        }
        if(list[position].imageId != null ){
            holder.image?.setImageResource(list[position].imageId!!)
        }
        // A new listener is set on every bind and reads list[position] only when the touch ends,
        // so it acts on whatever item holds that index in the current list at that moment.
        holder.mainLayout?.setOnTouchListener(object:
            FeedbackTouchListener(holder.mainLayout, Sound.OFF) {
            override fun onTouchUp(view: View) {
                // A simple item without an actionId does nothing on touch, and an item of neither
                // type is ignored.
                if(list[position] is MenuItemSimple){
                    val actionId = (list[position] as MenuItemSimple).actionId
                    if(actionId != null){
                        if((list[position] as MenuItemSimple).bundle == null){
                            navController.navigate(actionId)
                        }else{
                            navController.navigate(actionId, (list[position] as MenuItemSimple).bundle)
                        }
                        (model as ParentalMenuViewModel).performShowFragmentHost()
                        TrackerEvents.open_menu_item(holder.context,
                            list[position].sectionId.name)
                    }

                }else if(list[position] is MenuItemRunnable) {
                    (list[position] as MenuItemRunnable).runnable?.run()
                }
            }
        })


    }

    /**
     * A null list is ignored and the current rows stay; otherwise every row is rebound, with no
     * per-item diffing.
     */
    fun update(list: List<MenuItem>?){
        if(list!=null){
            this.list = list
            notifyDataSetChanged()
        }

    }
}
