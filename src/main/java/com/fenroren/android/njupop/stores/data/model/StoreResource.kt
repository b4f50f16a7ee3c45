/*
 * Turns a JSON:API store resource into a domain Store. asDomain resolves the company and content
 * relationships by looking up their identifiers in the include map. It decodes each included
 * entry's raw JSON into typed attributes, relationships and meta, builds a resource through a
 * factory and converts that to a domain object. Content items are then split by type into
 * catalogues and offers. Missing attributes fall back to empty strings or zero coordinates.
 */
package com.fenroren.android.njupop.stores.data.model

import com.fenroren.android.njupop.company.data.CompanyAttributes
import com.fenroren.android.njupop.company.data.CompanyRelationships
import com.fenroren.android.njupop.company.data.CompanyResourceFactory
import com.fenroren.android.njupop.company.domain.Company
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiLinks
import com.fenroren.android.njupop.network.json.JsonApiMeta
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiResource
import com.fenroren.android.njupop.stores.domain.model.Store
import com.fenroren.android.njupop.stores.domain.model.StoreCatalogue
import com.fenroren.android.njupop.stores.domain.model.StoreContentItem
import com.fenroren.android.njupop.stores.domain.model.StoreContentItemType
import com.fenroren.android.njupop.stores.domain.model.StoreOffer
import com.fenroren.android.njupop.utils.AddressUtils
import com.fenroren.android.njupop.utils.DistanceUtils
import com.fenroren.android.njupop.utils.WorkingStatusUtils
import com.fenroren.android.njupop.utils.mapValidUntil
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class StoreResource(
    override val id: String,
    override val type: String,
    override val attributes: StoreAttributes?,
    override val relationships: StoreRelationships?,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiLinks? = null,
) : JsonApiResource<StoreAttributes, StoreRelationships, JsonApiNoMeta, JsonApiLinks, Store> {

    override fun asDomain(include: Map<String, JsonApiInclude>?): Store {
        // Company stays null if the relationship, its identifier or the include entry is missing,
        // or if the factory returns null; the store then gets an empty imageUrl and a null
        // companyId.
        val company: Company? = relationships?.company?.data?.identifier?.let {
            include?.get(it)?.let { data ->
                val json = Json {
                    ignoreUnknownKeys = true
                }
                val attributes = data.attributes?.let {
                    json.decodeFromJsonElement(CompanyAttributes.serializer(), it)
                }
                val relationships = data.relationships?.let {
                    json.decodeFromJsonElement(CompanyRelationships.serializer(), it)
                }
                // Meta is round-tripped: it is encoded with the JsonApiMeta serializer and decoded
                // as JsonApiNoMeta, so the include's meta reaches the factory as the type it
                // accepts.
                val meta = data.meta?.let {
                    json.decodeFromJsonElement(
                        JsonApiNoMeta.serializer(),
                        json.encodeToJsonElement(JsonApiMeta.serializer(), it)
                    )
                }
                // The same include map is passed on, so the company's own relationships resolve
                // against the entries this store received.
                CompanyResourceFactory.create(
                    id = data.id,
                    type = data.type,
                    attributes = attributes,
                    relationships = relationships,
                    meta = meta
                )?.asDomain(include)
            }
        }

        // Each content reference is looked up in include. References with no entry, and entries
        // the factory rejects, are dropped by mapNotNull. Surviving items keep the relationship's
        // order. With no relationships or no content, the result is an empty list.
        val content = relationships?.content?.data?.map {
            include?.get(it.identifier)
        }?.mapNotNull {
            it?.let { data ->
                val json = Json {
                    ignoreUnknownKeys = true
                }
                val attributes = data.attributes?.let {
                    json.decodeFromJsonElement(StoreContentAttributes.serializer(), it)
                }
                val relationships = data.relationships?.let {
                    json.decodeFromJsonElement(StoreContentRelationships.serializer(), it)
                }
                val meta = data.meta?.let {
                    json.decodeFromJsonElement(
                        JsonApiNoMeta.serializer(),
                        json.encodeToJsonElement(JsonApiMeta.serializer(), it)
                    )
                }
                StoreContentResourceFactory.create(
                    id = data.id,
                    type = data.type,
                    attributes = attributes,
                    relationships = relationships,
                    meta = meta
                )?.asDomain(include)
            }
        }.orEmpty()

        // Missing coordinates default to 0.0, so a store without them still gets a Coordinate at
        // latitude 0, longitude 0 rather than no location.
        val longitude = attributes?.longitude ?: 0.0
        val latitude = attributes?.latitude ?: 0.0
        val address = AddressUtils.mapAddress(
            city = attributes?.city.orEmpty(),
            postalCode = attributes?.postalCode.orEmpty(),
            street = attributes?.street.orEmpty()
        )

        // city, postalCode and street stay nullable on the Store itself, while the address above
        // was built from empty-string fallbacks.
        return Store(
            id = id,
            name = attributes?.name.orEmpty(),
            imageUrl = company?.logo?.thumbnailUrl.orEmpty(),
            city = attributes?.city,
            postalCode = attributes?.postalCode,
            street = attributes?.street,
            distance = DistanceUtils.mapDistance(attributes?.distance),
            workingStatus = WorkingStatusUtils.mapWorkingStatus(attributes?.isOpen),
            catalogues = mapContentToCatalogues(content),
            articles = mapContentToArticles(content),
            companyId = company?.id,
            location = Coordinate(
                longitude = longitude,
                latitude = latitude,
                address = address
            )
        )
    }

    private fun mapContentToCatalogues(content: List<StoreContentItem>): List<StoreCatalogue> {
        // Items are selected by their type tag and then cast, so any item tagged CATALOGUE must be
        // a StoreCatalogue or the cast throws. For content [catalogue A, offer B, catalogue C]
        // this returns [A, C].
        return content.filter { it.type == StoreContentItemType.CATALOGUE }.map { item ->
            val catalogue = item as StoreCatalogue
            StoreCatalogue(
                id = catalogue.id,
                title = catalogue.title,
                imageData = catalogue.imageData
            )
        }
    }

    private fun mapContentToArticles(content: List<StoreContentItem>): List<StoreOffer> {
        // Null discount, title and priceLabel become empty strings, and validUntil goes through
        // mapValidUntil. originalPriceLabel is copied unchanged, so it can remain null.
        return content.filter { it.type == StoreContentItemType.OFFER }.map { item ->
            val offer = item as StoreOffer
            StoreOffer(
                id = offer.id,
                imageData = offer.imageData,
                discount = offer.discount.orEmpty(),
                title = offer.title.orEmpty(),
                validUntil = mapValidUntil(offer.validUntil),
                priceLabel = offer.priceLabel.orEmpty(),
                originalPriceLabel = offer.originalPriceLabel
            )
        }
    }
}
