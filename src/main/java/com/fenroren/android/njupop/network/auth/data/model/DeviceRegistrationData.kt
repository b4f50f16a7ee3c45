/*
 * Serializable data entry of a registration request, pairing a type and id string with its
 * attributes resource.
 */
package com.fenroren.android.njupop.network.auth.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceRegistrationData(
    val type: String,
    val id: String,
    val attributes: DeviceRegistrationRequestBodyResource
)
