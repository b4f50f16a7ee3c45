/*
 * Declares the device-location operations: checking and requesting location permission, fetching
 * the current position through a success or error callback, and formatting the distance between
 * two points as text.
 */
package com.fenroren.android.njupop.geolocations.domain

import com.fenroren.android.njupop.geolocations.data.GeolocationAuthorizationErrorType
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate

interface GeolocationManager {
    fun hasLocationPermission(): Boolean
    /**
     * Each point is passed longitude first, then latitude, matching Coordinate's field order.
     */
    fun calculateDistanceFromCurrentLocationAsString(
        userLongitude: Double,
        userLatitude: Double,
        storeLongitude: Double,
        storeLatitude: Double
    ): String

    fun requestWhenInUseAuthorization()
    fun getCurrentLocation(
        onSuccess: (Coordinate) -> Unit,
        onError: (GeolocationAuthorizationErrorType) -> Unit
    )
}
