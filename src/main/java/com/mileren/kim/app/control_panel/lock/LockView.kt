package com.mileren.kim.app.control_panel.lock

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The parental-gate overlay placed in a screen's layout (id lockView). Only inflation for now;
 * the gate itself is driven from ControlPanelView.ExitLockController.
 */
class LockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle)
