/*
 * Builds a domain TopicDetails from a JSON:API topic-details resource, filling the image from the
 * response's included resources. The image relationship's identifier is looked up in the include
 * map, that entry's raw JSON parts are decoded into image types, and the rebuilt image resource is
 * converted with the same include map.
 */
package com.fenroren.android.njupop.topicdetails.data.model

import com.fenroren.android.njupop.image.data.ImageAttributes
import com.fenroren.android.njupop.image.data.ImageResourceFactory
import com.fenroren.android.njupop.image.domain.Image
import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiLinks
import com.fenroren.android.njupop.network.json.JsonApiMeta
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource
import com.fenroren.android.njupop.topicdetails.domain.model.TopicDetails

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * meta and links default to null, so decoding succeeds when those keys are absent.
 */
@Serializable
data class TopicDetailsResource(
    override val id: String,
    override val type: String,
    override val attributes: TopicDetailsAttributes?,
    override val relationships: TopicDetailsRelationships?,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiLinks? = null,
) : JsonApiResource<TopicDetailsAttributes, TopicDetailsRelationships, JsonApiNoMeta, JsonApiLinks, TopicDetails> {
    /**
     * Missing attributes give empty strings, while a null include map, a missing relationship or
     * an identifier with no entry leaves imageData null.
     */
    override fun asDomain(include: Map<String, JsonApiInclude>?): TopicDetails =
        TopicDetails(
            id = id,
            title = attributes?.title ?: "",
            headline = attributes?.headline ?: "",
            description = attributes?.description ?: "",
            imageData = relationships?.image?.data?.identifier
                ?.let { include?.get(it) }
                ?.let { resource ->
                    val json = Json { ignoreUnknownKeys = true }
                    // The factory result is null-safe, so a null return leaves imageData null.
                    ImageResourceFactory.create(
                        resource.id,
                        resource.type,
                        resource.attributes?.let {
                            // ignoreUnknownKeys lets included attributes carry fields that
                            // ImageAttributes does not declare without failing the decode.
                            json.decodeFromJsonElement(ImageAttributes.serializer(), it)
                        },
                        resource.relationships?.let {
                            json.decodeFromJsonElement(JsonApiNoRelationships.serializer(), it)
                        },
                        // Meta is re-encoded to JSON and decoded into the resource's own meta type
                        resource.meta?.let {
                            json.decodeFromJsonElement(
                                JsonApiNoMeta.serializer(),
                                json.encodeToJsonElement(JsonApiMeta.serializer(), it),
                            )
                        },
                    )?.asDomain(include) as Image?
                }
        )
}
