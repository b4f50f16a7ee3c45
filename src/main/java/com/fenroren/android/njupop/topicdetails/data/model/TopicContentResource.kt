/*
 * Converts a JSON:API topic content resource into a domain TopicContent, which is either a
 * catalogue or an offer. asDomain resolves the main image and company relationships by looking up
 * their identifiers in the include map, builds typed resources through the image and company
 * factories, and converts each of them to its domain form. The resource's type string then selects
 * which domain class is built. Every attribute is read null-safely, so a resource without
 * attributes still maps to a domain object whose fields are null.
 */
package com.fenroren.android.njupop.topicdetails.data.model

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
import com.fenroren.android.njupop.topicdetails.domain.model.TopicContent
import com.fenroren.android.njupop.topicdetails.domain.model.TopicContentCatalogue
import com.fenroren.android.njupop.topicdetails.domain.model.TopicContentOffer
import com.fenroren.android.njupop.topicdetails.domain.model.TopicContentType
import com.fenroren.android.njupop.utils.mapValidUntil
import com.fenroren.android.njupop.utils.toPriceLabel
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Serializable resource whose meta and links default to null, so a payload without those keys
 * still decodes.
 */
@Serializable
data class TopicContentResource(
    override val id: String,
    override val type: String,
    override val attributes: TopicContentAttributes?,
    override val relationships: TopicContentRelationships?,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiLinks? = null
) : JsonApiResource<TopicContentAttributes, TopicContentRelationships, JsonApiNoMeta, JsonApiLinks, TopicContent> {
    /**
     * The include map is keyed by relationship identifier. If a relationship is absent, include is
     * null, or the identifier has no entry, then the image or company stays null and no error is
     * raised. The same include map is passed to the nested asDomain calls so they can resolve
     * their own references.
     */
    override fun asDomain(include: Map<String, JsonApiInclude>?): TopicContent {
        // Included resources carry raw JSON that is decoded into the typed resource;
        // meta is re-encoded before being decoded as JsonApiNoMeta.
        val image: Image? = relationships
            ?.mainImage
            ?.data
            ?.identifier
            ?.let { identifier -> include?.get(identifier) }
            ?.let {
                // A Json instance with ignoreUnknownKeys is created on each lookup, so extra
                // fields in the included JSON do not make decoding fail.
                val json = Json { ignoreUnknownKeys = true }
                // Meta is decoded as JsonApiNoMeta under ignoreUnknownKeys, so any meta keys that
                // JsonApiNoMeta does not declare are dropped.
                ImageResourceFactory.create(
                    id = it.id,
                    type = it.type,
                    attributes = it.attributes?.let { element ->
                        json.decodeFromJsonElement(ImageAttributes.serializer(), element)
                    },
                    relationships = it.relationships?.let { element ->
                        json.decodeFromJsonElement(JsonApiNoRelationships.serializer(), element)
                    },
                    meta = it.meta?.let { meta ->
                        json.decodeFromJsonElement(
                            JsonApiNoMeta.serializer(),
                            json.encodeToJsonElement(JsonApiMeta.serializer(), meta)
                        )
                    }
                )
            }
            ?.asDomain(include)

        // The company is resolved the same way as the image, but its relationships decode as
        // CompanyRelationships, which lets the company's own asDomain follow them through the
        // include map.
        val company: Company? = relationships
            ?.company
            ?.data
            ?.identifier
            ?.let { identifier -> include?.get(identifier) }
            ?.let {
                // This uses the same lenient decoding settings as the image lookup.
                val json = Json { ignoreUnknownKeys = true }
                CompanyResourceFactory.create(
                    id = it.id,
                    type = it.type,
                    attributes = it.attributes?.let { element ->
                        json.decodeFromJsonElement(CompanyAttributes.serializer(), element)
                    },
                    relationships = it.relationships?.let { element ->
                        json.decodeFromJsonElement(CompanyRelationships.serializer(), element)
                    },
                    meta = it.meta?.let { meta ->
                        json.decodeFromJsonElement(
                            JsonApiNoMeta.serializer(),
                            json.encodeToJsonElement(JsonApiMeta.serializer(), meta)
                        )
                    }
                )
            }
            ?.asDomain(include)

        // The when has no else branch and returns a value, so it must cover every
        // TopicContentType; a new enum value will not compile until it gets a branch here.
        return when (val contentType = TopicContentType.fromApiValue(type)) {
            // For a catalogue, validUntil goes through mapValidUntil and the remaining attributes
            // are copied as they are.
            TopicContentType.CATALOGUE -> TopicContentCatalogue(
                id = id,
                type = contentType,
                title = attributes?.title,
                imageData = image,
                validFrom = attributes?.validFrom,
                validUntil = mapValidUntil(attributes?.validUntil),
                validForever = attributes?.validForever,
                pageCount = attributes?.pageCount,
                discountPercent = attributes?.discountPercent
            )

            // For an offer, priceString and priceLabel are both built from price with pricePrefix,
            // and originalPriceString uses originalPrice with its own prefix. The raw amounts,
            // currency and prefixes are kept next to the formatted labels.
            TopicContentType.OFFER -> TopicContentOffer(
                id = id,
                type = contentType,
                title = attributes?.title,
                imageData = image,
                priceString = attributes?.price.toPriceLabel(attributes?.pricePrefix),
                originalPriceString = attributes?.originalPrice.toPriceLabel(attributes?.originalPricePrefix),
                discountPercent = attributes?.discountPercent,
                price = attributes?.price,
                priceLabel = attributes?.price.toPriceLabel(attributes?.pricePrefix),
                originalPrice = attributes?.originalPrice,
                currency = attributes?.currency,
                isGroupOffer = attributes?.isGroupOffer,
                isTopSeller = attributes?.isTopSeller,
                isFeatured = attributes?.isFeatured,
                featuredText = attributes?.featuredText,
                originalPricePrefix = attributes?.originalPricePrefix,
                pricePrefix = attributes?.pricePrefix,
                validFrom = attributes?.validFrom,
                validUntil = mapValidUntil(attributes?.validUntil),
                validForever = attributes?.validForever
            )
        }
    }
}
