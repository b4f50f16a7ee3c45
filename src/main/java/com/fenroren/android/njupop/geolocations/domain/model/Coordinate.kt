/*
 * Serializable longitude/latitude pair with an optional address that defaults to null.
 */
package com.fenroren.android.njupop.geolocations.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Coordinate(val longitude: Double, val latitude: Double, val address: String? = null)
