/*
 * Suggestion whose address and coordinates may be null, while its localities list is non-nullable.
 */
package com.fenroren.android.njupop.geolocations.domain.model

data class LocalitySuggestion(
    val fullAddress: String?,
    val lat: Double?,
    val long: Double?,
    val localities: List<Locality>
)
