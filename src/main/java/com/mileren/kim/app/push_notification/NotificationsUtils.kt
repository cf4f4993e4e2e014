/*
 * Logs the device's current FCM registration token for debugging. The token arrives asynchronously
 * through a completion listener, so it is logged after logRegitrationToken has returned.
 */
package com.mileren.kim.app.push_notification

import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

class NotificationsUtils {

    companion object{

        @JvmStatic
        fun logRegitrationToken(){

            // On failure the exception is logged as a warning and the listener returns early;
            // otherwise task.result holds the token.
            Firebase.messaging.token.addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(
                        "MainActivity",
                        "Fetching FCM registration token failed",
                        task.exception
                    )
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result

                // Log token
                Log.d("MainActivity", "token: $token")
            })

        }

    }
}
