/*
 * Holds the attributes of one search result as decoded by kotlinx.serialization. A single flat
 * type carries both place fields (name, coordinates, address, distance) and offer and catalogue
 * fields (title, validity, prices, flags), so each decoded result fills only the keys it carries
 * and leaves the rest null.
 */
package com.fenroren.android.njupop.search.searchresult.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchResultAttributes(
    val name: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val city: String? = null,
    @SerialName("postal_code") val postalCode: String? = null,
    val street: String? = null,
    val distance: Int? = null,
    @SerialName("offers_count") val offersCount: Int? = null,
    @SerialName("catalogues_count") val cataloguesCount: Int? = null,
    @SerialName("open") val isOpen: Int? = null,
    @SerialName("upsold") val isUpsold: Boolean? = null,
    @SerialName("open_tab") val openTab: String? = null,
    val title: String? = null,
    @SerialName("valid_from") val validFrom: String? = null,
    @SerialName("valid_until") val validUntil: String? = null,
    @SerialName("valid_forever") val validForever: Boolean? = null,
    @SerialName("page_count") val pageCount: Int? = null,
    @SerialName("discount_percent") val discountPercent: String? = null,
    val price: Double? = null,
    @SerialName("price_label") val priceLabel: String? = null,
    @SerialName("original_price") val originalPrice: Double? = null,
    val currency: String? = null,
    @SerialName("group_offer") val isGroupOffer: Boolean? = null,
    @SerialName("top_seller") val isTopSeller: Boolean? = null,
    @SerialName("featured") val isFeatured: Boolean? = null,
    @SerialName("featured_text") val featuredText: String? = null,
    @SerialName("original_price_prefix") val originalPricePrefix: String? = null,
    @SerialName("price_prefix") val pricePrefix: String? = null
)
