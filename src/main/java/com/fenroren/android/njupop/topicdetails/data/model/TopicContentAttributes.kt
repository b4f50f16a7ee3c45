/*
 * Holds a topic's content attributes decoded from JSON by kotlinx.serialization, covering
 * validity, pricing, page count and promotion flags.
 */
package com.fenroren.android.njupop.topicdetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so an absent key and a JSON null both decode to
 * null. A null Boolean flag thus differs from false. discount_percent decodes as a String, while
 * the prices decode as Double.
 */
@Serializable
data class TopicContentAttributes(
    val title: String? = null,
    @SerialName("valid_from") val validFrom: String? = null,
    @SerialName("valid_until") val validUntil: String? = null,
    @SerialName("valid_forever") val validForever: Boolean? = null,
    @SerialName("discount_percent") val discountPercent: String? = null,
    @SerialName("page_count") val pageCount: Int? = null,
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
