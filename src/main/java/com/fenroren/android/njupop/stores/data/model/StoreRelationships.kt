/*
 * Serializable relationships of a store: a many-link to content and a single link to its company,
 * either of which may be null.
 */
package com.fenroren.android.njupop.stores.data.model

import com.fenroren.android.njupop.network.json.ManyRelationship
import com.fenroren.android.njupop.network.json.SingleRelationship
import kotlinx.serialization.Serializable

@Serializable
data class StoreRelationships(
    val content: ManyRelationship?,
    val company: SingleRelationship?
)
