/*
 * Closed set of store notification states, serialized as polymorphic objects whose type
 * discriminator is disabled, turned_on or turned_off.
 */
package com.fenroren.android.njupop.stores.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class NotificationStatus {
    @Serializable
    @SerialName("disabled")
    data object Disabled : NotificationStatus()

    @Serializable
    @SerialName("turned_on")
    data object TurnedOn : NotificationStatus()

    @Serializable
    @SerialName("turned_off")
    data object TurnedOff : NotificationStatus()
}
