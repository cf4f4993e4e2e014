package com.mileren.kim.app.parental_menu.account

import android.os.Bundle
import android.util.Log
import com.docomodigital.sdk.Dcb
import com.docomodigital.sdk.dcb.interfaces.DcbCallback
import com.docomodigital.sdk.dcb.model.DocomoUser
import com.mileren.kim.app.Activity.BaseActivity
import com.mileren.kim.app.kimstatic.KimStaticConfig
import com.mileren.kim.app.preferences.Settings
import com.mileren.newton.NewtonError

/**
 * The native login a payment page asks for: the carrier recognises the phone number, the expiry
 * that comes back is stored as on app start, and the popup closes.
 */
class LoginPopupActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Dcb.getInstance().loginNumberRecognition(object : DcbCallback {
            override fun onSuccess(user: DocomoUser?) {
                Settings.setUserExpire(user!!.utcExpirationUnixTime)
                KimStaticConfig.notifyUserChanged()
                finish()
            }

            override fun onFailure(error: NewtonError) {
                Log.d("LoginPopupActivity", error.info)
                finish()
            }
        })
    }
}
