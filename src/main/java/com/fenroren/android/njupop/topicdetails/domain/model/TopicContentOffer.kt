/*
 * Holds one offer item of topic content, keeping prices both as display strings and as optional
 * numbers with a currency; every field other than id and type is nullable.
 */
package com.fenroren.android.njupop.topicdetails.domain.model

import com.fenroren.android.njupop.image.domain.Image

/**
 * The type defaults to OFFER; no check links price with priceString or discountPercent, so each is
 * stored as given.
 */
data class TopicContentOffer(
    override val id: String,
    override val type: TopicContentType = TopicContentType.OFFER,
    val title: String?,
    val imageData: Image?,
    val priceString: String?,
    val originalPriceString: String?,
    val discountPercent: String?,
    val price: Double?,
    val priceLabel: String?,
    val originalPrice: Double?,
    val currency: String?,
    val isGroupOffer: Boolean?,
    val isTopSeller: Boolean?,
    val isFeatured: Boolean?,
    val featuredText: String?,
    val originalPricePrefix: String?,
    val pricePrefix: String?,
    val validFrom: String?,
    val validUntil: String?,
    val validForever: Boolean?
) : TopicContent
