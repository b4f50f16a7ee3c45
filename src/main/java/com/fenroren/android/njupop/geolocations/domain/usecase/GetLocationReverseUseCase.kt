/*
 * Turns a latitude and longitude pair into a Coordinate that carries a readable address. execute()
 * moves to the IO dispatcher, asks the repository for reverse-geocoded localities and formats them
 * with mapLocationAddress. If the lookup fails, a translated placeholder text stands in for the
 * address. Either way the call returns Success with the requested position, so callers never
 * receive a failure from this use case.
 */
package com.fenroren.android.njupop.geolocations.domain.usecase

import com.fenroren.android.njupop.geolocations.domain.GeolocationRepository
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams
import com.fenroren.android.njupop.geolocations.domain.model.Locality
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetLocationReverseUseCase(
    private val geolocationRepository: GeolocationRepository
) : BaseSuspendUseCaseWithParams<GetLocationReverseUseCase.Params, GetLocationReverseResult> {

    override suspend fun execute(params: Params): GetLocationReverseResult {
        return withContext(Dispatchers.IO) {
            val result: ApiResult<List<Locality>> = geolocationRepository.getGeocoderReverse(
                params.latitude,
                params.longitude
            )

            val address = when (result) {
                is ApiResult.Success -> mapLocationAddress(result.success)
                is ApiResult.Failure -> Translations.getValue(TranslationsKey.YOUR_GPS_LOCATION_IS_FETCHED)
            }

            // Arguments are positional: longitude goes before latitude, so this order must follow
            // Coordinate's constructor.
            GetLocationReverseResult.Success(
                coordinate = Coordinate(
                    params.longitude,
                    params.latitude,
                    address
                )
            )
        }
    }

    /**
     * The input position, passed to the repository as latitude first.
     */
    data class Params(
        val latitude: Double,
        val longitude: Double
    )
}
