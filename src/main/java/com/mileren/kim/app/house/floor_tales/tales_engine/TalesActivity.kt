package com.mileren.kim.app.house.floor_tales.tales_engine

import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.mileren.kim.R
import com.mileren.kim.app.Activity.BaseActivity
import com.mileren.kim.app.util.Utils
import java.io.File

/**
 * Opens an installed tale: its custom label and the cover from the tale's folder. Extras:
 * tale_id (the catalogue id, the folder's name), tale_custom_label, and start_recorder_engine
 * for the recorder. The tales engine itself (player and recorder) is not part of this app's code.
 */
class TalesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tales)
        findViewById<TextView>(R.id.textTaleLabel).text = intent.getStringExtra("tale_custom_label")
        val taleId = intent.getStringExtra("tale_id") ?: return
        BitmapFactory.decodeFile(File(Utils.getTaleDir(this, taleId), "cover.png").path)?.let {
            findViewById<ImageView>(R.id.imageTaleCover).setImageBitmap(it)
        }
    }
}
