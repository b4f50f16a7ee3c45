package com.fenroren.android.njupop.network.json

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * An entry of a response's "included" array. Attributes and relationships stay raw JSON until a
 * factory decodes them into their resource types.
 */
@Serializable
data class JsonApiInclude(
    val id: String,
    val type: String,
    val attributes: JsonElement? = null,
    val relationships: JsonElement? = null,
    val meta: JsonApiMeta? = null
) {
    /**
     * Joins type and id with a hyphen, the key that relationship lookups use.
     */
    val identifier: String
        get() = "$type-$id"
}
