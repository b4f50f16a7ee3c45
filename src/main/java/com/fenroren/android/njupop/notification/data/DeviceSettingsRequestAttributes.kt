/*
 * Holds the two notification setting strings, serialized under the JSON keys daily_notifications
 * and manual_notifications.
 */
package com.fenroren.android.njupop.notification.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceSettingsRequestAttributes(
    @SerialName("daily_notifications") val dailyNotifications: String,
    @SerialName("manual_notifications") val manualNotifications: String
)
