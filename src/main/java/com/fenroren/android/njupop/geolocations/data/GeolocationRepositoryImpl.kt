/*
 * Turns API responses for geocoder autocomplete and reverse lookup into domain results, and
 * supplies a fixed list of fallback coordinates. Both lookups follow the same path. A failure is
 * rebuilt with its errors unchanged. A success has its included resources indexed by identifier,
 * and each data item is converted against that index. Items whose conversion returns null are
 * dropped, and a missing data list gives an empty success rather than a failure. The default list
 * makes no network call and takes its labels from Translations.
 */
package com.fenroren.android.njupop.geolocations.data

import com.fenroren.android.njupop.geolocations.domain.GeolocationRepository
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.geolocations.domain.model.Locality
import com.fenroren.android.njupop.geolocations.domain.model.LocalitySuggestion
import com.fenroren.android.njupop.network.data.ApiService
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import com.fenroren.android.njupop.utils.getIdentifiableMap

class GeolocationRepositoryImpl(private val apiService: ApiService) : GeolocationRepository {

    override suspend fun getGeocoderAutocomplete(query: String): ApiResult<List<LocalitySuggestion>> =
        apiService.getGeocoderAutocomplete(query).let { response ->
            when (response) {
                is ApiResult.Failure -> ApiResult.Failure(response.errors)
                is ApiResult.Success -> {
                    val success = response.success
                    // Included resources indexed for relationship lookup
                    val included = success.included?.getIdentifiableMap { it.identifier }
                    // mapNotNull skips any item whose asDomain returns null, and a null data list
                    // becomes an empty list, so callers get a success with no entries instead of
                    // an error.
                    val data = success.data?.mapNotNull { it.asDomain(included) } ?: emptyList()
                    ApiResult.Success(data)
                }
            }
        }

    /**
     * Follows the autocomplete path with latitude then longitude passed to the service; only the
     * item type of the result differs.
     */
    override suspend fun getGeocoderReverse(latitude: Double, longitude: Double): ApiResult<List<Locality>> =
        apiService.getGeocoderReverse(latitude, longitude).let { response ->
            when (response) {
                is ApiResult.Failure -> ApiResult.Failure(response.errors)
                is ApiResult.Success -> {
                    val success = response.success
                    // Included resources indexed for relationship lookup
                    val included = success.included?.getIdentifiableMap { it.identifier }
                    val data = success.data?.mapNotNull { it.asDomain(included) } ?: emptyList()
                    ApiResult.Success(data)
                }
            }
        }

    override fun getDefaultLocations(): List<Coordinate> {
        // toList keeps the declared order, so Zagreb is first; labels are looked up in
        // Translations on every call rather than stored.
        return arrayOf(
            Coordinate(
                longitude = 15.9819,
                latitude = 45.8150,
                address = Translations.getValue(TranslationsKey.ZAGREB)
            ),
            Coordinate(
                longitude = 14.4422,
                latitude = 45.3271,
                address = Translations.getValue(TranslationsKey.RIJEKA)
            ),
            Coordinate(
                longitude = 18.6955,
                latitude = 45.5550,
                address = Translations.getValue(TranslationsKey.OSIJEK)
            ),
            Coordinate(
                longitude = 16.4435,
                latitude = 43.5147,
                address = Translations.getValue(TranslationsKey.SPLIT)
            ),
            Coordinate(
                longitude = 15.2314,
                latitude = 44.1194,
                address = Translations.getValue(TranslationsKey.ZADAR)
            ),
        )
            .toList()
    }
}
