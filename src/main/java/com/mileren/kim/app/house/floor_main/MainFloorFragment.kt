/*
 * Builds header, content and footer pages for showFloor. Once the view exists, it shows the memory
 * and coloring tiles and redraws them on each user status or child change the view model reports.
 * A SuggestionController for apps may deliver a Content, which becomes the suggestion and reveals
 * the header's frame. Tapping that frame opens SuggestedAppDialogActivity for a result, and an OK
 * result opens the chosen package in AppPopup. header and footer are kept as fields because the
 * tiles live in them.
 */
package com.mileren.kim.app.house.floor_main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.mileren.kim.R
import com.mileren.kim.app.Activity.AppPopup
import com.mileren.kim.app.Activity.BaseActionBarActivity
import com.mileren.kim.app.Activity.embedded.coloring.ColoringBookActivity
import com.mileren.kim.app.Activity.embedded.memory.MemoryActivity
import com.mileren.kim.app.api.api_entity.Content
import com.mileren.kim.app.db.DBAdapter
import com.mileren.kim.app.entities.Appz
import com.mileren.kim.app.entities.User
import com.mileren.kim.app.house.HouseFloorFragment
import com.mileren.kim.app.house.LockableView
import com.mileren.kim.app.kimstatic.KimStaticConfig
import com.mileren.kim.app.paywall.Paywall
import com.mileren.kim.app.push_notification.SuggestionController
import com.mileren.kim.app.touch_listener.FeedbackTouchListener
import com.mileren.kim.databinding.HellokittyMainFloorLayoutBinding
import com.mileren.kim.databinding.MainFloorContentBinding
import com.mileren.kim.databinding.MainFloorFooterBinding
import com.mileren.kim.databinding.MainFloorHeaderBinding

/**
 * The middle floor: the tiles of the embedded games and the frame of a suggested app. Down leads
 * to the video floor, the footer's door to the kitchen.
 */
class MainFloorFragment : HouseFloorFragment() {
    private lateinit var header: MainFloorHeaderBinding
    private lateinit var footer: MainFloorFooterBinding
    /**
     * Null until the SuggestionController delivers a content; while null, a tap on the frame does
     * nothing.
     */
    private var suggestion: Appz? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = MainFloorFragmentArgs.fromBundle(requireArguments())
        val floor = HellokittyMainFloorLayoutBinding.inflate(inflater, container, false)
        header = MainFloorHeaderBinding.inflate(inflater, floor.mainFloorView, false)
        footer = MainFloorFooterBinding.inflate(inflater, floor.mainFloorView, false)
        val content = MainFloorContentBinding.inflate(inflater, floor.mainFloorView, false)
        // Hidden until a suggestion arrives.
        header.suggestedAppLayout.visibility = View.GONE
        header.suggestedAppLayout.setOnTouchListener(object : FeedbackTouchListener(header.suggestedAppLayout) {
            override fun onTouchUp(v: View) = openSuggestion(v)
        })
        footer.door.setOnTouchListener(object : FeedbackTouchListener(footer.door) {
            override fun onTouchUp(v: View) = Navigation.findNavController(requireActivity(), R.id.navigationFragmentHostUnity)
                .navigate(MainFloorFragmentDirections.actionToKitchen())
        })
        // Only its callbacks matter: when it is not the time to suggest, nothing changes; a
        // received content replaces the suggestion and shows the frame.
        object : SuggestionController(requireContext(), TYPE_APP) {
            override fun onItsNotTheRightTimeToSuggest() {}

            override fun onContentReceived(context: Context, content: Content, id: String, houseRuleId: String) {
                suggestion = Appz(content)
                header.suggestedAppLayout.visibility = View.VISIBLE
            }
        }
        // No up arrow and a down arrow bound to "actionToDownFloor"; the music comes from the
        // navigation arguments.
        return showFloor(
            inflater, floor.root, floor.mainFloorView, listOf(header.root, content.root, footer.root),
            args.root, args.bkgMusic, null, "actionToDownFloor"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drawn once here, then again on every event; the observers follow the view's lifecycle,
        // so they stop with it, and a null LiveData from the view model means no observer.
        showTiles()
        viewModel.setOnUserStatusChanged()?.observe(viewLifecycleOwner) { showTiles() }
        viewModel.setOnChangeChildRefreshUI()?.observe(viewLifecycleOwner) { showTiles() }
    }

    private fun showTiles() {
        showTile(header.memoryView, MemoryActivity::class.java)
        showTile(footer.coloringView, ColoringBookActivity::class.java)
    }

    /**
     * The tile of an embedded app the house holds starts it; a premium one stays locked for a user
     * who has not paid, and its tap opens the paywall instead.
     */
    private fun showTile(tile: LockableView, game: Class<out Activity>) {
        // The embedded apps are kept under their class name
        val app = DBAdapter.getAppz(KimStaticConfig.getHouse(), game.name)
        // A game missing from the house's DB hides its tile, but the tile still gets its lock
        // state and listener.
        tile.visibility = if (app == null) View.GONE else View.VISIBLE
        // Only PREMIUM counts as paid, so BASE and UPGRADE users see premium tiles locked; the
        // host must be a BaseActionBarActivity or the cast throws.
        val paid = (requireActivity() as BaseActionBarActivity).paymentController.userStatus == User.STATUS.PREMIUM
        // The comparison ignores case: a "Premium" app with a BASE user locks, while a null app or
        // a "freemium" one unlocks.
        if ("premium".equals(app?.status, true) && !paid) tile.lock() else tile.unlock()
        tile.setOnTouchListener(object : FeedbackTouchListener(tile) {
            // The lock is read at tap time, choosing the paywall or the game.
            override fun onTouchUp(v: View) {
                startActivity(Intent(requireContext(), if (tile.isLock) Paywall::class.java else game))
            }
        })
    }

    private fun openSuggestion(frame: View) {
        val app = suggestion ?: return
        // The centre of the frame on screen: a frame at (100, 400), 200 wide and 80 high, gives
        // positionX 200 and positionY 440.
        val at = IntArray(2).also { frame.getLocationOnScreen(it) }
        // The answer comes back to onActivityResult under SUGGESTED_APP.
        startActivityForResult(
            Intent(requireContext(), SuggestedAppDialogActivity::class.java)
                .putExtra("positionX", at[0] + frame.width / 2).putExtra("positionY", at[1] + frame.height / 2)
                .putExtra("title", app.title).putExtra("description", app.description).putExtra("iconUrl", app.icon)
                .putExtra("engine", app.engine).putExtra("packageName", app.packagename)
                .putExtra("house", KimStaticConfig.getHouse()),
            SUGGESTED_APP
        )
    }

    /** The child took the suggested app: it opens as the apps of the Unity world do. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries data opens an app, and the package comes from the
        // result's "packageName" extra rather than from the stored suggestion.
        if (requestCode == SUGGESTED_APP && resultCode == Activity.RESULT_OK && data != null) {
            startActivity(
                Intent(requireContext(), AppPopup::class.java).putExtra("package", data.getStringExtra("packageName"))
                    .putExtra("start_directly", true).putExtra("from_parent_home", false)
            )
        }
    }

    companion object {
        /**
         * Request code that tells the suggestion dialog's result apart in onActivityResult.
         */
        private const val SUGGESTED_APP = 1
    }
}
