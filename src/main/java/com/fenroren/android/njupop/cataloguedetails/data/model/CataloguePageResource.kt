/*
 * Turns a JSON:API catalogue page resource into a CataloguePage domain object by resolving its
 * image and marker relationships against a map of included resources. Each related include is
 * decoded from raw JSON elements into typed attributes, relationships and meta, built into a
 * resource through its factory, and converted with asDomain, which is handed the same include map.
 * A missing relationship, an identifier absent from the map, or a null from a factory leaves the
 * image null or drops that marker.
 */
package com.fenroren.android.njupop.cataloguedetails.data.model

import com.fenroren.android.njupop.image.data.ImageAttributes
import com.fenroren.android.njupop.image.data.ImageResourceFactory
import com.fenroren.android.njupop.image.domain.Image
import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiMeta
import com.fenroren.android.njupop.network.json.JsonApiNoAttributes
import com.fenroren.android.njupop.network.json.JsonApiNoLinks
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Attributes, meta and links use the JsonApiNo types, so relationships are the only part this
 * resource reads.
 */
@Serializable
data class CataloguePageResource(
    override val id: String,
    override val type: String,
    override val attributes: JsonApiNoAttributes? = null,
    override val relationships: CataloguePageRelationships? = null,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiNoLinks? = null,
): JsonApiResource<
    JsonApiNoAttributes,
    CataloguePageRelationships,
    JsonApiNoMeta,
    JsonApiNoLinks,
    CataloguePage
    >
{
    // The include map is keyed by relationship identifier; when it is null the page gets no image
    // and an empty marker list.
    override fun asDomain(include: Map<String, JsonApiInclude>?): CataloguePage {
        val image: Image? = relationships
            ?.image
            ?.data
            ?.identifier
            ?.let { imageIdentifier ->
                include?.get(imageIdentifier)?.let { imageInclude ->
                    val json = Json {
                        // Unknown keys are ignored so includes with fields that the target
                        // serializers do not declare still decode instead of throwing.
                        ignoreUnknownKeys = true
                    }
                    // If the factory returns null, asDomain is skipped and the page's image stays
                    // null.
                    ImageResourceFactory.create(
                        id = imageInclude.id,
                        type = imageInclude.type,
                        attributes = imageInclude.attributes?.let {
                            json.decodeFromJsonElement(ImageAttributes.serializer(), it)
                        },
                        relationships = imageInclude.relationships?.let {
                            json.decodeFromJsonElement(JsonApiNoRelationships.serializer(), it)
                        },
                        // Meta is re-encoded and decoded into the resource's own meta type
                        meta = imageInclude.meta?.let {
                            json.decodeFromJsonElement(
                                JsonApiNoMeta.serializer(),
                                json.encodeToJsonElement(JsonApiMeta.serializer(), it)
                            )
                        },
                    )?.asDomain(
                        include = include
                    )
                }
            }

        // Markers keep the order of the relationship data; for example, three identifiers where
        // one has no include yield two markers.
        val markerItems = relationships
            ?.markers
            ?.data
            ?.map { markerIdentifier ->
                include?.get(markerIdentifier.identifier)
            }
            ?.mapNotNull {
                // Nulls from missing includes, from the factory and from asDomain are all dropped
                // by the surrounding mapNotNull.
                it?.let { inc ->
                    val json = Json {
                        ignoreUnknownKeys = true
                    }
                    CataloguePageMarkerItemResourceFactory.create(
                        id = inc.id,
                        type = inc.type,
                        attributes = inc.attributes?.let { attributes ->
                            json.decodeFromJsonElement(CataloguePageMarkerItemAttributes.serializer(), attributes)
                        },
                        relationships = inc.relationships?.let { relationships ->
                            json.decodeFromJsonElement(JsonApiNoRelationships.serializer(), relationships)
                        },
                        meta = inc.meta?.let { meta ->
                            json.decodeFromJsonElement(
                                JsonApiNoMeta.serializer(),
                                json.encodeToJsonElement(JsonApiMeta.serializer(), meta)
                            )
                        },
                    )?.asDomain(
                        include = include
                    )
                }
            }
            ?: emptyList()

        // The page id comes from this resource, not from any include.
        return CataloguePage(
            id = id,
            image = image,
            markers = markerItems,
        )
    }
}
