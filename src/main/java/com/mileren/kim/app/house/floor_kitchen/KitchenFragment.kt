/*
 * Builds two pages, a header and a content page, and hands them to showFloor with no background
 * music, an up arrow bound to the "actionToVideoFloor" action and no down arrow. Whether the
 * kitchen is a root screen comes from its navigation arguments.
 */
package com.mileren.kim.app.house.floor_kitchen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.mileren.kim.R
import com.mileren.kim.app.house.HouseFloorFragment
import com.mileren.kim.app.touch_listener.FeedbackTouchListener
import com.mileren.kim.databinding.FragmentKitchenBinding
import com.mileren.kim.databinding.KitchenFloorContentBinding
import com.mileren.kim.databinding.KitchenFloorHeaderBinding

/** The kitchen, behind the main floor's door; its header's map opens the house map. It has no music. */
class KitchenFragment : HouseFloorFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = KitchenFragmentArgs.fromBundle(requireArguments())
        val floor = FragmentKitchenBinding.inflate(inflater, container, false)
        // Pages are inflated against myFloorView without being attached; showFloor gives them to
        // that view's adapter.
        val header = KitchenFloorHeaderBinding.inflate(inflater, floor.myFloorView, false)
        header.map.setOnTouchListener(object : FeedbackTouchListener(header.map) {
            override fun onTouchUp(v: View) {
                val navController = Navigation.findNavController(requireActivity(), R.id.navigationFragmentHostUnity)
                // The kitchen's own destination name goes to the map as its argument; the !!
                // throws if the controller has no current destination.
                navController.navigate(KitchenFragmentDirections.actionToMap(navController.currentDestination!!.displayName))
            }
        })
        val pages = listOf(header.root, KitchenFloorContentBinding.inflate(inflater, floor.myFloorView, false).root)
        return showFloor(inflater, floor.root, floor.myFloorView, pages, args.root, null, "actionToVideoFloor", null)
    }
}
