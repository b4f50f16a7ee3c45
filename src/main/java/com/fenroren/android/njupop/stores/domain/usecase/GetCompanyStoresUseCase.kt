/*
 * Loads stores for one company near the device's current location. It first asks the location use
 * case for a coordinate, and only then calls the stores repository with the company id, the
 * optional open status, and the coordinate's latitude and longitude.
 */
package com.fenroren.android.njupop.stores.domain.usecase

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.stores.domain.StoresRepository
import com.fenroren.android.njupop.stores.domain.model.Store
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams
import io.github.aakira.napier.Napier

class GetCompanyStoresUseCase(
    private val storesRepository: StoresRepository,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase
) : BaseSuspendUseCaseWithParams<GetCompanyStoresUseCase.Params, ApiResult<DomainDataWrapper<Store>>> {

    override suspend fun execute(params: Params): ApiResult<DomainDataWrapper<Store>> {
        val coordinate = getLocationCoordinateUseCase.execute()

        return if (coordinate != null) {
            storesRepository.getCompanyStores(
                companyId = params.companyId,
                openStatus = params.openStatus,
                latitude = coordinate.latitude,
                longitude = coordinate.longitude
            )
        } else {
            // Without a coordinate the repository is never called, and the failure carries an
            // empty error list, so callers get a failure with no error details.
            Napier.e("Can't fetch stores for company id = ${params.companyId}, location is null")
            ApiResult.Failure(errors = emptyList())
        }
    }

    data class Params(val companyId: String, val openStatus: String? = null)
}
