package com.mileren.kim.app.parental_menu

import com.mileren.kim.app.Activity.BaseActivity

/**
 * The parental menu, reached through the parental gate.
 */
class ParentalMenuActivity : BaseActivity()
