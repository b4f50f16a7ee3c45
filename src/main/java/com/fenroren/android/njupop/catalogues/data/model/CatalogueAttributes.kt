/*
 * Carries a catalogue's attributes decoded from JSON, mapping snake_case keys onto properties.
 */
package com.fenroren.android.njupop.catalogues.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property accepts a JSON null but has no default; discountPercent stays a string.
 */
@Serializable
data class CatalogueAttributes(
    val title: String?,
    @SerialName("valid_from")
    val validFrom: String?,
    @SerialName("valid_until")
    val validUntil: String?,
    @SerialName("valid_forever")
    val validForever: Boolean?,
    @SerialName("page_count")
    val pageCount: Int?,
    @SerialName("discount_percent")
    val discountPercent: String?,
)
