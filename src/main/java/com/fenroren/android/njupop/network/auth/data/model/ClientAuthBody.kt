/*
 * Request body carrying only the grant type, serialized as the grant_type JSON field.
 */
package com.fenroren.android.njupop.network.auth.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClientAuthBody(
    @SerialName("grant_type")
    val grantType: String
)
