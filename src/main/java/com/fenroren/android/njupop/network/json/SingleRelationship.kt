/*
 * Serializable wrapper for a to-one relationship's single resource identifier, null when data is
 * absent or null.
 */
package com.fenroren.android.njupop.network.json

import kotlinx.serialization.Serializable

@Serializable
data class SingleRelationship(
    val data: JsonApiResourceIdentifier? = null
)
