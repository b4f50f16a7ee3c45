/*
 * Callback contract for reacting when a push notification is tapped.
 */
package com.fenroren.android.njupop.push

import com.fenroren.android.njupop.push.domain.PushNotificationPayload

interface NotificationListener {
    fun onNotificationClick(payload: PushNotificationPayload)
}
