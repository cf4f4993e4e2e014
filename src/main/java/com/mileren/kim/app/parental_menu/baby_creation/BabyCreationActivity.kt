/*
 * Hosts the pager that builds or edits one child profile, deciding at creation whether it edits a
 * stored Child or starts a fresh one. onCreate resolves the child from the optional "itemId"
 * extra, then creates the activity-scoped BabyCreationViewModel. Last, it installs a pager with a
 * single profile page. Pages read the child and the new-or-existing flag back through the two
 * public getters.
 */
package com.mileren.kim.app.parental_menu.baby_creation

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.mileren.kim.R
import com.mileren.kim.app.parental_menu.BaseParentalActivity
import com.mileren.kim.app.parental_menu.FragmentWithTitle
import com.mileren.kim.app.parental_menu.MenuGenericPagerAdapter
import com.mileren.kim.app.room.entity.Child
import com.mileren.kim.databinding.ActivityBabyCreationPagerBinding

class BabyCreationActivity : BaseParentalActivity() {
    private lateinit var viewModel: BabyCreationViewModel
    private lateinit var binding: ActivityBabyCreationPagerBinding
    private var currentChild: Child? = null
    private var isNewChild: Boolean = false

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBabyCreationPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val itemId = intent.extras?.getString("itemId", null)

        if (itemId != null) {
            // The id arrives as a string and is parsed with toInt, so a non-numeric extra throws
            // NumberFormatException here.
            currentChild = getDb()?.childDao()?.findById(itemId.toInt())
            isNewChild = false
            // An id with no stored row, or a null database, falls back to a blank Child marked as
            // new, so currentChild is never null once onCreate has run.
            if (currentChild == null) {
                currentChild = Child()
                isNewChild = true

            }
        } else {
            currentChild = Child()
            isNewChild = true

        }
        setupViewModel()
        val list = ArrayList<FragmentWithTitle>()
        list.add(FragmentWithTitle(getString(R.string.baby_profile_title), ProfileFragment()))

        val adapter = MenuGenericPagerAdapter(supportFragmentManager, list)
        binding.pagerBabyCreation.adapter = adapter
    }

    /**
     * The model is scoped to this activity, so fragments that request it with the activity as
     * owner share the same instance and its LiveData.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(this).get(BabyCreationViewModel::class.java)
    }

    fun fromActivityCurrentChild(): Child? {
        return currentChild
    }

    fun IsNewChild(): Boolean {
        return isNewChild
    }


}
