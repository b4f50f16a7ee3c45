/*
 * Maps a JSON:API search result resource onto a domain SearchResult, which is a store, a catalogue
 * or an offer. asDomain first resolves the main image and company relationships. For each, it
 * looks the identifier up in the include map and decodes that entry's raw JSON into typed
 * attributes, relationships and meta. It then builds a resource through the matching factory and
 * maps it with the same include map. Finally, the resource's type string selects which domain
 * subclass is built from the nullable attributes.
 */
package com.fenroren.android.njupop.search.searchresult.data.model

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
import com.fenroren.android.njupop.search.searchresult.domain.model.SearchResult
import com.fenroren.android.njupop.search.searchresult.domain.model.SearchResultType
import com.fenroren.android.njupop.utils.AddressUtils
import com.fenroren.android.njupop.utils.DistanceUtils
import com.fenroren.android.njupop.utils.WorkingStatusUtils
import com.fenroren.android.njupop.utils.mapValidUntil
import com.fenroren.android.njupop.utils.toPriceLabel

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

import com.fenroren.android.njupop.search.searchresult.domain.model.SearchCatalogue
import com.fenroren.android.njupop.search.searchresult.domain.model.SearchOffer
import com.fenroren.android.njupop.search.searchresult.domain.model.SearchStore

/**
 * Both attributes and relationships are nullable, so every mapped field is read through safe calls
 * and may end up null in the domain object. Meta and links default to null when the payload leaves
 * them out.
 */
@Serializable
data class SearchResultResource(
    override val id: String,
    override val type: String,
    override val attributes: SearchResultAttributes?,
    override val relationships: SearchResultRelationships?,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiLinks? = null
) : JsonApiResource<
    SearchResultAttributes,
    SearchResultRelationships,
    JsonApiNoMeta,
    JsonApiLinks,
    SearchResult
    > {
    // The include map is handed unchanged to the nested asDomain calls, so included resources are
    // mapped against the same set of includes as this one.
    override fun asDomain(include: Map<String, JsonApiInclude>?): SearchResult {
        // Included resources are decoded from their raw JSON before being mapped to the domain
        val mainImage = relationships?.mainImage?.data?.identifier?.let { identifier ->
            include?.get(identifier)?.let {
                // ignoreUnknownKeys lets an included entry carry fields that ImageAttributes does
                // not declare without decoding throwing. A fresh Json instance is built for each
                // resolved relationship.
                val json = Json { ignoreUnknownKeys = true }
                // Yields null when the relationship, its identifier or its include entry is
                // absent. Any of attributes, relationships or meta passes as null when the raw
                // entry lacks it. Meta is re-encoded with the JsonApiMeta serializer and then
                // decoded as JsonApiNoMeta to turn the include's meta type into the one the
                // factory takes.
                ImageResourceFactory.create(
                    it.id,
                    it.type,
                    it.attributes?.let { rawAttributes ->
                        json.decodeFromJsonElement(ImageAttributes.serializer(), rawAttributes)
                    },
                    it.relationships?.let { rawRelationships ->
                        json.decodeFromJsonElement(JsonApiNoRelationships.serializer(), rawRelationships)
                    },
                    it.meta?.let { rawMeta ->
                        json.decodeFromJsonElement(
                            JsonApiNoMeta.serializer(),
                            json.encodeToJsonElement(JsonApiMeta.serializer(), rawMeta)
                        )
                    }
                )?.asDomain(include)
            }
        } as Image?

        val company = relationships?.company?.data?.identifier?.let { identifier ->
            include?.get(identifier)?.let {
                // The same lenient decoder settings as for the image are applied to the included
                // company entry.
                val json = Json { ignoreUnknownKeys = true }
                // Unlike the image, which uses JsonApiNoRelationships, the company's relationships
                // are decoded into CompanyRelationships before the factory builds the resource.
                CompanyResourceFactory.create(
                    it.id,
                    it.type,
                    it.attributes?.let { rawAttributes ->
                        json.decodeFromJsonElement(CompanyAttributes.serializer(), rawAttributes)
                    },
                    it.relationships?.let { rawRelationships ->
                        json.decodeFromJsonElement(CompanyRelationships.serializer(), rawRelationships)
                    },
                    it.meta?.let { rawMeta ->
                        json.decodeFromJsonElement(
                            JsonApiNoMeta.serializer(),
                            json.encodeToJsonElement(JsonApiMeta.serializer(), rawMeta)
                        )
                    }
                )?.asDomain(include)
            }
        } as Company?

        return when (SearchResultType.fromApiValue(type)) {
            // City, postal code and street fall back to empty strings via orEmpty, so AddressUtils
            // always receives non-null strings even when attributes is null. Distance and open
            // status pass through as nullable values to their mappers.
            SearchResultType.STORE -> SearchStore(
                id = id,
                type = SearchResultType.STORE,
                name = attributes?.name,
                distanceLabel = DistanceUtils.mapDistance(attributes?.distance),
                workingHours = WorkingStatusUtils.mapWorkingStatus(attributes?.isOpen),
                address = AddressUtils.mapAddress(
                    city = attributes?.city.orEmpty(),
                    postalCode = attributes?.postalCode.orEmpty(),
                    street = attributes?.street.orEmpty()
                )
            )

            // Catalogues carry the resolved main image, or null if it could not be resolved.
            // Validity and page data are copied raw, without formatting.
            SearchResultType.CATALOGUE -> SearchCatalogue(
                id = id,
                type = SearchResultType.CATALOGUE,
                title = attributes?.title,
                imageData = mainImage,
                validFrom = attributes?.validFrom,
                validUntil = attributes?.validUntil,
                validForever = attributes?.validForever,
                pageCount = attributes?.pageCount,
                discountPercent = attributes?.discountPercent
            )

            // Offers keep both raw fields and display strings. Price and original price are each
            // formatted with their own prefix through toPriceLabel. priceString and priceLabel
            // come from the identical call, so they hold the same value. validUntil is kept raw
            // and also formatted through mapValidUntil.
            SearchResultType.OFFER -> SearchOffer(
                id = id,
                type = SearchResultType.OFFER,
                title = attributes?.title,
                imageData = mainImage,
                priceString = attributes?.price.toPriceLabel(attributes?.pricePrefix),
                originalPriceString = attributes?.originalPrice.toPriceLabel(
                    attributes?.originalPricePrefix
                ),
                discountPercent = attributes?.discountPercent,
                validUntilString = mapValidUntil(attributes?.validUntil),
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
                validUntil = attributes?.validUntil,
                validForever = attributes?.validForever
            )
        }
    }
}
