/*
 * Turns a JSON:API locality suggestion resource into the domain LocalitySuggestion. Linked
 * locality resources are looked up in the include map. Each one's parts are decoded into typed
 * values, rebuilt through LocalityResourceFactory and converted to domain objects in turn.
 */
package com.fenroren.android.njupop.geolocations.data

import com.fenroren.android.njupop.geolocations.domain.model.LocalitySuggestion
import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiMeta
import com.fenroren.android.njupop.network.json.JsonApiNoLinks
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

/**
 * Attributes and relationships may be null, while meta and links default to null so they can be
 * absent from the input.
 */
@Serializable
data class LocalitySuggestionResource(
    override val id: String,
    override val type: String,
    override val attributes: LocalitySuggestionAttributes?,
    override val relationships: LocalitySuggestionRelationships?,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiNoLinks? = null,
) : JsonApiResource<
        LocalitySuggestionAttributes,
        LocalitySuggestionRelationships,
        JsonApiNoMeta,
        JsonApiNoLinks,
        LocalitySuggestion
        > {

    // Each locality identifier is looked up by its identifier key. A null include map or a missing
    // entry yields null, which mapNotNull drops, so with three identifiers of which one is not
    // included, two localities result.
    override fun asDomain(include: Map<String, JsonApiInclude>?): LocalitySuggestion {
        val factory = LocalityResourceFactory
        val localities = relationships
            ?.locality
            ?.data
            ?.mapNotNull { identifier ->
                include?.get(identifier.identifier)
                    .let { included: JsonApiInclude? ->
                        included?.let {
                            // Each included resource is decoded with its own Json instance
                            val json = Json { ignoreUnknownKeys = true }
                            // ignoreUnknownKeys lets keys the target classes don't declare be
                            // skipped rather than fail decoding. Meta takes two steps: it is
                            // encoded from JsonApiMeta to a JsonElement and then decoded as
                            // JsonApiNoMeta. Null parts are passed on as null.
                            factory.create(
                                included.id,
                                included.type,
                                included.attributes
                                    ?.let { jsonElement ->
                                        json.decodeFromJsonElement<LocalityAttributes>(jsonElement)
                                    },
                                included.relationships
                                    ?.let { jsonElement ->
                                        json.decodeFromJsonElement<JsonApiNoRelationships>(jsonElement)
                                    },
                                included.meta
                                    ?.let { jsonObject ->
                                        json.encodeToJsonElement<JsonApiMeta>(jsonObject)
                                    }
                                    ?.let { jsonElement ->
                                        json.decodeFromJsonElement<JsonApiNoMeta>(jsonElement)
                                    }
                            )
                        }
                    }
                    ?.asDomain(include = include)
            }
            ?: emptyList()

        // Address and coordinates are null when attributes or coordinate are missing, but
        // localities is at worst an empty list.
        return LocalitySuggestion(
            fullAddress = attributes?.title,
            lat = attributes?.coordinate?.latitude,
            long = attributes?.coordinate?.longitude,
            localities = localities,
        )
    }
}
