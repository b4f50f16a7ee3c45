/*
 * Serializable top-level request that nests exactly one DeviceRegistrationData under a field named
 * data.
 */
package com.fenroren.android.njupop.network.auth.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceRegistrationRequest(
    val data: DeviceRegistrationData
)
