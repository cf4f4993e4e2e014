/*
 * An activity whose showPremiumPaywall does nothing and which always reports no focused animation.
 */
package com.mileren.kim.app.inapputils

import com.mileren.kim.app.Activity.BaseActionBarActivity

class PaywallExternal : BaseActionBarActivity() {

    fun showPremiumPaywall() {
    }

    override fun hasFocusedAnimationActive(): Boolean {
        return false
    }
}
