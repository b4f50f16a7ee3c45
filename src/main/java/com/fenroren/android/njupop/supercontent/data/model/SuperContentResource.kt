/*
 * Turns a JSON:API super content resource into a domain object, either a topic or a catalogue. The
 * serializable class holds the raw id, type, attributes and relationships. asDomain follows each
 * relationship identifier into the shared include map, decodes the matching included entry into
 * typed image or company parts, builds that resource through its factory and maps it to a domain
 * value. The type string then picks which domain class is built and which of the resolved values
 * it gets.
 */
package com.fenroren.android.njupop.supercontent.data.model

import com.fenroren.android.njupop.company.data.CompanyAttributes
import com.fenroren.android.njupop.company.data.CompanyRelationships
import com.fenroren.android.njupop.company.data.CompanyResourceFactory
import com.fenroren.android.njupop.company.domain.Company
import com.fenroren.android.njupop.image.data.ImageAttributes
import com.fenroren.android.njupop.image.data.ImageResourceFactory
import com.fenroren.android.njupop.image.domain.Image
import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiLinks
import com.fenroren.android.njupop.network.json.JsonApiMeta
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource
import com.fenroren.android.njupop.supercontent.domain.model.SuperContent
import com.fenroren.android.njupop.supercontent.domain.model.SuperContentCatalogue
import com.fenroren.android.njupop.supercontent.domain.model.SuperContentTopic
import com.fenroren.android.njupop.supercontent.domain.model.SuperContentType

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Meta and links default to null, so payloads without them still decode. Attributes and
 * relationships are nullable but have no default, so under default decoder settings their keys
 * must be present, even if only as null.
 */
@Serializable
data class SuperContentResource(
    override val id: String,
    override val type: String,
    override val attributes: SuperContentAttributes?,
    override val relationships: SuperContentRelationships?,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiLinks? = null,
) : JsonApiResource<
    SuperContentAttributes,
    SuperContentRelationships,
    JsonApiNoMeta,
    JsonApiLinks,
    SuperContent> {

    /**
     * All three relationships are resolved before the type is checked, so every call decodes the
     * company and both images, even when the chosen type uses only some of them. A null include
     * map makes every related value null.
     */
    override fun asDomain(include: Map<String, JsonApiInclude>?): SuperContent {
        // ignoreUnknownKeys lets included entries carry fields that the typed attribute and
        // relationship classes do not declare. A field with the wrong shape still makes decoding
        // throw.
        val jsonDecoder = Json { ignoreUnknownKeys = true }
        // Any missing link in the chain gives a null image rather than an error: no relationships,
        // no data, no identifier, no include map, or an identifier absent from it. Meta is held as
        // JsonApiMeta on the included entry, so it is encoded back to a JSON element and decoded
        // again as JsonApiNoMeta, the meta type the image factory receives.
        val mappedImage = this.relationships?.mainImage
            ?.data
            ?.identifier
            ?.let { identifier -> include?.get(identifier) }
            ?.let { included ->
                ImageResourceFactory.create(
                    id = included.id,
                    type = included.type,
                    attributes = included.attributes?.let { rawAttributes ->
                        jsonDecoder.decodeFromJsonElement(ImageAttributes.serializer(), rawAttributes)
                    },
                    relationships = included.relationships?.let { rawRelationships ->
                        jsonDecoder.decodeFromJsonElement(
                            JsonApiNoRelationships.serializer(),
                            rawRelationships,
                        )
                    },
                    // Included meta is re-read as the resource's own meta type
                    meta = included.meta?.let { rawMeta ->
                        jsonDecoder.decodeFromJsonElement(
                            JsonApiNoMeta.serializer(),
                            jsonDecoder.encodeToJsonElement(JsonApiMeta.serializer(), rawMeta),
                        )
                    },
                )?.asDomain(include)
            } as Image?
        val mappedImageSecondary = this.relationships?.image
            ?.data
            ?.identifier
            ?.let { identifier -> include?.get(identifier) }
            ?.let { included ->
                ImageResourceFactory.create(
                    id = included.id,
                    type = included.type,
                    attributes = included.attributes?.let { rawAttributes ->
                        jsonDecoder.decodeFromJsonElement(ImageAttributes.serializer(), rawAttributes)
                    },
                    relationships = included.relationships?.let { rawRelationships ->
                        jsonDecoder.decodeFromJsonElement(
                            JsonApiNoRelationships.serializer(),
                            rawRelationships,
                        )
                    },
                    meta = included.meta?.let { rawMeta ->
                        jsonDecoder.decodeFromJsonElement(
                            JsonApiNoMeta.serializer(),
                            jsonDecoder.encodeToJsonElement(JsonApiMeta.serializer(), rawMeta),
                        )
                    },
                )?.asDomain(include)
            } as Image?
        val mappedCompany = this.relationships?.company
            ?.data
            ?.identifier
            ?.let { identifier -> include?.get(identifier) }
            ?.let { included ->
                CompanyResourceFactory.create(
                    id = included.id,
                    type = included.type,
                    attributes = included.attributes?.let { rawAttributes ->
                        jsonDecoder.decodeFromJsonElement(CompanyAttributes.serializer(), rawAttributes)
                    },
                    relationships = included.relationships?.let { rawRelationships ->
                        jsonDecoder.decodeFromJsonElement(CompanyRelationships.serializer(), rawRelationships)
                    },
                    meta = included.meta?.let { rawMeta ->
                        jsonDecoder.decodeFromJsonElement(
                            JsonApiNoMeta.serializer(),
                            jsonDecoder.encodeToJsonElement(JsonApiMeta.serializer(), rawMeta),
                        )
                    },
                )?.asDomain(include)
            } as Company?
        return when (SuperContentType.fromApiValue(type)!!) {
            // When fromApiValue returns null for an unrecognised type string, the !! throws
            // NullPointerException, so only strings mapping to TOPIC or CATALOGUE give a result. A
            // topic takes its image from the image relationship, not mainImage.
            SuperContentType.TOPIC -> SuperContentTopic(
                id,
                SuperContentType.TOPIC,
                attributes?.title,
                mappedCompany,
                mappedImageSecondary,
            )
            // A catalogue takes the mainImage relationship plus the validity, page count and
            // discount attributes, each null when attributes is null. For example, a resource with
            // null attributes yields a catalogue with only its id, type, image and company set.
            SuperContentType.CATALOGUE -> SuperContentCatalogue(
                id,
                SuperContentType.CATALOGUE,
                attributes?.title,
                mappedImage,
                attributes?.validFrom,
                attributes?.validUntil,
                attributes?.validForever,
                attributes?.pageCount,
                mappedCompany,
                attributes?.discountPercent,
            )
        }
    }
}
