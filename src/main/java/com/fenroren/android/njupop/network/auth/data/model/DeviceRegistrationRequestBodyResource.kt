/*
 * Kotlinx-serialized request body carrying a device's push token plus active and test-device
 * flags.
 */
package com.fenroren.android.njupop.network.auth.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case JSON keys onto these properties.
 */
@Serializable
data class DeviceRegistrationRequestBodyResource(
    @SerialName("push_notification_token")
    val pushNotificationToken: String,
    val active: Boolean,
    @SerialName("test_device")
    val testDevice: Boolean
)
