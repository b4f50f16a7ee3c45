/*
 * Converts a JSON:API catalogue page marker resource into a domain CataloguePageMarker. The
 * marker's link relationships are resolved against the include map by identifier, and each
 * included entry's JSON is decoded into typed link parts. Those parts are passed to
 * CatalogueMarkerLinkResourceFactory, and each resulting link resource is converted to its own
 * domain model with the same include map.
 */
package com.fenroren.android.njupop.cataloguedetails.data.model

import com.fenroren.android.njupop.cataloguedetails.domain.model.CataloguePageMarker
import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiMeta
import com.fenroren.android.njupop.network.json.JsonApiNoLinks
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Relationships, meta and links default to null, so they may be absent from the JSON, while the
 * attributes key must be present even though its value may be null.
 */
@Serializable
data class CataloguePageMarkerResource(
    override val id: String,
    override val type: String,
    override val attributes: CataloguePageMarkerAttributes?,
    override val relationships: CataloguePageMarkerRelationships? = null,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiNoLinks? = null
) : JsonApiResource<
        CataloguePageMarkerAttributes,
        CataloguePageMarkerRelationships,
        JsonApiNoMeta,
        JsonApiNoLinks,
        CataloguePageMarker
        > {
    // Any link whose identifier has no include entry, or any call where the include map itself is
    // null, drops that link instead of failing.
    override fun asDomain(
        include: Map<String, JsonApiInclude>?,
    ): CataloguePageMarker {
        // For example, with three linked identifiers where one is missing from include, the marker
        // gets two links, and with no relationships it gets an empty list.
        return CataloguePageMarker(
            id = id,
            title = attributes?.title,
            links = relationships?.links?.data
                ?.map { identifier -> include?.get(identifier.identifier) }
                ?.mapNotNull { linkInclude ->
                    linkInclude?.let { included ->
                        // Decode the included link data into a link resource and map it to its domain model
                        val json = Json { ignoreUnknownKeys = true }
                        // A null result from the factory drops the link. Meta goes through
                        // JsonApiMeta encoding before being decoded as JsonApiNoMeta, and any
                        // element that does not fit its serializer throws.
                        CatalogueMarkerLinkResourceFactory.create(
                            included.id,
                            included.type,
                            included.attributes?.let { element ->
                                json.decodeFromJsonElement(CatalogueMarkerLinkAttributes.serializer(), element)
                            },
                            included.relationships?.let { element ->
                                json.decodeFromJsonElement(JsonApiNoRelationships.serializer(), element)
                            },
                            included.meta?.let { includedMeta ->
                                json.decodeFromJsonElement(
                                    JsonApiNoMeta.serializer(),
                                    json.encodeToJsonElement(JsonApiMeta.serializer(), includedMeta)
                                )
                            }
                        )?.asDomain(include)
                    }
                } ?: emptyList()
        )
    }
}
