/*
 * Fetches offer content for one category of a store, for the device's current position.
 * Coordinates are resolved first, then the store id, category id, latitude and longitude go to the
 * repository, whose result is returned unchanged.
 */
package com.fenroren.android.njupop.storedetails.domain.usecase

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.offers.domain.model.Offer
import com.fenroren.android.njupop.storedetails.domain.StoreDetailsRepository
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams

import io.github.aakira.napier.Napier

class GetStoreContentUseCase(
    private val storeDetailsRepository: StoreDetailsRepository,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase
) : BaseSuspendUseCaseWithParams<GetStoreContentUseCase.Params, ApiResult<DomainDataWrapper<Offer>>> {

    data class Params(val storeId: String, val categoryId: String)

    override suspend fun execute(params: Params): ApiResult<DomainDataWrapper<Offer>> {
        val location = getLocationCoordinateUseCase.execute()
        return if (location != null) {
            storeDetailsRepository.getStoreContent(
                params.storeId,
                params.categoryId,
                location.latitude,
                location.longitude
            )
        } else {
            // With no location the repository is never called. The store id is logged but the
            // category id is not, and a Failure with an empty error list is returned.
            Napier.e(message = "Can't fetch store content for store id = ${params.storeId}, location is null")
            ApiResult.Failure(errors = emptyList())
        }
    }
}
