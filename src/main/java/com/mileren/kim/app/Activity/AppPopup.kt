package com.mileren.kim.app.Activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import com.mileren.kim.R
import com.mileren.kim.app.db.DBAdapter
import com.mileren.kim.app.kimstatic.KimStaticConfig

/**
 * Opens the app of another package ("package"): at once with "start_directly", else after showing
 * it with an open button. An app that is not installed opens at its store page.
 */
class AppPopup : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val target = intent.getStringExtra("package")
        if (target == null || intent.getBooleanExtra("start_directly", false)) {
            open(target)
            return
        }
        setContentView(R.layout.app_popup)
        findViewById<TextView>(R.id.appPopupTitle).text =
            DBAdapter.getAppz(KimStaticConfig.getHouse(), target)?.title ?: target
        findViewById<TextView>(R.id.appPopupOpen).setOnClickListener { open(target) }
        findViewById<TextView>(R.id.appPopupClose).setOnClickListener { finish() }
    }

    private fun open(target: String?) {
        if (target != null) {
            val launch = packageManager.getLaunchIntentForPackage(target)
            try {
                startActivity(launch ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$target")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$target")))
            }
        }
        finish()
    }
}
