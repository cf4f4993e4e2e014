package com.mileren.kim.app.house

import android.os.Bundle
import com.mileren.kim.R
import com.mileren.kim.app.Activity.BaseActivity

/**
 * The home screen: the child's house.
 */
class KidRoomMainFloorActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kid_room_main_floor)
    }
}
