/*
 * Generic serializable JSON:API response envelope; each member defaults to null, so absent keys
 * still decode.
 */
package com.fenroren.android.njupop.network.json

import kotlinx.serialization.Serializable

@Serializable
data class JsonApiResponse<T>(
    val data: T? = null,
    val included: List<JsonApiInclude>? = null,
    val errors: List<JsonApiError>? = null,
    val meta: JsonApiMeta? = null,
    val links: JsonApiLinks? = null
)
