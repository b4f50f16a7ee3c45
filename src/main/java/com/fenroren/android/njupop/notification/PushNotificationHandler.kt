/*
 * Converts a push notification payload into the in-app route to open.
 */
package com.fenroren.android.njupop.notification

import com.fenroren.android.njupop.deeplink.data.domain.MatchingRoute
import com.fenroren.android.njupop.push.domain.PushNotificationPayload

interface PushNotificationHandler {
    fun handle(payload: PushNotificationPayload): MatchingRoute
}
