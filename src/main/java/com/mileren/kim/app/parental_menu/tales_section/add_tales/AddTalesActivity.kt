/*
 * Hosts AddTalesFragment and launches the tale engine for a chosen tale. openTaleEngine first gets
 * a Room entry for the tale from EngineTaleUtils. It then starts TalesActivity with that entry's
 * id, its custom label and a flag to start the recorder engine.
 */
package com.mileren.kim.app.parental_menu.tales_section.add_tales

import android.content.Intent
import android.os.Bundle

import com.mileren.kim.R
import com.mileren.kim.app.api.api_entity.Tale
import com.mileren.kim.app.house.floor_tales.tales_engine.TalesActivity
import com.mileren.kim.app.house.floor_tales.tales_engine.utils.EngineTaleUtils
import com.mileren.kim.app.kimstatic.KimStaticConfig
import com.mileren.kim.app.parental_menu.BaseParentalActivity
import com.mileren.kim.databinding.ActivityAddTalesBinding

class AddTalesActivity : BaseParentalActivity() {

    private lateinit var binding: ActivityAddTalesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddTalesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it, so replacing it again would build a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, AddTalesFragment.newInstance())
                .commitNow()
        }
    }

    /**
     * A null tale starts nothing.
     */
    fun openTaleEngine(tale: Tale?) {
        tale?.let {
            val taleRoom = EngineTaleUtils.createNewCustomTaleIfNeeded(this, tale, KimStaticConfig.roomDb)
            val intent = Intent(this, TalesActivity::class.java)
            // The Room entry's id, not the API tale, is what TalesActivity receives.
            intent.putExtra("tale_id", taleRoom.id)
            intent.putExtra("tale_custom_label", taleRoom.customLabel)
            intent.putExtra("start_recorder_engine", true)
            startActivity(intent)
        }
    }
}
