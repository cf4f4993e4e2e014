/*
 * loginFlow passes control straight to the onFinish that each subclass supplies.
 */
package com.mileren.kim.app.login

import android.content.Context

abstract class LoginSplash(context : Context) {

    fun loginFlow() {

        onFinish()

    }

    abstract fun onFinish()

}
