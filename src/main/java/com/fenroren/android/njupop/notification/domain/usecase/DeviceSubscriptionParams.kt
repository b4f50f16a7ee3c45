/*
 * Pairs a subscription type with an id to describe one device subscription request.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.notification.domain.model.SubscriptionType

data class DeviceSubscriptionParams(
    val type: SubscriptionType,
    val id: String
)
