/*
 * Abstract base fragment for a house floor screen. In onCreateView it takes the floor view from
 * the container and adds a touch listener that shifts the header_back image of the first item by
 * half that item's left offset, giving a parallax effect. After the view is created, it animates
 * the activity's doorView (and doorViewPomello, if present) shrinking and sliding left before
 * hiding them. Subclasses call setArrowFromArguments to show or hide an arrow view from a boolean
 * argument and to bind it to navigation. They call initHouseApi to refresh stored configuration,
 * and propagateState forwards states to the callback set by setOnStateChanged.
 */
package com.mileren.kim.app.house

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MotionEventCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.mileren.kim.R
import com.mileren.kim.app.api.ApiUtils
import com.mileren.kim.app.audio.KimAudio
import com.mileren.kim.app.kimstatic.KimStaticConfig
import com.mileren.kim.app.model.ActivityModel.OnStateChanged
import com.mileren.kim.app.model.ActivityModel.State
import com.mileren.kim.app.touch_listener.FeedbackTouchListener
import com.mileren.kim.app.util.Utils
import com.docomodigital.widget.FloorView
import com.docomodigital.widget.FloorView.FloorLayoutManager

abstract class FloorFragment : Fragment() {
    /**
     * Receives every state passed to propagateState; while null, those states are dropped.
     */
    var callback: OnStateChanged? = null
    /**
     * Time in milliseconds of the last parallax update, used to throttle updates during
     * ACTION_MOVE.
     */
    private var lastTime: Long = 0
    /**
     * Taken from the floor view in onCreateView; the touch listener skips all work while it is
     * null.
     */
    private var mLayoutManager: FloorLayoutManager? = null
    private var mFloorView: FloorView? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        containerView: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The floor view is looked up inside the container, which is returned instead of an
        // inflated view, so the container must be non-null and contain my_floor_view (the main
        // floor's layout names it main_floor_view).
        mFloorView = (containerView!!.findViewById<View>(R.id.my_floor_view) ?: containerView.findViewById(R.id.main_floor_view)) as FloorView
        Utils.isRTL(context)
        // The header parallax always uses the left-to-right direction
        val isRTL = false
        mLayoutManager = mFloorView!!.layoutManager
        // Returning false leaves the event unconsumed, so the floor view still receives it and
        // scrolls.
        mFloorView!!.setOnTouchListener { v, event ->
            val action = MotionEventCompat.getActionMasked(event)
            if (action == MotionEvent.ACTION_MOVE && mLayoutManager != null) {
                try {
                    // Updates at most once per 16 ms: with the last update at t=0, a move at t=10
                    // is skipped and a move at t=20 updates the header.
                    if (System.currentTimeMillis() - lastTime > 16) {
                        lastTime = System.currentTimeMillis()
                        // If item 0 is not laid out (scrolled away), findViewByPosition returns
                        // null, the !! throws and the empty catch skips this update.
                        val headerView =
                            mLayoutManager!!.findViewByPosition(0)!!
                                .findViewById<View>(R.id.header_back)
                        if (isRTL) {
                            headerView.left = mLayoutManager!!.findViewByPosition(0)!!
                                .left / 2
                        } else {
                            // The header moves against the item's offset by half: with the item's
                            // left at -200, the header's left becomes 100, so it sits at -100 on
                            // screen and moves at half the scroll speed.
                            headerView.left = -(mLayoutManager!!.findViewByPosition(0)!!
                                .left / 2)
                        }
                        mFloorView!!.computeHorizontalScrollOffset()
                    }
                } catch (ex: Exception) {
                }
            }
            // On lift, the header is set again without the throttle, so its final position matches
            // even if the last moves were skipped.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                try {
                    if (mLayoutManager != null) {
                        val headerView = mLayoutManager!!.findViewByPosition(0)!!
                            .findViewById<View>(R.id.header_back)
                        headerView.left =
                            if (isRTL) mLayoutManager!!.findViewByPosition(0)!!
                                .left / 2 else -(mLayoutManager!!.findViewByPosition(
                                0
                            )!!
                                .left / 2)
                    }
                } catch (ex: Exception) {
                }
            }
            false
        }
        // The container itself is the fragment's view; no layout is inflated here.
        return containerView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The door view is looked up by name in the activity, so a layout without doorView simply
        // shows no door animation.
        val doorViewId = requireActivity().resources.getIdentifier(
            "doorView", "id",
            requireActivity().packageName
        )
        val doorView = requireActivity().findViewById<View>(doorViewId)
        if (doorView != null) {
            doorView.visibility = View.VISIBLE
            // Posted to the view's queue, so playDoor runs on the UI thread 100 ms after this
            // method returns.
            doorView.postDelayed({ playDoor(doorView) }, 100L)
        }
    }

    /**
     * Over 1000 ms the door shrinks horizontally to zero and slides left by half the parent's
     * measured width, then becomes GONE; with a parent width of 1080 its x goes from 0 to -540.
     */
    private fun playDoor(doorView: View) {
        val parent = doorView.parent as View
        val width = parent.measuredWidth
        doorView.scaleX = 1f
        doorView.x = 0.0f
        doorView.animate()
            .scaleX(0.0f)
            .x(-width / 2F)
            .withEndAction { doorView.visibility = View.GONE }
            .setDuration(1000)
            .start()

        // The optional second door uses the same slide but ends at 0.1 scale; safe calls skip it
        // when absent and other exceptions are printed.
        try {
            val doorViewPomelloId = requireActivity().resources.getIdentifier(
                "doorViewPomello", "id",
                requireActivity().packageName
            )
            val doorViewPomello = requireActivity().findViewById<View>(doorViewPomelloId)
            doorViewPomello?.scaleX = 1.0f
            doorViewPomello?.x = 0.0f
            doorViewPomello?.animate()?.scaleX(0.1f)?.x(-width / 2F)?.withEndAction {
                if (doorViewPomello != null) {
                    doorViewPomello.visibility = View.GONE
                }
            }?.setDuration(1000)?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setOnStateChanged(callback: OnStateChanged?) {
        this.callback = callback
    }

    /**
     * Forwards the state to the callback if one is set; otherwise the call has no effect.
     */
    fun propagateState(state: State?) {
        callback?.OnStateChanged(state)
    }

    /**
     * arrowId is both the argument key and the resource id name of the arrow view. The arrow is
     * hidden at once and, after transition_animation_time milliseconds, either shown or hidden
     * again. When shown, a touch plays a sound and navigates to the id named by actionId, or
     * navigates up when actionId is null. requireArguments throws if the fragment has no
     * arguments.
     */
    fun setArrowFromArguments(arrowId: String?, actionId: String?, containerView: View) {
        // A missing key reads as false, which takes the hiding branch.
        val isVisible = requireArguments().getBoolean(arrowId)
        requireActivity().findViewById<View>(
            resources.getIdentifier(
                arrowId,
                "id", requireActivity().packageName
            )
        ).visibility =
            View.GONE
        if (isVisible) {
            // If the fragment is detached when this runs, requireActivity throws and the exception
            // is swallowed, leaving the arrow hidden.
            Handler().postDelayed(
                {
                    try {
                        requireActivity().findViewById<View>(
                            resources.getIdentifier(
                                arrowId,
                                "id", requireActivity().packageName
                            )
                        ).visibility =
                            View.VISIBLE
                    } catch (e: Exception) {
                    }
                },
                resources.getInteger(R.integer.transition_animation_time).toLong()
            )
            if (actionId != null) {
                val navController = Navigation.findNavController(
                    requireActivity().findViewById(R.id.navigationFragmentHostUnity)
                )
                // Resolved by name, so actionId must match a navigation action or destination id;
                // navigate throws for an unknown id, and the touch handler only prints that error.
                val destinationId = resources.getIdentifier(
                    actionId,
                    "id", requireActivity().packageName
                )
                Log.d(TAG, "current>Destination: " + navController.currentDestination?.label)
                val arrowView = requireActivity().findViewById<View>(
                    resources.getIdentifier(
                        arrowId,
                        "id", requireActivity().packageName
                    )
                )
                // The same id is looked up in the container as well, and this view is handed to
                // FeedbackTouchListener while the activity's view receives the touches.
                val arrowFeedBackView = containerView.findViewById<View>(
                    resources.getIdentifier(
                        arrowId,
                        "id", requireActivity().packageName
                    )
                )
                arrowView.setOnTouchListener(object : FeedbackTouchListener(arrowFeedBackView) {
                    public override fun onTouchUp(v: View) {
                        try {
                            KimAudio.playStretch(v.context)
                            navController.navigate(destinationId)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            } else {
                val arrowView = requireActivity().findViewById<View>(
                    resources.getIdentifier(
                        arrowId,
                        "id", requireActivity().packageName
                    )
                )
                val arrowFeedBackView = containerView.findViewById<View>(
                    resources.getIdentifier(
                        arrowId,
                        "id", requireActivity().packageName
                    )
                )
                arrowView.setOnTouchListener(object : FeedbackTouchListener(arrowFeedBackView) {
                    public override fun onTouchUp(v: View) {
                        try {
                            KimAudio.playStretch(v.context)
                            // The nav controller is resolved at touch time through activity!!, so
                            // a touch after detaching throws inside the try and is only printed.
                            Navigation.findNavController(
                                activity!!.findViewById<View>(R.id.navigationFragmentHostUnity)
                            ).navigateUp()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        } else {
            // This hide runs after any show posted by an earlier call with the same delay, so the
            // arrow ends up hidden.
            Handler().postDelayed(
                {
                    try {
                        requireActivity().findViewById<View>(
                            resources.getIdentifier(
                                arrowId,
                                "id", requireActivity().packageName
                            )
                        ).visibility = View.GONE
                    } catch (ignored: Exception) {
                    }
                },
                resources.getInteger(R.integer.transition_animation_time).toLong()
            )
        }
    }

     /**
      * Does nothing, and never calls back, when no house is configured or the context is null. The
      * host defaults to Utils.getRealDomain and is replaced by the house's host_container when
      * getHouse succeeds. Any exception during that lookup, including the !! on a null house,
      * keeps the default. The result of confInfoUpdateStorage is reported through setup_done or
      * setup_error.
      */
     fun initHouseApi(callback: CallbackHouseApi) {
        if (KimStaticConfig.house != null) {
            var host_container = Utils.getRealDomain(context)
            try {
                val house = KimStaticConfig.getHouse(KimStaticConfig.house)

                host_container = house!!.host_container
            } catch (ignore: Exception) {
            }
            if (context != null) {
                ApiUtils.confInfoUpdateStorage(requireContext(), host_container, {
                    callback.setup_done()
                }) { callback.setup_error() }
            }
        }
    }

    /**
     * Receives the outcome of initHouseApi; exactly one method is called per request that reaches
     * ApiUtils.
     */
    interface CallbackHouseApi{
         fun setup_done()
         fun setup_error()
    }

    companion object {
        private const val TAG = "FloorFragment"
    }
}
