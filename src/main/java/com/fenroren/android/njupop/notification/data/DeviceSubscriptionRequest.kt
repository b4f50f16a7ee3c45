/*
 * Top-level serializable request body whose single data property wraps DeviceSubscriptionData, so
 * the encoded JSON starts with a data key.
 */
package com.fenroren.android.njupop.notification.data

import kotlinx.serialization.Serializable

@Serializable
data class DeviceSubscriptionRequest(
    val data: DeviceSubscriptionData
)
