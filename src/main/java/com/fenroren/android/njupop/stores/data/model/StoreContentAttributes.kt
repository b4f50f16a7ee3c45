/*
 * Holds the display attributes of a store content item, decoded with kotlinx.serialization, where
 * @SerialName maps the payload's snake_case keys onto these properties. Every property is nullable
 * and defaults to null, so a key missing from the payload decodes as null.
 */
package com.fenroren.android.njupop.stores.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The discount percent is typed as text, while the price and original price are Double values, so
 * callers must handle the two kinds differently.
 */
@Serializable
data class StoreContentAttributes(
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
