/*
 * Converts a JSON:API catalogue resource into the CatalogueDetails domain model, resolving its
 * main image, pages, company and content provider from the response's included resources. asDomain
 * receives the included resources keyed by identifier. For each relationship it fetches the
 * matching entry and decodes its raw attributes, relationships and meta into typed forms. It then
 * passes them to that type's resource factory and calls the built resource's asDomain with the
 * same map, so nested links resolve the same way.
 */
package com.fenroren.android.njupop.cataloguedetails.data.model

import com.fenroren.android.njupop.cataloguedetails.domain.model.CatalogueDetails
import com.fenroren.android.njupop.company.data.CompanyAttributes
import com.fenroren.android.njupop.company.data.CompanyRelationships
import com.fenroren.android.njupop.company.data.CompanyResourceFactory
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
import com.fenroren.android.njupop.network.json.asJsonApiResourceDataJson
import com.fenroren.android.njupop.utils.mapDate

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Relationships, meta and links default to null, so decoding accepts a payload that omits them.
 */
@Serializable
data class CatalogueDetailsResource(
    override val id: String,
    override val type: String,
    override val attributes: CatalogueDetailsAttributes?,
    override val relationships: CatalogueDetailsRelationships? = null,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiNoLinks? = null
) : JsonApiResource<CatalogueDetailsAttributes, CatalogueDetailsRelationships, JsonApiNoMeta, JsonApiNoLinks, CatalogueDetails> {

    /**
     * When include is null, every lookup fails: the result keeps only this resource's own
     * attributes, with no image, company or provider and an empty page list.
     */
    override fun asDomain(include: Map<String, JsonApiInclude>?): CatalogueDetails {
        // Each related resource is looked up in the included resources and decoded into its domain model.
        val image: Image? =
            relationships?.mainImage?.data?.identifier?.let { include?.get(it) }
                ?.run {
                    // Inside run, attributes, relationships, meta, id and type refer to the
                    // included resource, not to this catalogue; each resolved entry gets its own
                    // Json configured by asJsonApiResourceDataJson.
                    val json = Json { asJsonApiResourceDataJson() }

                    val attributes = attributes?.let {
                        json.decodeFromJsonElement(ImageAttributes.serializer(), it)
                    }
                    val relationships = relationships?.let {
                        json.decodeFromJsonElement(JsonApiNoRelationships.serializer(), it)
                    }
                    val meta = meta?.let {
                        // The included meta is a JsonApiMeta object rather than a JSON tree, so it
                        // is encoded to an element first and then decoded into JsonApiNoMeta.
                        json.encodeToJsonElement(JsonApiMeta.serializer(), it).let {
                            json.decodeFromJsonElement(JsonApiNoMeta.serializer(), it)
                        }
                    }

                    // A null factory result leaves imageData null; the id and type passed here
                    // belong to the included image.
                    ImageResourceFactory.create(id, type, attributes, relationships, meta)?.asDomain(
                        include
                    )
                }

        // Pages keep the order of the relationship data. A reference with no included entry maps
        // to null and mapNotNull drops it, as it does when the factory returns null; for example,
        // three page references with one not included give two pages.
        val pages = relationships?.pages?.data
            ?.map { include?.get(it.identifier) }
            ?.mapNotNull {
                it?.run {
                    val json = Json { asJsonApiResourceDataJson() }

                    val attributes = attributes?.let {
                        json.decodeFromJsonElement(JsonApiNoAttributes.serializer(), it)
                    }
                    // Page relationships are decoded into their own type so each page's asDomain
                    // can follow its links through the same include map.
                    val relationships = relationships?.let {
                        json.decodeFromJsonElement(CataloguePageRelationships.serializer(), it)
                    }
                    val meta = meta?.let {
                        json.encodeToJsonElement(JsonApiMeta.serializer(), it).let {
                            json.decodeFromJsonElement(JsonApiNoMeta.serializer(), it)
                        }
                    }

                    CataloguePageResourceFactory.create(
                        id, type, attributes, relationships, meta
                    )?.asDomain(include)
                }
            } ?: emptyList()

        // The company follows the image pattern but decodes attributes and relationships into the
        // company types.
        val company = relationships?.company?.data?.identifier?.let { include?.get(it) }
            ?.run {
                val json = Json { asJsonApiResourceDataJson() }

                val attributes = attributes?.let {
                    json.decodeFromJsonElement(CompanyAttributes.serializer(), it)
                }
                val relationships = relationships?.let {
                    json.decodeFromJsonElement(CompanyRelationships.serializer(), it)
                }
                val meta = meta?.let {
                    json.encodeToJsonElement(JsonApiMeta.serializer(), it).let {
                        json.decodeFromJsonElement(JsonApiNoMeta.serializer(), it)
                    }
                }

                CompanyResourceFactory.create(id, type, attributes, relationships, meta)?.asDomain(
                    include
                )
            }

        // For the content provider only id, type and meta carry data, since attributes and
        // relationships decode into the empty types.
        val contentProvider = relationships?.contentProvider?.data?.identifier?.let { include?.get(it) }
            ?.run {
                val json = Json { asJsonApiResourceDataJson() }

                val attributes = attributes?.let {
                    json.decodeFromJsonElement(JsonApiNoAttributes.serializer(), it)
                }
                val relationships = relationships?.let {
                    json.decodeFromJsonElement(JsonApiNoRelationships.serializer(), it)
                }
                val meta = meta?.let {
                    json.encodeToJsonElement(JsonApiMeta.serializer(), it).let {
                        json.decodeFromJsonElement(JsonApiNoMeta.serializer(), it)
                    }
                }

                    ContentProviderResourceFactory.create(
                        id, type, attributes, relationships, meta
                    )?.asDomain(include)
            }

        // storeId is read directly from the contentProvider relationship, so it is set even when
        // the provider is missing from include; the labels come from mapDate applied to the same
        // raw dates.
        return CatalogueDetails(
            id = id,
            title = attributes?.title,
            validFrom = attributes?.validFrom,
            validFromLabel = mapDate(attributes?.validFrom),
            validUntil = attributes?.validUntil,
            validUntilLabel = mapDate(attributes?.validUntil),
            validForever = attributes?.validForever,
            pageCount = attributes?.pageCount,
            url = attributes?.url,
            imageData = image,
            pages = pages,
            company = company,
            storeId = relationships?.contentProvider?.data?.id,
            contentProvider = contentProvider
        )
    }
}
