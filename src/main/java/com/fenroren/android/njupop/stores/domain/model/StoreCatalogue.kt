/*
 * Describes one catalogue in a store's content list, serializable through kotlinx.serialization
 * and usable wherever a StoreContentItem is expected.
 */
package com.fenroren.android.njupop.stores.domain.model

import com.fenroren.android.njupop.image.domain.Image
import kotlinx.serialization.Serializable

/**
 * The type defaults to CATALOGUE; the validity dates, validForever, page count and discount
 * default to null when not supplied.
 */
@Serializable
data class StoreCatalogue(
    override val id: String?,
    override val type: StoreContentItemType = StoreContentItemType.CATALOGUE,
    val title: String?,
    val imageData: Image?,
    val validFrom: String? = null,
    val validUntil: String? = null,
    val validForever: Boolean? = null,
    val pageCount: Int? = null,
    val discountPercent: String? = null
) : StoreContentItem
