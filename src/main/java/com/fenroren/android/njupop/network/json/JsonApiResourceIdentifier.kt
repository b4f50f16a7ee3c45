/*
 * Serializable JSON:API resource id/type pair, which also gives a combined key and a map form.
 */
package com.fenroren.android.njupop.network.json

import kotlinx.serialization.Serializable

@Serializable
data class JsonApiResourceIdentifier(
    val id: String,
    val type: String
) {
    /**
     * Type "user" and id "7" give "user-7".
     */
    val identifier: String
        get() = "$type-$id"

    fun asDataMap(): Map<String, String> = mapOf("id" to id, "type" to type)
}
