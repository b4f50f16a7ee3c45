/*
 * Holds one offer as an immutable value that pairs a required id with optional display data:
 * title, images, current and original prices, discount, validity text, description, company and
 * store.
 */
package com.fenroren.android.njupop.offers.domain.model

import com.fenroren.android.njupop.company.domain.Company
import com.fenroren.android.njupop.image.domain.Image

/**
 * Only id is required; every other field may be null, except multimedia, which defaults to an
 * empty list. Equality and copy cover all fields.
 */
data class Offer(
    val id: String,
    val title: String?,
    val imageData: Image?,
    val price: Double?,
    val priceWithCurrency: String?,
    val priceLabel: String?,
    val pricePrefix: String?,
    val originalPrice: Double?,
    val originalPriceWithCurrency: String?,
    val originalPriceLabel: String?,
    val originalPricePrefix: String?,
    val discount: String?,
    val validUntilString: String?,
    val validFromUntilString: String?,
    val detailViewUrl: String?,
    val description: String?,
    val company: Company?,
    val storeId: String?,
    val multimedia: List<Image> = listOf()
)
