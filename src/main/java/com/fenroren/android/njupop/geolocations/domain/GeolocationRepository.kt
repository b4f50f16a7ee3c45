package com.fenroren.android.njupop.geolocations.domain

import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.geolocations.domain.model.Locality
import com.fenroren.android.njupop.geolocations.domain.model.LocalitySuggestion
import com.fenroren.android.njupop.network.utils.ApiResult

/**
 * Abstraction for geolocation data operations.
 */
interface GeolocationRepository {
    /**
     * Gets geocoder autocomplete suggestions for the given query.
     * @param query The search query string.
     * @return ApiResult containing list of locality suggestions or error.
     */
    suspend fun getGeocoderAutocomplete(query: String): ApiResult<List<LocalitySuggestion>>

    /**
     * Gets reverse geocoding information for the given coordinates.
     * @param latitude The latitude coordinate.
     * @param longitude The longitude coordinate.
     * @return ApiResult containing list of localities or error.
     */
    suspend fun getGeocoderReverse(
        latitude: Double,
        longitude: Double
    ): ApiResult<List<Locality>>

    /**
     * Unlike the lookups above, this neither suspends nor returns ApiResult. Coordinate takes
     * longitude first, so build entries with named arguments.
     */
    fun getDefaultLocations(): List<Coordinate>

}
