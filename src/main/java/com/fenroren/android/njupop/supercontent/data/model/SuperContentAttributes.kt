package com.fenroren.android.njupop.supercontent.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Topics carry only a title; the validity, page and discount fields belong to catalogues.
 */
@Serializable
data class SuperContentAttributes(
    val title: String? = null,
    @SerialName("valid_from") val validFrom: String? = null,
    @SerialName("valid_until") val validUntil: String? = null,
    @SerialName("valid_forever") val validForever: Boolean? = null,
    @SerialName("page_count") val pageCount: Int? = null,
    @SerialName("discount_percent") val discountPercent: String? = null
)
