package com.mileren.kim.app.inapputils

import android.app.Activity

import com.mileren.kim.app.paywall.PaymentController

import kotlin.jvm.JvmStatic

class ExternalInappUtils {
    companion object {
        /**
         * Fixed to false.
         */
        @JvmStatic
        fun isForExternalAppGallery(): Boolean {
            return false
        }

        /**
         * Empty: onUserStatusChanged never runs and paymentController is untouched.
         */
        @JvmStatic
        fun checkPurchaseHistory(activity: Activity, paymentController: PaymentController, defaultSubscription: String, onUserStatusChanged: Runnable) {
            // no external store integration in this build
        }

        /**
         * Empty: onFailure never runs.
         */
        @JvmStatic
        fun checkUserLogged(activity: Activity, defaultSubscription: String, onFailure: Runnable) {
            // no external store integration in this build
        }
    }

}
