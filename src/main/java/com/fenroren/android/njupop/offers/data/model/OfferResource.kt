/*
 * Turns a JSON:API offer resource into the domain Offer. asDomain resolves the image, company and
 * multimedia relationships by looking up each identifier in the include map. It decodes the raw
 * JSON of each match into typed attributes, relationships and meta, builds a resource through the
 * matching factory, and converts that resource to its domain model with the same include map.
 * Offer attributes become formatted price labels, validity strings and a description with HTML
 * stripped. The content provider id is copied straight from the relationship without any lookup.
 */
package com.fenroren.android.njupop.offers.data.model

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
import com.fenroren.android.njupop.offers.domain.model.Offer
import com.fenroren.android.njupop.utils.mapValidFromUntil
import com.fenroren.android.njupop.utils.mapValidUntil
import com.fenroren.android.njupop.utils.stripHtml
import com.fenroren.android.njupop.utils.toPriceLabel

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Serializable resource; meta and links default to null, so they may be absent from the JSON.
 */
@Serializable
data class OfferResource(
    override val id: String,
    override val type: String,
    override val attributes: OfferAttributes?,
    override val relationships: OfferRelationships?,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiLinks? = null,
) : JsonApiResource<OfferAttributes, OfferRelationships, JsonApiNoMeta, JsonApiLinks, Offer> {
    /**
     * A null include map gives a null image and company and an empty multimedia list. A
     * relationship whose identifier has no entry in the map also resolves to null.
     */
    override fun asDomain(include: Map<String, JsonApiInclude>?): Offer {
        // Each related resource is looked up in the included resources and rebuilt through its factory
        val imageData = relationships?.image?.data?.identifier?.let { include?.get(it) }?.let { imageInclude ->
            val json = Json { ignoreUnknownKeys = true }
            // The Json instance ignores keys the target classes don't declare. A required field
            // that is missing or has the wrong type still throws, and the exception leaves
            // asDomain uncaught. A null factory result yields a null image.
            ImageResourceFactory.create(
                imageInclude.id,
                imageInclude.type,
                imageInclude.attributes?.let { json.decodeFromJsonElement(ImageAttributes.serializer(), it) },
                imageInclude.relationships?.let { json.decodeFromJsonElement(JsonApiNoRelationships.serializer(), it) },
                imageInclude.meta?.let {
                    // The include's meta is already typed as JsonApiMeta, so it is encoded back to
                    // a JsonElement and then decoded as JsonApiNoMeta, dropping any keys that type
                    // lacks.
                    json.decodeFromJsonElement(JsonApiNoMeta.serializer(), json.encodeToJsonElement(JsonApiMeta.serializer(), it))
                },
            )?.asDomain(include)
        } as Image?
        val company = relationships?.company?.data?.identifier?.let { include?.get(it) }?.let { companyInclude ->
            val json = Json { ignoreUnknownKeys = true }
            // Company relationships are decoded rather than discarded, and the full include map is
            // passed on, so the company can resolve its own related resources from the same map.
            CompanyResourceFactory.create(
                companyInclude.id,
                companyInclude.type,
                companyInclude.attributes?.let { json.decodeFromJsonElement(CompanyAttributes.serializer(), it) },
                companyInclude.relationships?.let { json.decodeFromJsonElement(CompanyRelationships.serializer(), it) },
                companyInclude.meta?.let {
                    // Same meta round trip as for the image.
                    json.decodeFromJsonElement(JsonApiNoMeta.serializer(), json.encodeToJsonElement(JsonApiMeta.serializer(), it))
                },
            )?.asDomain(include)
        } as Company?
        val contentProviderId = relationships?.contentProvider?.data?.id
        // Order follows the relationship's data list. Entries missing from the include map and
        // null factory results are dropped, so three identifiers with one unknown give two images.
        // Missing multimedia data gives an empty list, not null.
        val multimedia = relationships?.multimedia?.data
            ?.map { include?.get(it.identifier) }
            ?.mapNotNull { multimediaInclude ->
                multimediaInclude?.let { mediaInclude ->
                    val json = Json { ignoreUnknownKeys = true }
                    // Every multimedia entry is decoded with the image serializers, whatever its
                    // type string says.
                    ImageResourceFactory.create(
                        mediaInclude.id,
                        mediaInclude.type,
                        mediaInclude.attributes?.let { json.decodeFromJsonElement(ImageAttributes.serializer(), it) },
                        mediaInclude.relationships?.let { json.decodeFromJsonElement(JsonApiNoRelationships.serializer(), it) },
                        mediaInclude.meta?.let {
                            // Meta conversion matches the image case, with a fresh Json instance
                            // built for each multimedia entry.
                            json.decodeFromJsonElement(JsonApiNoMeta.serializer(), json.encodeToJsonElement(JsonApiMeta.serializer(), it))
                        },
                    )?.asDomain(include)
                }
            }
            .orEmpty()
        // With null attributes every field but id, imageData, company, storeId and
        // multimedia is null. Each price is labelled twice, once without a prefix and once with
        // its own prefix.
        return Offer(
            id = id,
            title = attributes?.title,
            imageData = imageData,
            price = attributes?.price,
            priceWithCurrency = attributes?.price.toPriceLabel(pricePrefix = null),
            priceLabel = attributes?.price.toPriceLabel(pricePrefix = attributes?.pricePrefix),
            pricePrefix = attributes?.pricePrefix,
            originalPrice = attributes?.originalPrice,
            originalPriceWithCurrency = attributes?.originalPrice.toPriceLabel(pricePrefix = null),
            originalPriceLabel = attributes?.originalPrice.toPriceLabel(pricePrefix = attributes?.originalPricePrefix),
            originalPricePrefix = attributes?.originalPricePrefix,
            discount = attributes?.discount,
            validUntilString = mapValidUntil(validUntil = attributes?.validUntil),
            validFromUntilString = mapValidFromUntil(validFromDate = attributes?.validFrom, validUntilDate = attributes?.validUntil),
            detailViewUrl = attributes?.detailViewUrl,
            description = attributes?.description?.stripHtml(),
            company = company,
            storeId = contentProviderId,
            multimedia = multimedia
        )
    }
}
