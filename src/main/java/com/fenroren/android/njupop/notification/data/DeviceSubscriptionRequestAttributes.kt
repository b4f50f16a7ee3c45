/*
 * Serializable attributes carrying the company id for a device subscription.
 */
package com.fenroren.android.njupop.notification.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceSubscriptionRequestAttributes(
    @SerialName("company_id")
    val companyId: String,
)
