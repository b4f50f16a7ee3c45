/*
 * Loads a store's details for the device's current position and fills in a distance text.
 * Coordinates are resolved first and used for the repository call. On success, the store's own
 * location, if present, is compared against them through the geolocation manager. The result is
 * collapsed into GetStoreDetailsResult, so repository errors are dropped.
 */
package com.fenroren.android.njupop.storedetails.domain.usecase

import com.fenroren.android.njupop.geolocations.domain.GeolocationManager
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.storedetails.domain.StoreDetailsRepository
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams

import io.github.aakira.napier.Napier

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetStoreDetailsUseCase(
    private val storeDetailsRepository: StoreDetailsRepository,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
    private val geolocationManager: GeolocationManager
) : BaseSuspendUseCaseWithParams<GetStoreDetailsUseCase.Params, GetStoreDetailsResult> {
    data class Params(val storeId: String)

    /**
     * The whole sequence, including the location lookup and the distance calculation, runs on the
     * IO dispatcher.
     */
    override suspend fun execute(params: Params): GetStoreDetailsResult = withContext(Dispatchers.IO) {
        val location = getLocationCoordinateUseCase.execute()
        if (location == null) {
            Napier.e(message = "Can't fetch store details for store id = ${params.storeId}, location is null")
            return@withContext GetStoreDetailsResult.Error
        }
        val result = storeDetailsRepository.getStoreDetails(params.storeId, location.latitude, location.longitude)
        when (result) {
            is ApiResult.Failure -> GetStoreDetailsResult.Error
            is ApiResult.Success -> {
                val storeDetails = result.success
                // A store with no location gets a null distance, and copy then overwrites whatever
                // distance the repository returned with that null.
                val distance = storeDetails.location?.let {
                    // The device coordinates come first here, and each pair is given longitude
                    // before latitude.
                    geolocationManager.calculateDistanceFromCurrentLocationAsString(
                        location.longitude,
                        location.latitude,
                        it.longitude,
                        it.latitude
                    )
                }
                GetStoreDetailsResult.Success(
                    storeDetails = storeDetails.copy(
                        distance = distance
                    )
                )
            }
        }
    }
}
