/*
 * Plain holder for a push notification token, not marked serializable like the request models.
 */
package com.fenroren.android.njupop.network.auth.data.model

data class DeviceRegistrationRequestBody(
    val pushNotificationToken: String
)
