/*
 * Lets the parent choose the notification time, the frequency, and whether notifications are on.
 * Each control is filled from `PreferenceValues` when the view is created. Each pick is written
 * straight back to `PreferenceValues`. Turning the switch off also cancels the pending alarm
 * through `KidzawardPushServer`. Turning it on or off is reported to `TrackerEvents`.
 */
package com.mileren.kim.app.parental_menu.kidzaward.notifications

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.mileren.kim.R
import com.mileren.kim.app.apptracking.TrackerEvents
import com.mileren.kim.app.preferences.PreferenceValues
import com.mileren.kim.app.touch_listener.FeedbackTouchListener
import com.mileren.kim.databinding.NewmenuFragmentKidzawardNotificationsBinding
import java.util.Calendar

class KidzawardNotificationsFragment : Fragment() {

    lateinit var binding: NewmenuFragmentKidzawardNotificationsBinding
    var timePickerDialog: TimePickerDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NewmenuFragmentKidzawardNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Shows the saved notification time.
        val timeMinutes = getMinutesString(PreferenceValues.getKidzawardNotificationMinute(activity))
        // Only the minute is zero-padded, so hour 9 and minute 5 display as "9:05".
        val initTime = "${PreferenceValues.getKidzawardNotificationHour(activity)}:$timeMinutes"
        binding.timeEditText.setText(initTime)

        //Sets up time picker dialog
        binding.timeEditText.setOnTouchListener(object: FeedbackTouchListener(binding.timeEditText){
            public override fun onTouchUp(view: View) {
                // The picker opens at the device's current time, not at the saved notification
                // time.
                val c = Calendar.getInstance()
                val hour = c.get(Calendar.HOUR_OF_DAY)
                val minute = c.get(Calendar.MINUTE)
                // The final `true` selects 24-hour mode. The callback updates the field and saves
                // hour and minute separately.
                timePickerDialog = TimePickerDialog(requireActivity(), R.style.kidzawardDialogTheme, { _, h, min ->
                    binding.timeEditText.setText("$h:${getMinutesString(min)}")
                    PreferenceValues.setKidzawardNotificationHour(activity, h)
                    PreferenceValues.setKidzawardNotificationMinute(activity, min)
                }, hour, minute, true)
                timePickerDialog?.show()
            }
        })

        //Sets up frequency picker dialog.
        val dialogItems = arrayOf(getString(R.string.kidzaward_frequency_daily), getString(R.string.kidzaward_frequency_three_days), getString(R.string.kidzaward_frequency_weakly))
        val notificationFrequency = PreferenceValues.getKidzawardNotificationFrequency(activity)
        // Frequency is stored in milliseconds: 86400000 is 24×60×60×1000 (one day), 259200000 is
        // three days and 604800000 is seven days. Any other stored value leaves the field
        // unfilled.
        when(notificationFrequency){
            86400000L -> binding.frequencyEditText.setText(dialogItems[0])
            259200000L -> binding.frequencyEditText.setText(dialogItems[1])
            604800000L -> binding.frequencyEditText.setText(dialogItems[2])
        }
        binding.frequencyEditText.setOnTouchListener(object: FeedbackTouchListener(binding.frequencyEditText){
            public override fun onTouchUp(view: View) {

                val builder = AlertDialog.Builder(requireActivity(), R.style.kidzawardDialogTheme)
                builder.setTitle(requireActivity().getString(R.string.kidzaward_placeholder_frequency))


                // The item index follows the order of `dialogItems`, so the values below must stay
                // in the same order as that array.
                builder.setItems(dialogItems){_, item ->
                    binding.frequencyEditText.setText(dialogItems[item])
                    when(item){
                        0 -> PreferenceValues.setKidzawardNotificationFrequency(activity, 86400000L)
                        1 -> PreferenceValues.setKidzawardNotificationFrequency(activity, 259200000L)
                        2 -> PreferenceValues.setKidzawardNotificationFrequency(activity, 604800000L)
                    }
                }
                val dialog = builder.show()
                //Changes title font
                val titleTextView: TextView? = dialog.findViewById(R.id.alertTitle)
                titleTextView?.setTextAppearance(builder.context, R.style.parentalMenuPageTitleSmall)
            }
        })

        //Sets up the notification toggle button.
        val notificationsEnabled = PreferenceValues.isKidzawardNotificationActive(activity)
        // Setting the state before the listener is attached keeps this initial sync from saving
        // the preference or sending a tracking event.
        binding.notificationSwitch.isChecked = notificationsEnabled

        binding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            //Saves notification toggle button status.
            PreferenceValues.setKidzawardNotificationActive(activity, isChecked)
            // Switching off cancels the alarm. Switching on only saves the flag and tracks the
            // event; no alarm is scheduled here.
            if(!isChecked) {
                KidzawardPushServer.cancelAlarm(requireActivity().applicationContext)
                TrackerEvents.trackKidzawardNotifications(view.context, false)
            }else{
                TrackerEvents.trackKidzawardNotifications(view.context, true)
            }
        }
    }

    /**
     * Pads single-digit minutes with a leading zero, so 7 becomes "07" while 42 stays "42".
     */
    fun getMinutesString(minutes: Int): String{
        val str = minutes.toString()
        return if( str.length < 2) "0$str" else str
    }
}
