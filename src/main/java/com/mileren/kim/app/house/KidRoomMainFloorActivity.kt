package com.mileren.kim.app.house

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.mileren.kim.MainNavigationDirections
import com.mileren.kim.R
import com.mileren.kim.app.Activity.AppPopup
import com.mileren.kim.app.kimstatic.KimStaticConfig
import com.mileren.kim.app.model.ActivityModel
import com.mileren.kim.app.unity.UnityPlayerActivity
import docomodigital.topbar.MenuSimpleInterface
import docomodigital.topbar.TopBarView

/**
 * The home screen: the child's house. The Unity world first (UnityFragment, the start of the
 * navigation graph), then the floors, with their arrows, doors, the control panel or the top bar,
 * and the no-network notice. Opened with "lock", the house is locked: back does not leave the
 * world, only the parental gate of the control panel does.
 */
class KidRoomMainFloorActivity : UnityPlayerActivity(), ActivityModel.OnStateChanged, MenuSimpleInterface {
    var currentHouse: String? = null
    private var locked = false
    private lateinit var navController: NavController
    private lateinit var viewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // UnityFragment replaces the intent when it creates the player, so the extras are read first
        locked = intent.getBooleanExtra("lock", false)
        currentHouse = intent.getStringExtra("house")
        val type = intent.getStringExtra("type")
        val appname = intent.getStringExtra("appname")
        val videoid = intent.getStringExtra("videoid")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kid_room_main_floor)
        navController = (supportFragmentManager.findFragmentById(R.id.navigationFragmentHostUnity) as NavHostFragment).navController
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        KimStaticConfig.addUserChangedListener(this, object : KimStaticConfig.UserStatusCallback {
            override fun onUserChanged() = runOnUiThread { viewModel.performOnUserStatusChanged() }
        })
        findViewById<TopBarView>(R.id.topBarView).onMenuItemSelectedListener(this)
        if (savedInstanceState != null) return
        // A push or a suggestion opens its content: a video on the video floor, an app in its popup
        if ("video".equals(type, true) && videoid != null) {
            navController.navigate(MainNavigationDirections.actionToVideoFloor(videoid))
        } else if (appname != null) {
            startActivity(Intent(this, AppPopup::class.java).putExtra("package", appname).putExtra("from_parent_home", false))
        }
    }

    override fun onResume() {
        super.onResume()
        refreshUI()
        updateTimeLimit()
        viewModel.performOnChangeChildRefreshUI()
    }

    override fun onDestroy() {
        KimStaticConfig.removeUserChangedListener(this)
        super.onDestroy()
    }

    /** Locked, the world is the bottom of the house: back there stays. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (locked && navController.currentDestination?.id == navController.graph.startDestination) return
        super.onBackPressed()
    }

    fun hideNoNetworkLayout() {
        findViewById<View>(R.id.noNetworkLayout).visibility = View.GONE
    }

    fun hideArrow() {
        findViewById<View>(R.id.arrowUp).visibility = View.GONE
        findViewById<View>(R.id.arrowDown).visibility = View.GONE
    }

    /** A root screen shows the control panel, an inner one the top bar with its way back. */
    fun choiceTopBar(isRoot: Boolean) {
        findViewById<View>(R.id.controlPanelView).visibility = if (isRoot) View.VISIBLE else View.GONE
        findViewById<View>(R.id.topBarView).visibility = if (isRoot) View.GONE else View.VISIBLE
    }

    /** The top bar's back item goes back as the back key does. */
    override fun onMenuItemSelected(name: String, view: TopBarView): Boolean {
        onBackPressed()
        return true
    }

    /** A floor that cannot reach its house API shows the no-network notice. */
    override fun OnStateChanged(state: ActivityModel.State?) {
        findViewById<View>(R.id.noNetworkLayout).visibility =
            if (state == ActivityModel.State.NO_NETWORK) View.VISIBLE else View.GONE
    }
}
