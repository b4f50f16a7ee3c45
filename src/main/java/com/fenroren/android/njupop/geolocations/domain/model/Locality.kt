/*
 * Named place with an integer level; it orders lat before long, unlike Coordinate.
 */
package com.fenroren.android.njupop.geolocations.domain.model

data class Locality(
    val title: String,
    val lat: Double,
    val long: Double,
    val level: Int
)
