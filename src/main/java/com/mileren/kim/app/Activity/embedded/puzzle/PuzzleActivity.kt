/*
 * Hosts the puzzle screen. After inflating its layout it registers itself as the menu listener of
 * both top bars, then places PuzzleMainFragment, built with those bars, in the container.
 * Background music plays only between resume and pause.
 */
package com.mileren.kim.app.Activity.embedded.puzzle

import android.os.Bundle
import android.view.View
import com.mileren.kim.R
import com.mileren.kim.app.Activity.embedded.EmbeddedActivity
import com.mileren.puzzle_engine.audio.PuzzleAudio
import com.mileren.puzzle_engine.ui.main.PuzzleMainFragment
import docomodigital.topbar.MenuSimpleInterface
import docomodigital.topbar.TopBarView

/**
 * Activity per la gesione del puzzle engine. la gestione degli eventi della topbar si trova qui
 * Attraverso il fragment manager richiama #PuzzleMainFragment
 */
class PuzzleActivity : EmbeddedActivity(), MenuSimpleInterface {

    private var topBarViewZoom: View? = null
    private var topBarViewHome: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.puzzle_engine_activity)
        // The top bars must be looked up before startFragment, otherwise the fragment would be
        // created with null bar references.
        initializeTopBar()
        startFragment()
    }

    private fun initializeTopBar() {
        topBarViewHome = findViewById<TopBarView>(R.id.topBarViewHome).apply { onMenuItemSelectedListener(this@PuzzleActivity) }
        topBarViewZoom = findViewById<TopBarView>(R.id.topBarViewZoom).apply { onMenuItemSelectedListener(this@PuzzleActivity) }
    }

    override fun onResume() {
        super.onResume()
        PuzzleAudio.playBackgroundMusic(applicationContext)
    }

    override fun onPause() {
        super.onPause()
        PuzzleAudio.stopBackgroundMusicFromString()
    }

    fun startFragment() {
        // commitNow runs the replace synchronously, so the fragment is attached before onCreate
        // returns.
        supportFragmentManager.beginTransaction().replace(R.id.container, PuzzleMainFragment.newInstance(topBarViewHome,topBarViewZoom)).commitNow()
    }

    override fun onMenuItemSelected(itemName: String?, topbarView: TopBarView?): Boolean {
        // true marks the item as handled, back finishing and close going through back-press
        // handling; any other name, null included, returns false.
        when (itemName) {
            "back" -> {
                super@PuzzleActivity.finish()
                return true
            }
            "close" -> {
                super@PuzzleActivity.onBackPressed()
                return true
            }
            else -> return false
        }
    }

    override fun hasFocusedAnimationActive(): Boolean {
        return false
    }

}
