/*
 * Fetches a store's offers for the device's current position. It resolves the coordinates, passes
 * the store id, latitude and longitude to the repository, and returns that result as is.
 */
package com.fenroren.android.njupop.storedetails.domain.usecase

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.offers.domain.model.Offer
import com.fenroren.android.njupop.storedetails.domain.StoreDetailsRepository
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams

import io.github.aakira.napier.Napier

class GetStoreOffersUseCase(
    private val storeDetailsRepository: StoreDetailsRepository,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase
) : BaseSuspendUseCaseWithParams<GetStoreOffersUseCase.Params, ApiResult<DomainDataWrapper<Offer>>> {

    data class Params(val storeId: String)

    override suspend fun execute(params: Params): ApiResult<DomainDataWrapper<Offer>> {
        /**
         * Nothing is cached here, so each execute calls the location use case again.
         */
        val location = getLocationCoordinateUseCase.execute()
        return if (location != null) {
            storeDetailsRepository.getStoreOffers(
                params.storeId,
                location.latitude,
                location.longitude
            )
        } else {
            // When the location is missing, no request is sent. The caller gets a Failure with an
            // empty error list, and only the log names the store id.
            Napier.e(message = "Can't fetch store offers for store id = ${params.storeId}, location is null")
            ApiResult.Failure(errors = emptyList())
        }
    }
}
