/*
 * Describes a store offer as a serializable content item, with its type defaulting to OFFER and
 * every descriptive field optional.
 */
package com.fenroren.android.njupop.stores.domain.model

import com.fenroren.android.njupop.image.domain.Image
import kotlinx.serialization.Serializable

/**
 * Only id lacks a default, so input that carries just an id still decodes.
 */
@Serializable
data class StoreOffer(
    override val id: String,
    override val type: StoreContentItemType = StoreContentItemType.OFFER,

    val title: String? = null,

    val imageData: Image? = null,

    val priceLabel: String? = null,
    val originalPriceLabel: String? = null,
    val discount: String? = null,

    val validFrom: String? = null,
    val validUntil: String? = null,
    val validForever: Boolean? = null
): StoreContentItem
