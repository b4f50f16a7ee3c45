/*
 * Serializable attribute block for a locality that maps JSON keys lat and long; every field is
 * nullable.
 */
package com.fenroren.android.njupop.geolocations.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("unused")
@Serializable
data class LocalityAttributes(
    val title: String?,
    @SerialName(value = "lat")
    val latitude: Double?,
    @SerialName(value = "long")
    val longitude: Double?,
    val level: Int?
)
