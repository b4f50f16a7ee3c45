/*
 * Models one offer among search results as a SearchResult whose type defaults to OFFER.
 */
package com.fenroren.android.njupop.search.searchresult.domain.model

import com.fenroren.android.njupop.image.domain.Image

/**
 * Every field except id is nullable, and prices come both as display strings and as raw Double
 * amounts with a currency.
 */
data class SearchOffer(
    override val id: String,
    override val type: SearchResultType = SearchResultType.OFFER,

    val title: String?,
    val imageData: Image?,
    val priceString: String?,
    val originalPriceString: String?,
    val discountPercent: String?,
    val validUntilString: String?,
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
) : SearchResult
