/*
 * Answers whether the app may post notifications at this moment.
 */
package com.fenroren.android.njupop.android.push

interface NotificationManager {
    fun areNotificationsEnabled(): Boolean
}
