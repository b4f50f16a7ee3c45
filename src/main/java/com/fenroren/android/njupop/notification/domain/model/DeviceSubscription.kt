/*
 * Serializable pair whose nullable fields have no defaults, so both must be passed.
 */
package com.fenroren.android.njupop.notification.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceSubscription(
    val companyId: String?,
    val type: SubscriptionType?
)
