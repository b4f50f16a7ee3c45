/*
 * Turns a JSON:API locality resource decoded by kotlinx.serialization into the domain Locality.
 * Only the attributes carry data. Relationships, meta and links use the JsonApiNo types and
 * default to null, so payloads without them still decode.
 */
package com.fenroren.android.njupop.geolocations.data

import com.fenroren.android.njupop.geolocations.domain.model.Locality
import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiNoLinks
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource
import kotlinx.serialization.Serializable

@Serializable
data class LocalityResource(
    override val id: String,
    override val type: String,
    override val attributes: LocalityAttributes?,
    override val relationships: JsonApiNoRelationships? = null,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiNoLinks? = null,
) :
    JsonApiResource<LocalityAttributes, JsonApiNoRelationships, JsonApiNoMeta, JsonApiNoLinks, Locality> {
    /**
     * The include map is ignored. Each missing attribute falls back on its own, so a null
     * attributes object yields an empty title, zero coordinates and level 0.
     */
    override fun asDomain(include: Map<String, JsonApiInclude>?): Locality {
        return Locality(
            attributes?.title ?: "",
            attributes?.latitude ?: 0.0,
            attributes?.longitude ?: 0.0,
            attributes?.level ?: 0
        )
    }
}
