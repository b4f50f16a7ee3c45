/*
 * Holds the id, type and attributes that DeviceSubscriptionRequest nests under its data field.
 */
package com.fenroren.android.njupop.notification.data

import kotlinx.serialization.Serializable

@Serializable
data class DeviceSubscriptionData(
    val id: String,
    val type: String,
    val attributes: DeviceSubscriptionRequestAttributes,
)
