/*
 * Models the two external events that can drive the app, a deep link or a push notification. Each
 * event is stamped with its creation time.
 */
package com.fenroren.android.njupop.android.ui.screens.main.data

import android.net.Uri
import com.fenroren.android.njupop.push.domain.PushNotificationPayload

/**
 * id is the creation time in milliseconds, so two triggers made in the same millisecond share it.
 * The subclasses' data-class equals ignores id because it is not in their constructors.
 */
sealed class AppTrigger(val id: Long = System.currentTimeMillis()) {
    data class DeepLinkTrigger(val uri: Uri?) : AppTrigger()
    data class PushNotificationTrigger(val payload: PushNotificationPayload) : AppTrigger()
}
