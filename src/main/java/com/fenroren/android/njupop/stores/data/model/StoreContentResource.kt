/*
 * Maps a JSON:API store content resource to a domain item. asDomain resolves the main image and
 * company relationships: it looks each identifier up in the included-resources map, decodes that
 * entry's raw JSON attributes, relationships and meta into typed objects, builds a resource
 * through the matching factory and converts it to domain. The resource's type string then selects
 * whether a StoreCatalogue or a StoreOffer is built from the resolved image and the nullable
 * attributes.
 */
package com.fenroren.android.njupop.stores.data.model

import com.fenroren.android.njupop.company.data.CompanyAttributes
import com.fenroren.android.njupop.company.data.CompanyRelationships
import com.fenroren.android.njupop.company.data.CompanyResourceFactory
import com.fenroren.android.njupop.company.domain.Company
import com.fenroren.android.njupop.image.data.ImageAttributes
import com.fenroren.android.njupop.image.data.ImageResourceFactory
import com.fenroren.android.njupop.image.domain.Image
import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiMeta
import com.fenroren.android.njupop.network.json.JsonApiNoLinks
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource
import com.fenroren.android.njupop.stores.domain.model.StoreCatalogue
import com.fenroren.android.njupop.stores.domain.model.StoreContentItem
import com.fenroren.android.njupop.stores.domain.model.StoreContentItemType
import com.fenroren.android.njupop.stores.domain.model.StoreOffer
import com.fenroren.android.njupop.utils.toPriceLabel
import kotlinx.serialization.json.Json

/**
 * Every attribute is nullable, so a resource with no attributes still converts, yielding an item
 * whose attribute-derived fields are null.
 */
data class StoreContentResource(
    override val id: String,
    override val type: String,
    override val attributes: StoreContentAttributes?,
    override val relationships: StoreContentRelationships?,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiNoLinks? = null,
) :
    JsonApiResource<StoreContentAttributes, StoreContentRelationships, JsonApiNoMeta, JsonApiNoLinks, StoreContentItem> {
    /**
     * If include is null, or lacks the referenced identifier, the related object stays null
     * instead of failing the conversion.
     */
    override fun asDomain(include: Map<String, JsonApiInclude>?): StoreContentItem {
        // Resolve the related resources from the included section of the response
        val mainImage: Image? =
            relationships?.mainImage?.data?.identifier?.let { identifier ->
                include?.get(identifier)?.let { inc ->
                    val json = Json { ignoreUnknownKeys = true }
                    // With ignoreUnknownKeys, extra fields that ImageAttributes does not declare
                    // are dropped, but a field whose JSON shape mismatches still makes
                    // decodeFromJsonElement throw.
                    val attrs = inc.attributes?.let {
                        json.decodeFromJsonElement(ImageAttributes.serializer(), it)
                    }
                    val rels = inc.relationships?.let {
                        json.decodeFromJsonElement(JsonApiNoRelationships.serializer(), it)
                    }
                    val meta = inc.meta?.let {
                        // The included meta is a JsonApiMeta, so it is re-encoded to a JSON
                        // element and decoded as JsonApiNoMeta, the form passed to the factory.
                        val el = json.encodeToJsonElement(JsonApiMeta.serializer(), it)
                        json.decodeFromJsonElement(JsonApiNoMeta.serializer(), el)
                    }
                    val image = ImageResourceFactory.create(inc.id, inc.type, attrs, rels, meta)
                    image?.asDomain(include)
                }
            }

        // Uses the same lookup and decode steps as the image, but decodes with the company
        // attribute and relationship serializers.
        val company: Company? =
            relationships?.company?.data?.identifier?.let { identifier ->
                include?.get(identifier)?.let { inc ->
                    val json = Json { ignoreUnknownKeys = true }
                    val attrs = inc.attributes?.let {
                        json.decodeFromJsonElement(CompanyAttributes.serializer(), it)
                    }
                    val rels = inc.relationships?.let {
                        json.decodeFromJsonElement(CompanyRelationships.serializer(), it)
                    }
                    val meta = inc.meta?.let {
                        val el = json.encodeToJsonElement(JsonApiMeta.serializer(), it)
                        json.decodeFromJsonElement(JsonApiNoMeta.serializer(), el)
                    }
                    val c = CompanyResourceFactory.create(inc.id, inc.type, attrs, rels, meta)
                    c?.asDomain(include)
                }
            }

        // The when has no else branch, so these two cases cover every value fromApiValue can
        // return.
        return when (StoreContentItemType.fromApiValue(type)) {
            StoreContentItemType.CATALOGUE -> {
                // Catalogues keep page count and discount percent, while offers carry formatted
                // price labels instead.
                StoreCatalogue(
                    id = id,
                    type = StoreContentItemType.CATALOGUE,
                    title = attributes?.title,
                    imageData = mainImage,
                    validFrom = attributes?.validFrom,
                    validUntil = attributes?.validUntil,
                    validForever = attributes?.validForever,
                    pageCount = attributes?.pageCount,
                    discountPercent = attributes?.discountPercent,
                )
            }

            // toPriceLabel is called on a possibly null price, so a missing price, or missing
            // attributes, reaches it as null along with its prefix.
            StoreContentItemType.OFFER -> {
                StoreOffer(
                    id = id,
                    type = StoreContentItemType.OFFER,
                    title = attributes?.title,
                    imageData = mainImage,
                    priceLabel = attributes?.price.toPriceLabel(attributes?.pricePrefix),
                    originalPriceLabel = attributes?.originalPrice.toPriceLabel(attributes?.originalPricePrefix),
                    discount = attributes?.discountPercent,
                    validFrom = attributes?.validFrom,
                    validUntil = attributes?.validUntil,
                    validForever = attributes?.validForever,
                )
            }
        }
    }
}
