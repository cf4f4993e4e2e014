/*
 * Builds one header page from playground_floor_layout and passes it to showFloor with a down arrow
 * bound to "actionToDownFloor". Its root flag and music are read straight from the argument
 * bundle, so subclasses sharing this layout need only supply those arguments.
 */
package com.mileren.kim.app.house.floor_playground

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.docomodigital.widget.FloorView
import com.mileren.kim.MainNavigationDirections
import com.mileren.kim.R
import com.mileren.kim.app.house.HouseFloorFragment
import com.mileren.kim.app.touch_listener.FeedbackTouchListener
import com.mileren.kim.databinding.PlaygroundHeaderBinding

/** The floor of a playground world of Unity: down, or its toVideo corner, leads to the videos. */
open class PlaygroundFloorFragment : HouseFloorFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val root = inflater.inflate(R.layout.playground_floor_layout, container, false) as ViewGroup
        val floorView = root.findViewById<FloorView>(R.id.my_floor_view)
        val header = PlaygroundHeaderBinding.inflate(inflater, floorView, false)
        // Passes a null video id, so the video floor opens without one to feature.
        header.toVideo.setOnTouchListener(object : FeedbackTouchListener(header.toVideo) {
            override fun onTouchUp(v: View) {
                Navigation.findNavController(requireActivity(), R.id.navigationFragmentHostUnity)
                    .navigate(MainNavigationDirections.actionToVideoFloor(null))
            }
        })
        // A missing "root" argument reads as false, and a missing "bkgMusic" as null.
        return showFloor(inflater, root, floorView, listOf(header.root), args.getBoolean("root"), args.getString("bkgMusic"), null, "actionToDownFloor")
    }
}
