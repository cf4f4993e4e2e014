/*
 * Edits the host BabyCreationActivity's current child object in place, so nothing reaches the
 * database until Save or delete. The genre buttons and avatar picks write straight into that
 * child. Avatar picks arrive through the activity-scoped BabyCreationViewModel. Save copies the
 * name, then inserts or updates the child and closes the host. For a new child, Save starts
 * disabled until an avatar is picked, and delete is hidden.
 */
package com.mileren.kim.app.parental_menu.baby_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.mileren.kim.R
import com.mileren.kim.app.apptracking.TrackerEvents
import com.mileren.kim.app.parental_menu.BaseParentalActivity
import com.mileren.kim.app.preferences.PreferenceValues
import com.mileren.kim.app.room.entity.CHILD_GENRE_FEMALE
import com.mileren.kim.app.room.entity.CHILD_GENRE_MALE
import kim.docomodigital.com.common.DataUtils

/** BabyCreationActivity asks for its database as getDb(); in Kotlin db is a property of the base. */
internal fun BaseParentalActivity.getDb() = db

/**
 * The profile page of BabyCreationActivity: name, genre and avatar (an image of assets/avatars) of
 * the activity's child. Save stores a new child (it becomes the current one) or updates the
 * existing one; delete removes an existing child.
 */
class ProfileFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        val host = requireActivity() as BabyCreationActivity
        // The host must already hold a current child; the !! throws otherwise.
        val child = host.fromActivityCurrentChild()!!
        // Scoped to the activity, so AvatarListAdapter and this fragment share one view model
        // instance.
        val viewModel = ViewModelProvider(host).get(BabyCreationViewModel::class.java)
        val name = view.findViewById<EditText>(R.id.editTextName)
        val avatar = view.findViewById<ImageView>(R.id.imageViewChosenAvatar)
        val male = view.findViewById<View>(R.id.buttonMale)
        val female = view.findViewById<View>(R.id.buttonFemale)
        val save = view.findViewById<View>(R.id.buttonSave)
        val delete = view.findViewById<View>(R.id.buttonDelete)

        name.setText(child.name)
        child.imageUri?.let { avatar.setImageDrawable(DataUtils.getSingleImageFromAsset(host, it)) }
        // The unselected genre is faded to 0.4 alpha; a genre matching neither constant fades both
        // buttons.
        val showGenre = {
            male.alpha = if (child.genre == CHILD_GENRE_MALE) 1f else 0.4f
            female.alpha = if (child.genre == CHILD_GENRE_FEMALE) 1f else 0.4f
        }
        showGenre()
        male.setOnClickListener { child.genre = CHILD_GENRE_MALE; showGenre() }
        female.setOnClickListener { child.genre = CHILD_GENRE_FEMALE; showGenre() }

        // Each asset name becomes "avatars/<name>"; a missing folder gives an empty array through
        // orEmpty, so no avatars show.
        val avatars = host.assets.list(AVATARS).orEmpty().map { "$AVATARS/$it" }.toTypedArray()
        view.findViewById<RecyclerView>(R.id.recyclerViewAvatars).adapter = AvatarListAdapter(avatars, viewModel)
        // A pick stores the asset path on the child, shows it and fires the enable-save signal
        // observed below.
        viewModel.updateListUI().observe(viewLifecycleOwner) { image ->
            child.imageUri = image
            avatar.setImageDrawable(DataUtils.getSingleImageFromAsset(host, image))
            TrackerEvents.choose_avatar(host)
            viewModel.performEnableSaveProfile()
        }
        // A new child is saved once it has an avatar.
        save.isEnabled = !host.IsNewChild()
        // Any emission enables Save, and nothing here disables it again.
        viewModel.enableSaveProfile().observe(viewLifecycleOwner) { save.isEnabled = true }
        save.setOnClickListener {
            child.name = name.text.toString()
            // A new child's id from addChildToDB becomes the current child preference; an existing
            // child is updated through the DAO, which is skipped when db is null.
            if (host.IsNewChild()) PreferenceValues.setCurrentChild(host, host.addChildToDB(child))
            else host.getDb()?.childDao()?.update(child)
            TrackerEvents.save_babyprofile(host)
            host.finish()
        }
        delete.visibility = if (host.IsNewChild()) View.GONE else View.VISIBLE
        delete.setOnClickListener {
            host.deleteChildFromDB(child)
            host.finish()
        }
        return view
    }

    companion object {
        private const val AVATARS = "avatars"
    }
}
