package com.mileren.kim.app.parental_menu

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.mileren.kim.R
import com.mileren.kim.app.kimstatic.KimStaticConfig
import com.mileren.kim.app.parental_menu.baby_creation.BabyCreationActivity
import com.mileren.kim.app.parental_menu.kidzaward.creation.KidzawardCreationActivity
import com.mileren.kim.app.parental_menu.legals.NoiScreenSlidePageFragment
import com.mileren.kim.app.parental_menu.stats.StatsUtils
import com.mileren.kim.app.preferences.PreferenceValues

/**
 * The parental menu, reached through the parental gate: the list of sections, and the navigation
 * host where a tapped section opens over the list. Back closes the open section, then the menu.
 */
class ParentalMenuActivity : BaseParentalActivity() {

    private lateinit var viewModel: ParentalMenuViewModel
    private lateinit var navController: NavController
    private lateinit var fragmentHost: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parental_menu)
        StatsUtils.resetChildsIntervalStatsIfNeeded(this)
        fragmentHost = findViewById(R.id.fragmentHost)
        navController = (supportFragmentManager.findFragmentById(R.id.fragmentHost) as NavHostFragment).navController
        viewModel = ViewModelProvider(this).get(ParentalMenuViewModel::class.java)
        observeViewModel()
        findViewById<RecyclerView>(R.id.menuList).adapter = MenuItemsAdapter(menuItems(), viewModel, navController)
    }

    override fun onResume() {
        super.onResume()
        refreshUI()
    }

    override fun onBackPressed() {
        if (fragmentHost.visibility == View.VISIBLE) viewModel.performHideFragmentHost() else super.onBackPressed()
    }

    private fun menuItems(): List<MenuItem> {
        val items = arrayListOf<MenuItem>(
            MenuItemSimple(MenuEnumSection.WELCOME_PAGE, R.string.menu_welcome_page, R.drawable.menu_icon_welcome, R.id.actionToWelcomePage),
            MenuItemSimple(MenuEnumSection.YOUR_BABY, R.string.menu_your_baby, R.drawable.menu_icon_baby, R.id.actionToYourBaby),
            MenuItemSimple(MenuEnumSection.TIMELIMIT, R.string.menu_time_limit, R.drawable.menu_icon_time_limit, R.id.actionToTimeLimit),
            MenuItemSimple(MenuEnumSection.BABYMODE, R.string.menu_baby_mode, R.drawable.menu_icon_baby_mode, R.id.actionToBabyMode),
            MenuItemSimple(MenuEnumSection.TALES_LIST, R.string.menu_tales, R.drawable.menu_icon_tales, R.id.actionToTalesList),
            MenuItemSimple(MenuEnumSection.KIDZAWARD, R.string.menu_kidzaward, R.drawable.menu_icon_kidzaward, R.id.actionToKidzaward),
            MenuItemSimple(MenuEnumSection.CONTENTS, R.string.menu_contents, R.drawable.menu_icon_contents, R.id.actionToContents)
        )
        // The legal pages, in the order of their files in noi_menu_items_fnames (the page number).
        val labels = resources.getStringArray(R.array.noi_menu_items)
        listOf(MenuEnumSection.WHOWEARE, MenuEnumSection.TERMS, MenuEnumSection.COSTS, MenuEnumSection.PRIVACY,
            MenuEnumSection.GPDR, MenuEnumSection.CONTACTUS).forEachIndexed { page, section ->
            items.add(MenuItemSimple(section, labels[page], R.drawable.menu_icon_legal, R.id.actionToLegal).apply {
                bundle = Bundle().apply { putInt(NoiScreenSlidePageFragment.ARG_PAGE, page) }
            })
        }
        return items
    }

    private fun observeViewModel() {
        viewModel.showFragmentHost().observe(this) { fragmentHost.visibility = View.VISIBLE }
        viewModel.hideFragmentHost().observe(this) {
            fragmentHost.visibility = View.GONE
            navController.popBackStack(R.id.welcomePageFragment, false)
        }
        viewModel.openTalesListFragment().observe(this) {
            navController.navigate(R.id.actionToTalesList)
            viewModel.performShowFragmentHost()
        }
        // A child opens its profile; null opens a new one.
        viewModel.openBabyCreation().observe(this) { child ->
            val intent = Intent(this, BabyCreationActivity::class.java)
            child?.id?.let { intent.putExtra("itemId", it.toString()) }
            startActivity(intent)
        }
        viewModel.deleteTale().observe(this) { tale ->
            val dao = db?.talesDao() ?: return@observe
            if (tale != null) dao.findCustom(tale.id, KimStaticConfig.house, PreferenceValues.getCurrentChild(this))?.let { dao.delete(it) }
        }
        viewModel.openKidzawardCreation().observe(this) { child ->
            child?.id?.let { startActivity(Intent(this, KidzawardCreationActivity::class.java).putExtra(KidzawardCreationActivity.CHILD_ID, it)) }
        }
        // Their targets come with the tales section (AddTalesActivity and its openTaleEngine).
        viewModel.openAddTalesFragment().observe(this) { }
        viewModel.openRecorderTaleEngine().observe(this) { }
    }
}
