/*
 * Serializable record of one locality suggestion's address parts and position; every field accepts
 * null, so partial suggestions still decode.
 */
package com.fenroren.android.njupop.geolocations.data

import kotlinx.serialization.Serializable

@Serializable
data class LocalitySuggestionAttributes(
    val rank: String?,
    val title: String?,
    val street: String?,
    val houseNumber: String?,
    val zipCode: String?,
    val town: String?,
    val country: String?,
    val coordinate: LocalitySuggestionCoordinate?
)
