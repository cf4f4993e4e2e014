package com.mileren.kim.app.house

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.docomodigital.widget.FloorAdapter
import com.docomodigital.widget.FloorView
import com.mileren.kim.app.audio.KimAudio
import com.mileren.kim.app.model.ActivityModel

/**
 * What every floor of the house does around FloorFragment: its pages in the FloorView, the arrows
 * of its arguments, the home's top bar, its background music while shown, and the house API, whose
 * outcome goes to the home as a state.
 */
abstract class HouseFloorFragment : FloorFragment(), FloorFragment.CallbackHouseApi {
    private var bkgMusic: String? = null

    protected val viewModel: MainViewModel
        get() = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

    /** Shows the pages in floorView and returns root, the floor's view. */
    protected fun showFloor(
        inflater: LayoutInflater, root: ViewGroup, floorView: FloorView, pages: List<View>,
        isRoot: Boolean, bkgMusic: String?, upAction: String?, downAction: String?
    ): View {
        floorView.adapter = FloorAdapter(pages)
        super.onCreateView(inflater, root, null)
        setArrowFromArguments("arrowUp", upAction, root)
        setArrowFromArguments("arrowDown", downAction, root)
        val home = requireActivity() as KidRoomMainFloorActivity
        home.choiceTopBar(isRoot)
        this.bkgMusic = bkgMusic
        setOnStateChanged(home)
        initHouseApi(this)
        return root
    }

    override fun setup_done() = propagateState(ActivityModel.State.READY)

    override fun setup_error() = propagateState(ActivityModel.State.NO_NETWORK)

    override fun onResume() {
        super.onResume()
        KimAudio.playBackgroundMusicFromString(requireContext(), bkgMusic)
    }

    override fun onPause() {
        super.onPause()
        KimAudio.stopBackgroundMusicFromString(requireContext(), bkgMusic)
    }
}
