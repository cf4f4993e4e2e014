/*
 * Turns incoming FCM messages that carry a notification payload into system notifications which
 * open LoginActivity. The message's data pairs travel as intent extras through a PendingIntent.
 * The notification channel is created, on Oreo and up, just before posting. Token refreshes are
 * logged and passed to sendRegistrationToServer.
 */
package com.mileren.kim.app.push_notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.mileren.kim.R
import com.mileren.kim.app.Activity.LoginActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Only messages with a notification payload reach sendNotification; data-only messages are
     * just logged.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")

        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")

            sendNotification(remoteMessage)

        }
    }

    /**
     * Called when the FCM registration token is updated or initially generated.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")

        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String?) {
        Log.d(TAG, "sendRegistrationTokenToServer($token)")
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param remoteMessage FCM message received.
     */
    private fun sendNotification(remoteMessage: RemoteMessage) {
        // Copying every data pair into the extras lets LoginActivity read the message payload when
        // the user taps the notification.
        val intent = Intent(this, LoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            remoteMessage.data.forEach { (key, value) -> putExtra(key, value) }
        }
        // From S a PendingIntent must declare its mutability, so FLAG_MUTABLE is passed there,
        // with FLAG_UPDATE_CURRENT for this message's extras; older versions use FLAG_ONE_SHOT.
        val pendingIntent: PendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // With the fixed request code 0, FLAG_UPDATE_CURRENT swaps the newest message's
                // extras into the existing PendingIntent.
                PendingIntent.getActivity(
                    this,
                    0 /* Request code */,
                    intent,
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
              PendingIntent.getActivity(
                this,
                0 /* Request code */,
                intent,
                PendingIntent.FLAG_ONE_SHOT
            )
            }

        // The same channel id goes to the builder and to the channel created below, so on Oreo and
        // up the notification lands in that channel.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The !! calls hold because sendNotification runs only inside the notification?.let block
        // above.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.icon_kim_notification)
            .setContentTitle(remoteMessage.notification!!.title)
            .setContentText(remoteMessage.notification!!.body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT)
            // Calling this on every message is harmless: a channel that already exists with this
            // id is kept, not recreated.
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 makes each new notification replace the previous one rather than stack.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
