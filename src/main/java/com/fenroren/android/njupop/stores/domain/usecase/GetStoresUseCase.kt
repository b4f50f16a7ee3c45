/*
 * Loads stores for one industry near the device. The location use case supplies a coordinate, and
 * only when one is present does the stores repository get called with the industry id, latitude
 * and longitude.
 */
package com.fenroren.android.njupop.stores.domain.usecase

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.stores.domain.StoresRepository
import com.fenroren.android.njupop.stores.domain.model.Store
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams
import io.github.aakira.napier.Napier

class GetStoresUseCase(
    private val storesRepository: StoresRepository,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase
) : BaseSuspendUseCaseWithParams<GetStoresUseCase.Params, ApiResult<DomainDataWrapper<Store>>> {
    override suspend fun execute(params: Params): ApiResult<DomainDataWrapper<Store>> {
        val coordinate = getLocationCoordinateUseCase.execute()

        return if (coordinate != null) {
            storesRepository.getStores(
                industryId = params.industryId,
                latitude = coordinate.latitude,
                longitude = coordinate.longitude
            )
        } else {
            // A missing coordinate ends the call here with a failure that holds no errors, and the
            // repository is not contacted.
            Napier.e("Can't fetch all stores, location is null")
            ApiResult.Failure(errors = emptyList())
        }
    }

    /**
     * Unlike the company variant, there is no open status filter, so only the industry id narrows
     * the request.
     */
    data class Params(val industryId: String)
}
