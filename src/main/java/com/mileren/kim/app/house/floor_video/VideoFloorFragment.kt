package com.mileren.kim.app.house.floor_video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mileren.kim.app.house.HouseFloorFragment
import com.mileren.kim.databinding.HellokittyVideoFloorLayoutBinding
import com.mileren.kim.databinding.VideoContentBinding
import com.mileren.kim.databinding.VideoHeaderBinding

/** The bottom floor, the videos': up leads to the main floor, down to the kitchen. */
class VideoFloorFragment : HouseFloorFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The map, the arrows and the Unity world come here without a video to feature
        val bundle = requireArguments()
        if (!bundle.containsKey("videoid")) bundle.putString("videoid", null)
        val args = VideoFloorFragmentArgs.fromBundle(bundle)
        val floor = HellokittyVideoFloorLayoutBinding.inflate(inflater, container, false)
        val pages = listOf(
            VideoHeaderBinding.inflate(inflater, floor.myFloorView, false).root,
            VideoContentBinding.inflate(inflater, floor.myFloorView, false).root
        )
        return showFloor(inflater, floor.root, floor.myFloorView, pages, args.root, args.bkgMusic, "actionToUpFloor", "actionToKitchen")
    }
}
