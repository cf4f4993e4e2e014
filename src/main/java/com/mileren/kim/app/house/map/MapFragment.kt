/*
 * Shows a map of floors over the current screen and lets the child jump to one of them. When the
 * view is created it hides the activity's arrow, sets the top bar from the "root" argument, plays
 * an opening sound and marks the floor whose navigation destination display name equals the
 * "startingPoint" argument. When the background animation ends, the content fades in. Tapping a
 * floor fades the content out, runs the background animation backwards and navigates to that
 * floor's destination once it finishes. The music named by the "bkgMusic" argument plays between
 * onResume and onPause.
 */
package com.mileren.kim.app.house.map

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.get
import com.mileren.kim.R
import com.mileren.kim.app.audio.KimAudio
import com.mileren.kim.app.house.KidRoomMainFloorActivity
import com.mileren.kim.app.touch_listener.FeedbackTouchListener
import com.mileren.kim.databinding.FragmentMapBinding
import com.docomodigital.widget.FloorAdapter

class MapFragment : Fragment() {


    companion object {
        private val TAG = "MapFragment"

    }

    private val className: String = javaClass.name
    /**
     * Set in onCreateView and read by onViewCreated and every listener, so any access before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMapBinding


    /*
        -ricorda di cambiare i nomi degli id quando si aggiunge un piano
        -ricorda di cambiare i fragment caricati quando si aggiunge un piano
     */


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        (activity as KidRoomMainFloorActivity?)!!.hideArrow()
        (activity as KidRoomMainFloorActivity).choiceTopBar(requireArguments().getBoolean("root"))

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMapBinding.inflate(inflater, container, false)
        // The sound plays each time the view is recreated, for example when coming back from the
        // back stack.
        KimAudio.playOpenMapSound(requireActivity())
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looks up the activity's navigation host rather than this fragment's own controller,
        // because floor destinations live in that host's graph.
        val navController = Navigation.findNavController(
            requireActivity(),
            R.id.navigationFragmentHostUnity
        )
        Log.d(TAG, "startingPoint:" + requireArguments().getString("startingPoint"))
        val startingPoint = requireArguments().getString("startingPoint")


        // Each branch resolves a destination id by name and compares its display name with
        // startingPoint. Only the first match shows an indicator, and a null or unknown
        // startingPoint shows none. The graph lookup throws IllegalArgumentException if no
        // destination has that id.
        if (startingPoint == navController.graph[view.context.getId("mainFragment")].displayName) {
            view.findViewById<View>(view.context.getId("indicatorMain")).visibility = View.VISIBLE
        } else if (startingPoint == navController.graph[view.context.getId("playgroundFloorFragment")].displayName) {
            view.findViewById<View>(view.context.getId("indicatorPlayground")).visibility = View.VISIBLE
        } else if (startingPoint == navController.graph[view.context.getId("videoFloorFragment")].displayName) {
            view.findViewById<View>(view.context.getId("indicatorVideo")).visibility = View.VISIBLE
        } else if (startingPoint == navController.graph[view.context.getId("kitchenFragment")].displayName) {
            view.findViewById<View>(view.context.getId("indicatorKitchen")).visibility = View.VISIBLE
        } else if (startingPoint == navController.graph[view.context.getId("talesFloorFragment")].displayName) {
            view.findViewById<View>(view.context.getId("indicatorTales")).visibility = View.VISIBLE
        }


        // A tap on the background does not close the map. If the context implements
        // FloorAnimationFeedback, every floor's feedback animation plays instead.
        binding.root.setOnClickListener { // NO!!non chiudo la mappa in questo metodo
            if (it.context is FloorAdapter.FloorAnimationFeedback) {
                (it.context as FloorAdapter.FloorAnimationFeedback).animateAllFeedbackView()
            }
        }

        binding.bkgAnim.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Alpha is set to 0 before the layout becomes visible, so it never appears at full
                // opacity before the fade-in.
                binding.contentLayout.alpha = 0f
                binding.contentLayout.visibility = View.VISIBLE
                binding.contentLayout.animate().alpha(1f).start()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

        })


        // Each floor layout gets a listener bound to its own destination id, so the layout names
        // and the destination names must stay paired.
        val layoutMain: View = view.findViewById(view.context.getId("layoutMain"))
        layoutMain.setOnTouchListener(
            handleItemTouch(
                layoutMain,
                view.context.getId("mainFragment"),
                navController
            )
        )

        val layoutPlayground: View = view.findViewById(view.context.getId("layoutPlayground"))
        layoutPlayground.setOnTouchListener(
            handleItemTouch(
                layoutPlayground,
                view.context.getId("playgroundFloorFragment"),
                navController
            )
        )

        val layoutVideo: View = view.findViewById(view.context.getId("layoutVideo"))
        layoutVideo.setOnTouchListener(
            handleItemTouch(
                layoutVideo,
                view.context.getId("videoFloorFragment"),
                navController
            )
        )
        val layoutKitchen: View = view.findViewById(view.context.getId("layoutKitchen"))
        layoutKitchen.setOnTouchListener(
            handleItemTouch(
                layoutKitchen,
                view.context.getId("kitchenFragment"),
                navController
            )
        )
        // The tales floor is hidden and gets no touch listener, so it cannot be picked from the
        // map.
        view.findViewById<View>(view.context.getId("layoutTales")).visibility = View.GONE
    }

    /**
     * Builds a listener with sound, animation and slop feedback all on. Only onTouchUp is
     * overridden, so nothing closes the map until the finger is lifted.
     */
    private fun handleItemTouch(
        view: View,
        destinationId: Int,
        navController: NavController
    ): FeedbackTouchListener = object : FeedbackTouchListener(
        view,
        com.docomodigital.widget.FeedbackTouchListener.Sound.ON,
        com.docomodigital.widget.FeedbackTouchListener.Anim.ON,
        com.docomodigital.widget.FeedbackTouchListener.Slop.ON
    ) {
        override fun onTouchUp(v: View) {
            // The fade-out runs first, and the reverse animation starts only in its end action, so
            // the floors disappear before the background collapses.
            binding.contentLayout.animate().alpha(0f).withEndAction {

                // A negative speed plays the background animation backwards, so the map closes by
                // reversing its opening animation. Only the last tapped floor's listener stays, so
                // the content does not fade in again and navigation runs once.
                binding.bkgAnim.speed = -1f
                binding.bkgAnim.removeAllAnimatorListeners()
                binding.bkgAnim.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Navigation waits for the reversed animation to end, so the destination
                        // appears only after the map has fully closed.
                        navController.navigate(destinationId)
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}

                })
                binding.bkgAnim.playAnimation()
            }.start()
        }
    }


    override fun onResume() {
        super.onResume()
        // If there are no arguments or no "bkgMusic" value, the exception is swallowed and the map
        // stays silent instead of crashing.
        try {
            KimAudio.playBackgroundMusicFromString(
                requireActivity(),
                requireArguments().getString("bkgMusic")!!,
            )
        } catch (e: Exception) {
        }

    }

    override fun onPause() {
        super.onPause()
        // Uses the same argument as onResume, so the music started there is the one stopped here.
        try {
            KimAudio.stopBackgroundMusicFromString(
                requireActivity(),
                requireArguments().getString("bkgMusic")!!,
            )
        } catch (e: Exception) {
        }
    }

    /**
     * getIdentifier returns 0 when no id has that name. findViewById then returns null and the
     * graph lookup fails, so every name passed here must exist as an id resource in the context's
     * package.
     */
    private fun Context.getId(idToFind: String): Int {
        return this@MapFragment.resources.getIdentifier(idToFind, "id", packageName)
    }
}
