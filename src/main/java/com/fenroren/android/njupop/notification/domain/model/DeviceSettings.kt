/*
 * Holds two optional notification flags, each defaulting to null when omitted.
 */
package com.fenroren.android.njupop.notification.domain.model

data class DeviceSettings(
    val dailyNotifications: Boolean? = null,
    val manualNotifications: Boolean? = null
)
