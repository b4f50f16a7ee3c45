/*
 * Serializable float coordinates for a marker item; with no defaults, both must be present when
 * decoding.
 */
package com.fenroren.android.njupop.cataloguedetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CataloguePageMarkerItemAttributes(
    @SerialName("x") val xAxis: Float,
    @SerialName("y") val yAxis: Float
)
