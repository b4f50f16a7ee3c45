/*
 * Relationship block with one optional to-many relationship, null when the payload omits it.
 */
package com.fenroren.android.njupop.cataloguedetails.data.model

import com.fenroren.android.njupop.network.json.ManyRelationship
import kotlinx.serialization.Serializable

@Serializable
data class CataloguePageMarkerRelationships(
    val links: ManyRelationship? = null
)
