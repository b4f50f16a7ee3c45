/*
 * Serializable longitude and latitude pair nested in a suggestion's attributes; either value may
 * be null.
 */
package com.fenroren.android.njupop.geolocations.data

import kotlinx.serialization.Serializable

@Serializable
data class LocalitySuggestionCoordinate(
    val longitude: Double?,
    val latitude: Double?
)
