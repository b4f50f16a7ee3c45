/*
 * Runs a geocoder autocomplete query on the IO dispatcher and maps the repository's ApiResult to a
 * LocationSearchResult.
 */
package com.fenroren.android.njupop.geolocations.domain.usecase

import com.fenroren.android.njupop.geolocations.domain.GeolocationRepository
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetLocationSearchUseCase(
    private val geolocationRepository: GeolocationRepository
) : BaseSuspendUseCaseWithParams<GetLocationSearchUseCase.Params, LocationSearchResult> {

    override suspend fun execute(params: Params): LocationSearchResult {
        return withContext(Dispatchers.IO) {
            // A failure becomes Error; a successful call is split so that zero suggestions give
            // Empty instead of Success with an empty list, letting callers tell "no matches" apart
            // from a failed request. The when must stay exhaustive over ApiResult.
            return@withContext when (val result = geolocationRepository.getGeocoderAutocomplete(params.query)) {
                is ApiResult.Failure -> LocationSearchResult.Error
                is ApiResult.Success -> if (result.success.isEmpty()) {
                    LocationSearchResult.Empty
                } else {
                    LocationSearchResult.Success(result.success)
                }
            }
        }
    }

    /**
     * The raw search text, forwarded to the repository as is.
     */
    data class Params(
        val query: String
    )
}
