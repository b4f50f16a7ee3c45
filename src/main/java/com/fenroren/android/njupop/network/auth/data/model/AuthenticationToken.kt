/*
 * Serializable access token, read from and written to JSON under the access_token key.
 */
package com.fenroren.android.njupop.network.auth.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthenticationToken(
    @SerialName("access_token")
    val accessToken: String
)
