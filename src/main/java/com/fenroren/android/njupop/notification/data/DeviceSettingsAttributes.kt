/*
 * Daily and manual notification flags for kotlinx serialization, each nullable and mapped to a
 * snake_case JSON key.
 */
package com.fenroren.android.njupop.notification.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceSettingsAttributes(
    @SerialName("daily_notifications")
    val dailyNotifications: Boolean?,
    @SerialName("manual_notifications")
    val manualNotifications: Boolean?,
)
