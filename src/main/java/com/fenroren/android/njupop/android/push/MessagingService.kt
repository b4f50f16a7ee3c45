/*
 * Firebase messaging endpoint. New tokens go to NotificationController for syncing, and each
 * incoming message becomes a system notification whose tap reopens MainActivity. The keys in the
 * companion object tie both ends together: onMessageReceived copies those data fields into the tap
 * intent's extras, and payloadOf reads them back, here from the message data and in MainActivity
 * from the intent extras, so both sides parse the fields the same way.
 */
package com.fenroren.android.njupop.android.push

import android.app.PendingIntent
import android.content.Intent

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.fenroren.android.njupop.android.MainActivity
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.push.NotificationController
import com.fenroren.android.njupop.push.domain.PushNotificationPayload
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(FirebaseMessagingService::class)
class MessagingService : Hilt_MessagingService() {
    @Inject
    lateinit var notificationController: NotificationController

    override fun onNewToken(token: String) {
        notificationController.refreshAndSyncToken(token)
    }

    /**
     * Shows the message as a notification; its tap opens MainActivity with the payload as extras,
     * as the system does with the data of a message that arrives in the background.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        // Text that does not parse becomes null; for example, an id of "abc" gives a null id, and
        // a timestamp of "12x" gives a null timestamp.
        val payload = payloadOf { message.data[it] }
        // A numeric payload id makes a repeated message replace its earlier notification; without
        // one, the current time in milliseconds cut to an Int gives a fresh id, so two id-less
        // messages a few milliseconds apart get different ids.
        val notificationId = payload.id ?: System.currentTimeMillis().toInt()
        // SINGLE_TOP together with CLEAR_TOP hands the tap to a running MainActivity through
        // onNewIntent instead of stacking a second copy on top.
        val intent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // A key missing from the data is still put, with a null value, so MainActivity's
        // hasExtra(KEY_OPEN_ACTION) is true for every tap on these notifications.
        PAYLOAD_KEYS.forEach { intent.putExtra(it, message.data[it]) }
        val notificationManager = NotificationManagerCompat.from(this)
        // Android keeps an existing channel's importance when the channel is created again and
        // updates only its name, so this call can run for every message.
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(getString(R.string.app_name))
                .build()
        )
        // The title and text prefer the message's notification block and fall back to the data
        // fields. The PendingIntent's request code is the notification id, so each notification
        // gets its own intent; with a shared code, FLAG_UPDATE_CURRENT would replace the extras of
        // every earlier pending tap with the newest ones.
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_24)
            .setContentTitle(message.notification?.title ?: payload.title)
            .setContentText(message.notification?.body ?: payload.message)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    this,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .build()
        notificationManager.notify(notificationId, notification)
    }

    companion object {
        /**
         * Every notification this service posts goes to this one channel, which shows the app name
         * as its label.
         */
        private const val CHANNEL_ID = "push"
        const val KEY_ID = "id"
        const val KEY_TITLE = "title"
        const val KEY_MESSAGE = "message"
        const val KEY_OPEN_ACTION = "open_action"
        const val KEY_OPEN_ACTION_ID = "open_action_id"
        const val KEY_OPEN_TAB = "open_tab"
        const val KEY_TIMESTAMP = "timestamp"
        /**
         * These are the seven keys copied into the tap intent, the same seven that payloadOf
         * reads.
         */
        private val PAYLOAD_KEYS = listOf(
            KEY_ID, KEY_TITLE, KEY_MESSAGE, KEY_OPEN_ACTION, KEY_OPEN_ACTION_ID, KEY_OPEN_TAB, KEY_TIMESTAMP
        )

        /**
         * The payload from a message's data or a notification tap's extras, all sent as text.
         */
        fun payloadOf(value: (String) -> String?) = PushNotificationPayload(
            id = value(KEY_ID)?.toIntOrNull(),
            title = value(KEY_TITLE),
            message = value(KEY_MESSAGE),
            openAction = value(KEY_OPEN_ACTION),
            openActionId = value(KEY_OPEN_ACTION_ID),
            openTab = value(KEY_OPEN_TAB)?.toIntOrNull(),
            timestamp = value(KEY_TIMESTAMP)?.toLongOrNull()
        )
    }
}
