/*
 * One error entry with optional status, title and detail; absent fields decode as null.
 */
package com.fenroren.android.njupop.network.json

import kotlinx.serialization.Serializable

@Serializable
data class JsonApiError(
    val status: String? = null,
    val title: String? = null,
    val detail: String? = null
)
