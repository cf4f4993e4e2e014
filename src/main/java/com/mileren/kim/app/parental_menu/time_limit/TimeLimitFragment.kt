/*
 * Lets a parent choose a time-limit length (5, 15, 30 or 60 minutes, stored in milliseconds) and
 * start or stop that limit. When the view is built, a limit that has already expired is cleared,
 * the views are bound and the last stored length is highlighted. Each resume then shows either
 * start mode or stop mode, based on the stored in-use flag. Starting requires a premium user: it
 * schedules the alarm through TimeLimitServer, stores the flag, start moment and length in
 * PreferenceValues, plays a short animation and finishes the activity. Non-premium users are sent
 * to a paywall instead.
 */
package com.mileren.kim.app.parental_menu.time_limit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.mileren.kim.R
import com.mileren.kim.app.Activity.BaseActionBarActivity
import com.mileren.kim.app.apptracking.TrackerEvents
import com.mileren.kim.app.entities.User
import com.mileren.kim.app.inapputils.ExternalInappUtils
import com.mileren.kim.app.inapputils.PaywallExternal
import com.mileren.kim.app.parental_menu.ParentalMenuViewModel
import com.mileren.kim.app.parental_menu.time_limit.timer.TimeLimitServer
import com.mileren.kim.app.paywall.Paywall
import com.mileren.kim.app.paywall.PaywallUtils
import com.mileren.kim.app.preferences.PreferenceValues
import com.mileren.kim.app.preferences.Settings
import com.mileren.kim.app.util.Utils
import docomodigital.topbar.listener.FeedbackTouchListener

class TimeLimitFragment : Fragment() {
    /**
     * Obtained from the activity scope in onCreate, so it is the same instance that other
     * fragments of the host activity get.
     */
    private lateinit var viewModel: ParentalMenuViewModel
    var buttonClose: View? = null
    var frequency5Min: ImageView? = null
    var frequency15Min: ImageView? = null
    var frequency30Min: ImageView? = null
    var frequency1Hour: ImageView? = null
    var frequency5MinNumber: TextView? = null
    var frequency15MinNumber: TextView? = null
    var frequency30MinNumber: TextView? = null
    var frequency1HourNumber: TextView? = null
    var frequency5MinType: TextView? = null
    var frequency15MinType: TextView? = null
    var frequency30MinType: TextView? = null
    var frequency1HourType: TextView? = null
    /**
     * Selected limit length in milliseconds, read by the start handler with !!.
     * setLastFrequencyButtons assigns it from preferences, and each tap overwrites it through
     * setFrequencyButtons.
     */
    var frequency: Long? = null
    var buttonStart: Button? = null
    var animationLayout: View? = null
    var clockAnimImage: View? = null
    var animTextView3: View? = null
    var animTextView2: View? = null
    var animTextView1: View? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.newmenu_fragment_time_limit, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            requireActivity()
        )
        .get(
            ParentalMenuViewModel::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Runs before any view is bound, so a stale in-use flag is cleared before onResume reads
        // it to choose the mode.
        checkTheTimeLimitErrors()

        buttonClose = view.findViewById(R.id.buttonClose)
        if (buttonClose != null) {
            // Touch feedback is built with Sound.OFF for this button. Releasing it behaves like
            // the system back action.
            buttonClose?.setOnTouchListener(object : FeedbackTouchListener(
                buttonClose,
                Sound.OFF
            ) {
                override fun onTouchUp(v: View?) {
                    activity?.onBackPressed()
                }
            })
        }
        animationLayout = view.findViewById(R.id.animationLayout)
        clockAnimImage = view.findViewById(R.id.clockAnimImage)
        animTextView3 = view.findViewById(R.id.animTextView3)
        animTextView2 = view.findViewById(R.id.animTextView2)
        animTextView1 = view.findViewById(R.id.animTextView1)
        if (animationLayout != null) {
            // The overlay stays hidden until a limit is started; playAnimationAndFinish makes it
            // visible.
            animationLayout?.visibility = View.GONE
        }
        buttonStart = view.findViewById<Button>(R.id.buttonStart)
        frequency5Min = view.findViewById(R.id.frequency5Min)
        frequency15Min = view.findViewById(R.id.frequency15Min)
        frequency30Min = view.findViewById(R.id.frequency30Min)
        frequency1Hour = view.findViewById(R.id.frequency1Hour)
        frequency5MinNumber = view.findViewById(R.id.frequency5MinNumber)
        frequency15MinNumber = view.findViewById(R.id.frequency15MinNumber)
        frequency30MinNumber = view.findViewById(R.id.frequency30MinNumber)
        frequency1HourNumber = view.findViewById(R.id.frequency1HourNumber)
        frequency5MinType = view.findViewById(R.id.frequency5MinType)
        frequency15MinType = view.findViewById(R.id.frequency15MinType)
        frequency30MinType = view.findViewById(R.id.frequency30MinType)
        frequency1HourType = view.findViewById(R.id.frequency1HourType)

        // Must run after the findViewById calls above, because it dereferences the frequency views
        // with !!.
        setLastFrequencyButtons()
        // Each of the four taps goes through setFrequencyButtons, which updates both the highlight
        // and the frequency field.
        frequency5Min!!.setOnTouchListener(object : FeedbackTouchListener() {
            override fun onTouchUp(v: View) {
                setFrequencyButtons(frequency5Min!!)
            }
        })
        frequency15Min!!.setOnTouchListener(object : FeedbackTouchListener() {
            override fun onTouchUp(v: View) {
                setFrequencyButtons(frequency15Min!!)
            }
        })
        frequency30Min!!.setOnTouchListener(object : FeedbackTouchListener() {
            override fun onTouchUp(v: View) {
                setFrequencyButtons(frequency30Min!!)
            }
        })
        frequency1Hour!!.setOnTouchListener(object : FeedbackTouchListener() {
            override fun onTouchUp(v: View) {
                setFrequencyButtons(frequency1Hour!!)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on every resume, for example when returning from the paywall, so the button
        // always matches the stored flag.
        val isTimeLimitInUse = PreferenceValues.isTimeLimitInUse(context)
        if (isTimeLimitInUse) {
            disableMode()
        } else {
            enableMode()
        }
    }

    private fun checkTheTimeLimitErrors() {
        val isTimeLimitInUse = PreferenceValues.isTimeLimitInUse(context)
        if (isTimeLimitInUse) {
            // The limit counts as expired when no start moment was stored (0), or when more time
            // has passed than the stored length. Example: started at t, length 900000, reopened at
            // t+1200000 ms; 1200000 > 900000, so the flag is cleared and the alarm cancelled.
            if (PreferenceValues.getTimeLimitStartMoment(context) == 0L || System.currentTimeMillis() - PreferenceValues.getTimeLimitStartMoment(context) > PreferenceValues.getTimeLimitFrequency(context)) {
                PreferenceValues.setTimeLimitInUse(context, false)
                TimeLimitServer.cancelAlarm(requireContext().getApplicationContext())
            }
        }
    }

    private fun enableMode() {
        // Start mode: the four frequency choices are enabled at full opacity.
        buttonStart?.setText(R.string.time_limit_start)
        enableButtons(true)
        // Setting a touch listener replaces the one installed by disableMode, so the button never
        // holds both actions.
        buttonStart?.setOnTouchListener(object : FeedbackTouchListener() {
            override fun onTouchUp(v: View) {
                // Only premium status starts a limit; every other status goes to a payment screen.
                if ((activity as BaseActionBarActivity).paymentController
                        .getUserStatus() === User.STATUS.PREMIUM
                ) {
                    // The server is constructed with the application context before setAlarm is
                    // called, in this order.
                    TimeLimitServer(requireContext().getApplicationContext())
                    TimeLimitServer.setAlarm(requireContext())
                    PreferenceValues.setTimeLimitInUse(context, true)
                    // The current moment is recorded here; checkTheTimeLimitErrors later measures
                    // elapsed time from it.
                    PreferenceValues.setTimeLimitStartMoment(context)
                    PreferenceValues.setTimeLimitFrequency(
                        context,
                        frequency!!
                    )
                    playAnimationAndFinish()
                    // The tracked value is the position of the length plus one: 300000→1,
                    // 900000→2, 1800000→3, 3600000→4. A length outside the list gives -1+1 = 0.
                    TrackerEvents.trackTimeLimitSet(
                        context,
                        listOf(300000L, 900000L, 1800000L, 3600000L).indexOf(frequency!!) + 1
                    )
                } else {
                    // Mobile payments open a landing page. Any exception thrown by goToLanding is
                    // caught and ignored, so the tap then does nothing visible.
                    if (Settings.getIsMobilePayment()) {
                        Utils.isWifiConnected()
                        try {
                            PaywallUtils.goToLanding(context!!)
                        } catch (e: Exception) {
                        }
                    } else {
                        val intent: Intent
                        // Chooses the external paywall or the standard paywall activity. Either
                        // one is told through the extra that it was opened from the parental view.
                        if (ExternalInappUtils.isForExternalAppGallery())
                            intent = Intent(context, PaywallExternal::class.java)
                        else
                            intent = Intent(context, Paywall::class.java)
                        intent.putExtra("isFromParentalView", true)
                        startActivity(intent)
                    }
                }
            }
        })
    }

    /**
     * Stop mode: the frequency choices are dimmed and the button stops the running limit.
     */
    private fun disableMode() {
        buttonStart?.setText(R.string.time_limit_stop)
        enableButtons(false)
        buttonStart?.setOnTouchListener(object : FeedbackTouchListener() {
            override fun onTouchUp(v: View) {
                // Clears the flag and cancels the alarm, then switches to start mode in place. The
                // selected frequency is kept for the next start.
                PreferenceValues.setTimeLimitInUse(context, false)
                TimeLimitServer.cancelAlarm(requireContext().getApplicationContext())
                enableMode()
            }
        })
    }

    /**
     * Returns all four choices to the unselected drawable and the default text color, so only one
     * choice is highlighted afterwards.
     */
    private fun resetFrequencyButtons() {
        frequency5Min?.setImageResource(R.drawable.time_limit_frequency_unselected)
        frequency15Min?.setImageResource(R.drawable.time_limit_frequency_unselected)
        frequency30Min?.setImageResource(R.drawable.time_limit_frequency_unselected)
        frequency1Hour?.setImageResource(R.drawable.time_limit_frequency_unselected)
        frequency5MinNumber?.setTextColor(getResources().getColor(R.color.parental_menu_bottom_bar_and_button))
        frequency15MinNumber?.setTextColor(getResources().getColor(R.color.parental_menu_bottom_bar_and_button))
        frequency30MinNumber?.setTextColor(getResources().getColor(R.color.parental_menu_bottom_bar_and_button))
        frequency1HourNumber?.setTextColor(getResources().getColor(R.color.parental_menu_bottom_bar_and_button))
        frequency5MinType?.setTextColor(getResources().getColor(R.color.parental_menu_bottom_bar_and_button))
        frequency15MinType?.setTextColor(getResources().getColor(R.color.parental_menu_bottom_bar_and_button))
        frequency30MinType?.setTextColor(getResources().getColor(R.color.parental_menu_bottom_bar_and_button))
        frequency1HourType?.setTextColor(getResources().getColor(R.color.parental_menu_bottom_bar_and_button))
    }

    /**
     * Matches the view by reference. A view that is none of the four only resets the highlights
     * and leaves frequency unchanged.
     */
    private fun setFrequencyButtons(button: ImageView) {
        resetFrequencyButtons()
        if (button === frequency5Min) {
            frequency5Min?.setImageResource(R.drawable.time_limit_frequency_selected)
            frequency5MinNumber?.setTextColor(resources.getColor(R.color.white))
            frequency5MinType?.setTextColor(resources.getColor(R.color.white))
            // 300000 ms = 5 × 60 × 1000, the 5-minute choice.
            frequency = 300000
        } else if (button === frequency15Min) {
            frequency15Min?.setImageResource(R.drawable.time_limit_frequency_selected)
            frequency15MinNumber?.setTextColor(resources.getColor(R.color.white))
            frequency15MinType?.setTextColor(resources.getColor(R.color.white))
            frequency = 900000
        } else if (button === frequency30Min) {
            frequency30Min?.setImageResource(R.drawable.time_limit_frequency_selected)
            frequency30MinNumber?.setTextColor(resources.getColor(R.color.white))
            frequency30MinType?.setTextColor(resources.getColor(R.color.white))
            frequency = 1800000
        } else if (button === frequency1Hour) {
            frequency1Hour?.setImageResource(R.drawable.time_limit_frequency_selected)
            frequency1HourNumber?.setTextColor(resources.getColor(R.color.white))
            frequency1HourType?.setTextColor(resources.getColor(R.color.white))
            frequency = 3600000
        }
    }

    /**
     * Both 60000 and 300000 highlight the 5-minute choice. Because setFrequencyButtons then
     * assigns 300000, a stored 60000 becomes 300000 here. A stored value that matches no branch
     * highlights nothing and stays in frequency as read.
     */
    private fun setLastFrequencyButtons() {
        frequency = PreferenceValues.getTimeLimitFrequency(context)
        if (frequency == 60000L) {
            setFrequencyButtons(frequency5Min!!)
        } else if (frequency == 300000L) {
            setFrequencyButtons(frequency5Min!!)
        } else if (frequency == 900000L) {
            setFrequencyButtons(frequency15Min!!)
        } else if (frequency == 1800000L) {
            setFrequencyButtons(frequency30Min!!)
        } else if (frequency == 3600000L) {
            setFrequencyButtons(frequency1Hour!!)
        }
    }

    /**
     * Only the four frequency views get setEnabled; their number and type labels are just dimmed
     * to half opacity along with them.
     */
    private fun enableButtons(enabled: Boolean) {
        frequency5Min?.setEnabled(enabled)
        frequency15Min?.setEnabled(enabled)
        frequency30Min?.setEnabled(enabled)
        frequency1Hour?.setEnabled(enabled)
        if (enabled) {
            frequency5Min?.setAlpha(1f)
            frequency15Min?.setAlpha(1f)
            frequency30Min?.setAlpha(1f)
            frequency1Hour?.setAlpha(1f)
            frequency5MinNumber?.setAlpha(1f)
            frequency15MinNumber?.setAlpha(1f)
            frequency30MinNumber?.setAlpha(1f)
            frequency1HourNumber?.setAlpha(1f)
            frequency5MinType?.setAlpha(1f)
            frequency15MinType?.setAlpha(1f)
            frequency30MinType?.setAlpha(1f)
            frequency1HourType?.setAlpha(1f)
        } else {
            frequency5Min?.setAlpha(.5f)
            frequency15Min?.setAlpha(.5f)
            frequency30Min?.setAlpha(.5f)
            frequency1Hour?.setAlpha(.5f)
            frequency5MinNumber?.setAlpha(.5f)
            frequency15MinNumber?.setAlpha(.5f)
            frequency30MinNumber?.setAlpha(.5f)
            frequency1HourNumber?.setAlpha(.5f)
            frequency5MinType?.setAlpha(.5f)
            frequency15MinType?.setAlpha(.5f)
            frequency30MinType?.setAlpha(.5f)
            frequency1HourType?.setAlpha(.5f)
        }
    }

    /**
     * Runs five chained 400 ms stages, about 2 seconds in total, then finishes the host activity.
     */
    private fun playAnimationAndFinish() {
        // The overlay and the second and first texts start fully transparent. The third text and
        // the clock keep the alpha they were given in the layout.
        animationLayout?.setAlpha(0f)
        animTextView2?.setAlpha(0f)
        animTextView1?.setAlpha(0f)
        animationLayout?.setVisibility(View.VISIBLE)
        // Stage one fades the overlay in. Its end action starts stage two.
        animationLayout?.animate()?.alpha(1f)?.setDuration(400)
            ?.setInterpolator(AccelerateInterpolator())?.withEndAction {
                clockAnimImage?.animate()?.alpha(0f)?.setDuration(400)
                    ?.setInterpolator(AccelerateInterpolator())?.start()
                // Stage two fades out the clock and the third text together. Only the text
                // animation's end action continues the chain.
                animTextView3?.animate()?.alpha(0f)?.setDuration(400)
                    ?.setInterpolator(AccelerateInterpolator())?.withEndAction {
                        clockAnimImage?.animate()?.alpha(1f)?.setDuration(400)
                            ?.setInterpolator(AccelerateInterpolator())?.start()
                        // Stage three fades the clock back in together with the second text.
                        animTextView2?.animate()?.alpha(1f)?.setDuration(400)
                            ?.setInterpolator(AccelerateInterpolator())?.withEndAction {
                                clockAnimImage?.animate()?.alpha(0f)?.setDuration(400)
                                    ?.setInterpolator(AccelerateInterpolator())?.start()
                                // Stage four fades out the clock and the second text.
                                animTextView2?.animate()?.alpha(0f)?.setDuration(400)
                                    ?.setInterpolator(AccelerateInterpolator())?.withEndAction {
                                        clockAnimImage?.animate()?.alpha(1f)?.setDuration(400)
                                            ?.setInterpolator(AccelerateInterpolator())?.start()
                                        // Stage five fades in the clock and the first text. When
                                        // the text finishes, the activity closes; if the fragment
                                        // is detached by then, activity is null and nothing is
                                        // finished.
                                        animTextView1?.animate()?.alpha(1f)?.setDuration(400)
                                            ?.setInterpolator(AccelerateInterpolator())
                                            ?.withEndAction { activity?.finish() }?.start()
                                    }?.start()
                            }?.start()
                    }?.start()
            }?.start()
    }
}
