package com.fenroren.android.njupop.network.json

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Additional meta data.
 */
@Serializable
data class JsonApiMeta(
    val meta: Map<String, JsonElement>? = null
)
