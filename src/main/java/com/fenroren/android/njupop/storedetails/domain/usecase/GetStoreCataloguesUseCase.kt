/*
 * Fetches a store's catalogues near the device. It first resolves the current coordinates, then
 * passes the store id, latitude and longitude to the repository and returns that result unchanged.
 */
package com.fenroren.android.njupop.storedetails.domain.usecase

import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.storedetails.domain.StoreDetailsRepository
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams

import io.github.aakira.napier.Napier

class GetStoreCataloguesUseCase(
    private val storeDetailsRepository: StoreDetailsRepository,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase
) : BaseSuspendUseCaseWithParams<GetStoreCataloguesUseCase.Params, ApiResult<DomainDataWrapper<Catalogue>>> {
    data class Params(val storeId: String)

    override suspend fun execute(
        params: Params
    ): ApiResult<DomainDataWrapper<Catalogue>> {
        /**
         * The coordinates are resolved first because the repository needs both of them; a null
         * here skips the request entirely.
         */
        val location = getLocationCoordinateUseCase.execute()
        return if (location != null) {
            storeDetailsRepository.getStoreCatalogues(
                params.storeId,
                location.latitude,
                location.longitude
            )
        } else {
            // Logs the store id and returns a Failure with an empty error list, which is all a
            // caller sees of the missing location.
            Napier.e(message = "Can't fetch store catalogues for store id = ${params.storeId}, location is null")
            ApiResult.Failure(errors = emptyList())
        }
    }
}
