package com.fenroren.android.njupop.cataloguedetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dates stay raw ISO strings here; the resource maps them to labels.
 */
@Serializable
data class CatalogueDetailsAttributes(
    val title: String? = null,
    @SerialName("valid_from") val validFrom: String? = null,
    @SerialName("valid_until") val validUntil: String? = null,
    @SerialName("valid_forever") val validForever: Boolean? = null,
    @SerialName("page_count") val pageCount: Int? = null,
    val url: String? = null
)
