/*
 * Holds the attributes of a single offer as decoded from snake_case JSON by kotlinx.serialization.
 */
package com.fenroren.android.njupop.offers.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON decodes to null
 * rather than failing. SerialName maps snake_case keys, so "discount_percent" fills discount, kept
 * as a String, while price and originalPrice are Doubles.
 */
@Serializable
data class OfferAttributes(
    val title: String? = null,
    @SerialName("valid_from") val validFrom: String? = null,
    @SerialName("valid_until") val validUntil: String? = null,
    @SerialName("valid_forever") val validForever: Boolean? = null,
    val price: Double? = null,
    @SerialName("price_label") val priceLabel: String? = null,
    @SerialName("discount_percent") val discount: String? = null,
    @SerialName("original_price") val originalPrice: Double? = null,
    val currency: String? = null,
    @SerialName("group_offer") val isGroupOffer: Boolean? = null,
    @SerialName("top_seller") val isTopSeller: Boolean? = null,
    @SerialName("featured") val isFeatured: Boolean? = null,
    @SerialName("featured_text") val featuredText: String? = null,
    @SerialName("original_price_prefix") val originalPricePrefix: String? = null,
    @SerialName("price_prefix") val pricePrefix: String? = null,
    @SerialName("detail_view_url") val detailViewUrl: String? = null,
    val description: String? = null,
)
