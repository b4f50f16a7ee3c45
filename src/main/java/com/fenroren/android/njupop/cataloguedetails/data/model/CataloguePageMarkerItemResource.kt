/*
 * Serializable JSON:API resource for a catalogue page marker that carries an id, a type and
 * optional attributes. Relationships, meta and links use the no-op JsonApi types and default to
 * null, so payloads without them still decode. asDomain turns the resource into the domain marker
 * and does not use the include map.
 */
package com.fenroren.android.njupop.cataloguedetails.data.model

import com.fenroren.android.njupop.cataloguedetails.domain.model.CataloguePageMarkerItem
import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiNoLinks
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource
import kotlinx.serialization.Serializable

@Serializable
data class CataloguePageMarkerItemResource(
    override val id: String,
    override val type: String,
    override val attributes: CataloguePageMarkerItemAttributes?,
    override val relationships: JsonApiNoRelationships? = null,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiNoLinks? = null
) : JsonApiResource<
        CataloguePageMarkerItemAttributes,
        JsonApiNoRelationships,
        JsonApiNoMeta,
        JsonApiNoLinks,
        CataloguePageMarkerItem
        > {
    // If attributes is null, both coordinates come out null but the id is kept, so a marker still
    // maps without attributes.
    override fun asDomain(include: Map<String, JsonApiInclude>?): CataloguePageMarkerItem {
        return CataloguePageMarkerItem(
            id = id,
            xAxis = attributes?.xAxis,
            yAxis = attributes?.yAxis
        )
    }
}
