/*
 * Holds the three creation steps before the badges: table, gift and name. Each step only reports
 * the user's choice to the activity-scoped KidzawardCreationViewModel. KidzawardCreationActivity
 * observes those signals, stores each value on its ChildReward and swaps in the next step.
 */
package com.mileren.kim.app.parental_menu.kidzaward.creation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.mileren.kim.R
import com.mileren.kim.app.parental_menu.kidzaward.creation.KidzawardCreationViewModel
import com.mileren.kim.app.room.entity.GiftType
import com.mileren.kim.app.room.entity.TableType

/** The creation view model of the host KidzawardCreationActivity. */
private fun Fragment.creationModel() = ViewModelProvider(requireActivity()).get(KidzawardCreationViewModel::class.java)

/** Creation step: the table, i.e. how many badges the reward takes. */
class KidzawardCreationTableFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_kidzaward_creation_table, container, false)
        // Maps layout ids to TableType values. Each button is labelled with its table's badge
        // count, so a table whose value is 10 shows 10 in the kidzaward_table_badges text.
        mapOf(R.id.tableSmall to TableType.SMALL, R.id.tableMedium to TableType.MEDIUM,
            R.id.tableLarge to TableType.LARGE, R.id.tableExtraLarge to TableType.EXTRA_LARGE).forEach { (id, table) ->
            view.findViewById<Button>(id).apply {
                text = getString(R.string.kidzaward_table_badges, table.value)
                // The model is looked up at click time, which gives the host activity's instance.
                setOnClickListener { creationModel().performSelectTableType(table) }
            }
        }
        return view
    }
}

/** Creation step: the gift the badges lead to. */
class KidzawardCreationGiftFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_kidzaward_creation_gift, container, false)
        // One click target per GiftType; the same values pick the badge image in
        // KidzawardBadgesAdapter.
        mapOf(R.id.giftArt to GiftType.ART, R.id.giftBuilding to GiftType.BUILDING, R.id.giftTeddybear to GiftType.TEDDYBEAR,
            R.id.giftVideogame to GiftType.VIDEOGAME, R.id.giftGift to GiftType.GIFT).forEach { (id, gift) ->
            view.findViewById<View>(id).setOnClickListener { creationModel().performSelectGiftType(gift) }
        }
        return view
    }
}

/** Creation step: the reward's name; Save stores the reward and goes on to the badges. */
class KidzawardCreationNameFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_kidzaward_creation_name, container, false)
        val name = view.findViewById<EditText>(R.id.editTextRewardName)
        view.findViewById<View>(R.id.buttonSaveReward).setOnClickListener {
            // The name is sent before the continue signal because the activity stores the name and
            // inserts the reward only on the second signal. An empty field saves an empty name.
            creationModel().performSaveRewardName(name.text.toString())
            creationModel().performSaveChildRewardAndContinue()
        }
        return view
    }
}
