/*
 * Holds the fields of a push notification; every field is optional and defaults to null.
 */
package com.fenroren.android.njupop.push.domain

data class PushNotificationPayload(
    val id: Int? = null,
    val title: String? = null,
    val message: String? = null,
    val openAction: String? = null,
    val openActionId: String? = null,
    val openTab: Int? = null,
    val timestamp: Long? = null
)
