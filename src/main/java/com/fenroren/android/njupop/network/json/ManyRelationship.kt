/*
 * Serializable wrapper for a to-many relationship's resource identifiers; data is null when absent
 * or null in the JSON.
 */
package com.fenroren.android.njupop.network.json

import kotlinx.serialization.Serializable

@Serializable
data class ManyRelationship(
    val data: List<JsonApiResourceIdentifier>? = null
)
