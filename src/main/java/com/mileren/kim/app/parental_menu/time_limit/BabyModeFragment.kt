/*
 * Shows the baby-mode screen from the parental menu. Pressing start either locks the device into a
 * kid-room session or sends a non-premium user to a paywall. The view is inflated in onCreateView
 * and its widgets are bound in onViewCreated. onResume wires the start button through enableMode,
 * so the button only reacts after the fragment resumes. Activation runs activebabyMode, which
 * stores a zero play time and a new PIN through resetKidsEnvs. It then launches the kid room in a
 * fresh task, and the hosting activity is finished.
 */
package com.mileren.kim.app.parental_menu.time_limit

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.mileren.kim.R
import com.mileren.kim.app.Activity.BaseActionBarActivity
import com.mileren.kim.app.apptracking.TrackerEvents
import com.mileren.kim.app.control_panel.lock.LockController
import com.mileren.kim.app.entities.User
import com.mileren.kim.app.house.KidRoomMainFloorActivity
import com.mileren.kim.app.inapputils.ExternalInappUtils
import com.mileren.kim.app.inapputils.PaywallExternal
import com.mileren.kim.app.parental_menu.ParentalMenuViewModel
import com.mileren.kim.app.paywall.Paywall
import com.mileren.kim.app.paywall.PaywallUtils
import com.mileren.kim.app.preferences.PreferenceValues
import com.mileren.kim.app.preferences.Settings
import com.mileren.kim.app.util.Utils

import docomodigital.topbar.listener.FeedbackTouchListener

class BabyModeFragment : Fragment(){

    /**
     * Shared with the hosting activity because it comes from the activity-scoped ViewModelProvider
     * in onCreate.
     */
    private lateinit var viewModel: ParentalMenuViewModel

    var buttonClose: View? = null

    var buttonStart: Button? = null
    var loader: View? = null
    var lockIntroText: TextView? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        return inflater.inflate(R.layout.newmenu_fragment_baby_mode, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity() returns the same instance that other fragments of this
        // activity receive.
        viewModel = ViewModelProvider(requireActivity()).get(ParentalMenuViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lockIntroText = view.findViewById(R.id.textLockIntro)
        lockIntroText?.apply {
            // The intro string is a format pattern, and the app name fills its placeholder.
            text = String.format(requireActivity().getString(R.string.baby_mode_lock_screen_intro), requireActivity().getString(R.string.app_name))
        }
        buttonClose = view.findViewById(R.id.buttonClose)
        buttonClose?.apply{
            setOnTouchListener(object: FeedbackTouchListener(this, FeedbackTouchListener.Sound.OFF) {
                override fun onTouchUp(v: View?) {
                    // Closing goes through the activity's back handling instead of removing the
                    // fragment directly.
                    activity?.onBackPressed()
                }
            })
        }
        buttonStart = view.findViewById(R.id.buttonStart)
        loader = view.findViewById(R.id.loader)
        // Hidden until baby mode starts; the start handler makes it visible just before the
        // activity finishes.
        loader?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the button's label and listener are set again, for example
        // after returning from a paywall.
        enableMode()
    }

    private fun enableMode(){
        buttonStart?.apply {
            setText(R.string.time_limit_start)
        }
        buttonStart?.apply {
            setOnTouchListener(object : FeedbackTouchListener(){
                override fun onTouchUp(v: View?) {
                    // Premium status is read from the host's paymentController, so this cast
                    // throws unless the fragment is hosted by a BaseActionBarActivity.
                    if((requireActivity() as BaseActionBarActivity).paymentController.getUserStatus() == User.STATUS.PREMIUM) {
                        var babyModeSupported = true
                        // Devices reporting this manufacturer below Android 10 (API 29, Q) are
                        // treated as unsupported; on Q and later the role check below decides
                        // instead.
                        if(Build.MANUFACTURER.lowercase() == "huawei" && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) babyModeSupported = false
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                            val roleManager = requireActivity().getSystemService(Context.ROLE_SERVICE) as RoleManager
                            // If the system reports the home role unavailable, baby mode is marked
                            // unsupported and the toast below is shown instead of starting.
                            if(!roleManager.isRoleAvailable(RoleManager.ROLE_HOME)) babyModeSupported = false
                        }
                        if(babyModeSupported){
                            loader?.visibility = View.VISIBLE
                            activebabyMode()
                            // Finishing after the launch closes the parental screen; the kid room
                            // was already started in its own cleared task.
                            activity?.finish()
                        }else{
                            Toast.makeText(requireContext(), getString(R.string.babymode_not_supported), Toast.LENGTH_LONG).show()
                        }
                    }else{
                        // Non-premium users go to a mobile-payment landing page when this setting
                        // is on, and otherwise to an in-app paywall activity.
                        if(Settings.getIsMobilePayment()) {
                            Utils.isWifiConnected()
                            try {
                                val paywallUtils = PaywallUtils
                                paywallUtils.goToLanding(requireContext())
                            } catch (e: Exception) {
                            }
                        }else {
                            var i: Intent? = null
                            // The external-gallery check only picks which paywall class opens;
                            // both receive the same extra.
                            i = if (ExternalInappUtils.isForExternalAppGallery()) {
                                Intent(context, PaywallExternal::class.java)
                            } else {
                                Intent(context, Paywall::class.java)
                            }
                            // Marks the launch with isFromParentalView set to true for the
                            // receiving paywall.
                            i.putExtra("isFromParentalView", true)
                            startActivity(i)
                        }
                    }
                }
            })
        }
    }

    /**
     * Switches the button to the stop label; its next tap only restores the start state through
     * enableMode and changes no stored settings.
     */
    private fun disableMode(){
        buttonStart?.apply {
            setText(R.string.time_limit_stop)
        }
        buttonStart?.apply{
            setOnTouchListener(object: FeedbackTouchListener(){
                override fun onTouchUp(v:View?){
                    enableMode()
                }
            })
        }
    }


    fun activebabyMode() {
        // Passing locked as true with time 0 stores a play time of 0, tracks 0 as the time value
        // and generates a new PIN.
        resetKidsEnvs(this.requireContext(), true, 0)
        val i = Intent(getContext(), KidRoomMainFloorActivity::class.java)
        // Sets the lock extra to true for KidRoomMainFloorActivity.
        i.putExtra("lock", true)
        // NEW_TASK together with CLEAR_TASK clears the existing task, so back does not return to
        // the parental menu.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity?.startActivity(i)
    }

    /**
     * Stores timeValue as the play time and tracks activation with timeValue when locked or -1
     * when not, plus the first-baby-mode flag. Only after that does it store the PIN.
     */
    fun resetKidsEnvs(context: Context, locked: Boolean, timeValue: Int) {
        PreferenceValues.setPlayTime(context, timeValue)
        TrackerEvents.trackBabyModeActivated(context.getApplicationContext(), if (locked) timeValue else -1, PreferenceValues.isFirstBabyMode(context))
        // When locked, the PIN is LockController.BASE multiplied by a generated number, written as
        // a decimal string; when not locked it is set to an empty string.
        PreferenceValues.setPin(context, if (locked) (LockController.BASE * LockController.generateNumberfrom0to10()).toString() + "" else "")
    }


}
