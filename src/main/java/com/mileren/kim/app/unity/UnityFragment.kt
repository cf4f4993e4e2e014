/*
 * Embeds a Unity player view in a fragment and turns taps reported from the Unity scene into
 * either navigation to another floor or a launch of AppPopup for a chosen package. onCreateView
 * first prepares the host activity, then registers the tap callback with UnityHelper, creates the
 * UnityPlayer on the activity if none exists, and moves its view into this fragment's frame. The
 * player is kept on the activity as mUnityPlayer, so the pause, resume and low-memory calls from
 * this fragment all reach that one shared object. onDestroy quits that player and clears the
 * field.
 */
package com.mileren.kim.app.unity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.mileren.kim.R
import com.mileren.kim.app.Activity.AppPopup
import com.mileren.kim.app.apptracking.TrackerEvents
import com.mileren.kim.app.house.KidRoomMainFloorActivity
import com.unity3d.player.UnityPlayer

/**
 * Expects an arguments bundle with a "house" string and a "root" boolean, and a host activity that
 * is both a KidRoomMainFloorActivity and a UnityPlayerActivity; each cast below throws
 * ClassCastException otherwise.
 */
class UnityFragment : Fragment() {
    /**
     * The activity is adjusted before inflation: the no-network layout and the arrow are hidden,
     * the current house is taken from the arguments, and the top bar is chosen. requireArguments
     * throws IllegalStateException when the fragment was created without arguments, while a
     * missing "house" key just yields null for currentHouse.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        (activity as KidRoomMainFloorActivity).hideNoNetworkLayout()
        (activity as KidRoomMainFloorActivity).hideArrow()
        (activity as KidRoomMainFloorActivity).currentHouse = requireArguments().getString("house")

        // getBoolean returns false when "root" is absent, so choiceTopBar then receives false.
        val isRootNavigation = requireArguments().getBoolean("root")
        (activity as KidRoomMainFloorActivity).choiceTopBar(isRootNavigation)

        // Inflated with attachToRoot false, since the fragment manager attaches the returned view
        // itself.
        val rootView = inflater.inflate(R.layout.fragment_unity, container, false)

        Log.d("UnityFragment", "onCreateView")

        // Unity reports which house and access point was tapped
        UnityHelper.setCallback { house, area ->
            TrackerEvents.trackUnityClick(rootView.context, house, area)

            // Every tap is tracked first, and only then does the branch below depend on the house.
            // A house not listed here, or an area that a house does not handle, ends after
            // tracking with no navigation and no launch.
            when {
                house == UnityHelper.HOUSE_EMBEDDED -> {
                    // Navigation goes through the activity's nav host, not this fragment's own
                    // controller. The action id is looked up by name at run time:
                    // "actionToMainFloor_" plus "embedded" gives the id resource
                    // actionToMainFloor_embedded. getIdentifier returns 0 when no id of that name
                    // exists, so each built name must match an action in the navigation graph.
                    Navigation.findNavController(activity as Activity, R.id.navigationFragmentHostUnity).navigate(resources.getIdentifier("actionToMainFloor_" + "embedded", "id", requireContext().packageName))
                }

                house == UnityHelper.HOUSE_TALES -> {
                    // Same lookup, here resolving the id named actionToTalesFloor_tales.
                    Navigation.findNavController(activity as Activity, R.id.navigationFragmentHostUnity).navigate(resources.getIdentifier("actionToTalesFloor_" + "tales", "id", requireContext().packageName))
                }

                house == UnityHelper.HOUSE_WINX -> {
                    // Video-floor actions share the actionToVideoFloor_ prefix; only the suffix
                    // differs between this branch and the cinema branch further down.
                    Navigation.findNavController(activity as Activity, R.id.navigationFragmentHostUnity).navigate(resources.getIdentifier("actionToVideoFloor_" + "winxclub", "id", requireContext().packageName))
                }

                house == UnityHelper.HOUSE_PLAYROOM -> {
                    // Several houses reach the playground floor through actions named
                    // actionToPlaygroundFloor_ plus a per-house suffix, so each such house needs
                    // its own action id in the graph.
                    Navigation.findNavController(activity as Activity, R.id.navigationFragmentHostUnity).navigate(resources.getIdentifier("actionToPlaygroundFloor_" + "playroom", "id", requireContext().packageName))
                }

                house == UnityHelper.HOUSE_SCHOOL -> {
                    Navigation.findNavController(activity as Activity, R.id.navigationFragmentHostUnity).navigate(resources.getIdentifier("actionToPlaygroundFloor_" + "school", "id", requireContext().packageName))
                }

                // Houses that open apps do not navigate. For a recognised area they set the
                // activity's currentHouse to this house and start AppPopup with the package name,
                // start_directly true and from_parent_home false. Example: this house with
                // ACCESS_POINT_TWO starts AppPopup for the second package below, while any other
                // area value starts nothing.
                house == UnityHelper.HOUSE_ZOU -> {
                    if (area == UnityHelper.ACCESS_POINT_ONE) {
                        (activity as KidRoomMainFloorActivity).currentHouse = UnityHelper.HOUSE_ZOU
                        startActivity(Intent(activity, AppPopup::class.java)
                                .putExtra("package", "com.kidzinmind.zoufruitandveggies")
                                .putExtra("start_directly", true)
                                .putExtra("from_parent_home", false))
                    } else if (area == UnityHelper.ACCESS_POINT_TWO) {
                        (activity as KidRoomMainFloorActivity).currentHouse = UnityHelper.HOUSE_ZOU
                        startActivity(Intent(activity, AppPopup::class.java)
                                .putExtra("package", "com.kidzinmind.zoudiscoversports")
                                .putExtra("start_directly", true)
                                .putExtra("from_parent_home", false))
                    } else if (area == UnityHelper.ACCESS_POINT_THREE) {
                        (activity as KidRoomMainFloorActivity).currentHouse = UnityHelper.HOUSE_ZOU
                        startActivity(Intent(activity, AppPopup::class.java)
                                .putExtra("package", "com.kidzinmind.zoucolorbook")
                                .putExtra("start_directly", true)
                                .putExtra("from_parent_home", false))
                    }
                }

                // Two areas are handled here; ACCESS_POINT_THREE or any other area is ignored.
                house == UnityHelper.HOUSE_TOTALLY_SPIES -> {
                    if (area == UnityHelper.ACCESS_POINT_ONE) {
                        (activity as KidRoomMainFloorActivity).currentHouse = UnityHelper.HOUSE_TOTALLY_SPIES
                        startActivity(Intent(activity, AppPopup::class.java)
                                .putExtra("package", "com.kidzinmind.totallyspiesthegreatescape")
                                .putExtra("start_directly", true)
                                .putExtra("from_parent_home", false))
                    } else if (area == UnityHelper.ACCESS_POINT_TWO) {
                        (activity as KidRoomMainFloorActivity).currentHouse = UnityHelper.HOUSE_TOTALLY_SPIES
                        startActivity(Intent(activity, AppPopup::class.java)
                                .putExtra("package", "com.kidzinmind.totallyspiesvirtualattack")
                                .putExtra("start_directly", true)
                                .putExtra("from_parent_home", false))
                    }
                }

                house == UnityHelper.HOUSE_CINEMA -> {
                    Navigation.findNavController(activity as Activity, R.id.navigationFragmentHostUnity).navigate(resources.getIdentifier("actionToVideoFloor_" + "cinema", "id", requireContext().packageName))
                }

                house == UnityHelper.HOUSE_GARFIELD -> {
                    Navigation.findNavController(activity as Activity, R.id.navigationFragmentHostUnity).navigate(resources.getIdentifier("actionToPlaygroundFloor_" + "garfield", "id", requireContext().packageName))
                }

                house == UnityHelper.HOUSE_MR_MEN -> {
                    Navigation.findNavController(activity as Activity, R.id.navigationFragmentHostUnity).navigate(resources.getIdentifier("actionToPlaygroundFloor_" + "mrmen", "id", requireContext().packageName))
                }

                house == UnityHelper.HOUSE_MOOMIN -> {
                    Navigation.findNavController(activity as Activity, R.id.navigationFragmentHostUnity).navigate(resources.getIdentifier("actionToPlaygroundFloor_" + "moomin", "id", requireContext().packageName))
                }

                house == UnityHelper.HOUSE_MR_BEAN -> {
                    Navigation.findNavController(activity as Activity, R.id.navigationFragmentHostUnity).navigate(resources.getIdentifier("actionToPlaygroundFloor_" + "mrbean", "id", requireContext().packageName))
                }

                // For this house and the next three, only ACCESS_POINT_ONE launches an app; other
                // areas end after tracking.
                house == UnityHelper.HOUSE_CATS_44 -> {
                    if (area == UnityHelper.ACCESS_POINT_ONE) {
                        (activity as KidRoomMainFloorActivity).currentHouse = UnityHelper.HOUSE_CATS_44
                        startActivity(Intent(activity, AppPopup::class.java)
                                .putExtra("package", "com.kidzinmind.cats44")
                                .putExtra("start_directly", true)
                                .putExtra("from_parent_home", false))
                    }
                }

                house == UnityHelper.HOUSE_PORORO -> {
                    if (area == UnityHelper.ACCESS_POINT_ONE) {
                        (activity as KidRoomMainFloorActivity).currentHouse = UnityHelper.HOUSE_PORORO
                        startActivity(Intent(activity, AppPopup::class.java)
                                .putExtra("package", "com.kidzinmind.pororocoloringbook")
                                .putExtra("start_directly", true)
                                .putExtra("from_parent_home", false))
                    }
                }

                house == UnityHelper.HOUSE_TOM_AND_JERRY -> {
                    if (area == UnityHelper.ACCESS_POINT_ONE) {
                        (activity as KidRoomMainFloorActivity).currentHouse = UnityHelper.HOUSE_TOM_AND_JERRY
                        startActivity(Intent(activity, AppPopup::class.java)
                                .putExtra("package", "com.kidzinmind.tomyerry")
                                .putExtra("start_directly", true)
                                .putExtra("from_parent_home", false))
                    }
                }

                house == UnityHelper.HOUSE_REGAL_ACADEMY -> {
                    if (area == UnityHelper.ACCESS_POINT_ONE) {
                        (activity as KidRoomMainFloorActivity).currentHouse = UnityHelper.HOUSE_REGAL_ACADEMY
                        startActivity(Intent(activity, AppPopup::class.java)
                                .putExtra("package", "com.kidzinmind.regalschoolmistery")
                                .putExtra("start_directly", true)
                                .putExtra("from_parent_home", false))
                    }
                }

                // Three areas map to three packages, in the same first-to-third order as the first
                // app-launching house above.
                house == UnityHelper.HOUSE_SMURFS -> {
                    if (area == UnityHelper.ACCESS_POINT_ONE) {
                        (activity as KidRoomMainFloorActivity).currentHouse = UnityHelper.HOUSE_SMURFS
                        startActivity(Intent(activity, AppPopup::class.java)
                                .putExtra("package", "com.kidzinmind.smurfberriesdrop")
                                .putExtra("start_directly", true)
                                .putExtra("from_parent_home", false))
                    } else if (area == UnityHelper.ACCESS_POINT_TWO) {
                        (activity as KidRoomMainFloorActivity).currentHouse = UnityHelper.HOUSE_SMURFS
                        startActivity(Intent(activity, AppPopup::class.java)
                                .putExtra("package", "com.kidzinmind.smurfsnowboard")
                                .putExtra("start_directly", true)
                                .putExtra("from_parent_home", false))
                    } else if (area == UnityHelper.ACCESS_POINT_THREE) {
                        (activity as KidRoomMainFloorActivity).currentHouse = UnityHelper.HOUSE_SMURFS
                        startActivity(Intent(activity, AppPopup::class.java)
                                .putExtra("package", "com.kidzinmind.smurfpenalty")
                                .putExtra("start_directly", true)
                                .putExtra("from_parent_home", false))
                    }
                }
            }
        }

        // The same activity is now used as a UnityPlayerActivity, which owns the player field
        // shared with the lifecycle methods below.
        val unityPlayerActivity = (activity as UnityPlayerActivity)

        // The player is created once and reused by every view of this fragment until it is
        // destroyed.
        // The activity's intent is replaced before construction, so the player sees only an empty
        // "unity" extra. The activity's own launch extras are dropped from getIntent() from then
        // on.
        if (unityPlayerActivity.mUnityPlayer == null) {
            unityPlayerActivity.intent = Intent()
            unityPlayerActivity.intent.putExtra("unity", "")
            unityPlayerActivity.mUnityPlayer = UnityPlayer(unityPlayerActivity)
        }

        // Not null here, because the block above assigns the player whenever the field was empty.
        val unityView = unityPlayerActivity.mUnityPlayer!!.view

        unityView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        )

        // The Unity view can only have one parent, so detach it from the previous one
        if (unityView.parent != null) {
            (unityView.parent as ViewGroup).removeAllViews()
        }

        // The layout must contain a FrameLayout with id unityFrameLayout; without it the next line
        // fails on a null view.
        val unityFrameLayout = rootView.findViewById<FrameLayout>(R.id.unityFrameLayout)
        unityFrameLayout.isFocusable = true
        // This call must come after the old parent was cleared, because addView throws for a view
        // that still has a parent. Note that removeAllViews also removes any other children of
        // that old parent.
        unityFrameLayout.addView(
            unityView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )

        // The returned view now holds the shared player view as the child of unityFrameLayout.
        return rootView
    }

    /**
     * Quits the player held by the activity and lets it go, so a later UnityFragment creates a new
     * one.
     */
    override fun onDestroy() {
        val unityPlayerActivity = (activity as UnityPlayerActivity)
        // The !! requires that onCreateView created the player and nothing cleared it since; if
        // the field is already null this throws NullPointerException before super.onDestroy runs.
        unityPlayerActivity.mUnityPlayer!!.quit()
        unityPlayerActivity.mUnityPlayer = null

        Log.d("UnityFragment", "onDestroy")
        super.onDestroy()
    }

    override fun onPause() {
        Log.d("UnityFragment", "onPause")
        super.onPause()

        val unityPlayerActivity = (activity as UnityPlayerActivity)
        // The shared player is paused each time this fragment pauses, for example when another
        // activity such as AppPopup comes to the front, and is resumed again by onResume below.
        unityPlayerActivity.mUnityPlayer!!.pause()
    }

    override fun onResume() {
        Log.d("UnityFragment", "onResume")
        super.onResume()

        val unityPlayerActivity = (activity as UnityPlayerActivity)
        // Both pause and resume rely on the player created in onCreateView, which the fragment
        // lifecycle runs before onResume.
        unityPlayerActivity.mUnityPlayer!!.resume()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        val unityPlayerActivity = (activity as UnityPlayerActivity)
        // Forwards the system's low-memory signal to the player; the activity separately forwards
        // the critical trim level.
        unityPlayerActivity.mUnityPlayer!!.lowMemory()
    }

    /**
     * Nested interface with two no-argument callbacks, one named for a finished setup and one for
     * a failed setup.
     */
    interface CallbackHouseApi {
        fun setup_done()
        fun setup_error()
    }
}
