/*
 * Kotlinx-serialized device attributes holding an optional registration id.
 */
package com.fenroren.android.njupop.network.auth.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A JSON null is accepted, but the key must be present because no default is given.
 */
@Serializable
data class DevicesAttributes(
    @SerialName("registration_id")
    val registrationId: String?
)
