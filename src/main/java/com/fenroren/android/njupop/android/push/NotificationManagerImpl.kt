package com.fenroren.android.njupop.android.push

import android.content.Context

import androidx.core.app.NotificationManagerCompat

class NotificationManagerImpl(private val context: Context) : NotificationManager {
    /**
     * False when the user has turned the app's notifications off, or not granted them.
     */
    override fun areNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
