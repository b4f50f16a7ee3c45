/*
 * Loads the catalogues near the device. It first asks the location use case for a coordinate, then
 * passes that latitude and longitude to the catalogues repository. With no location it logs an
 * error and returns a failure without calling the repository.
 */
package com.fenroren.android.njupop.catalogues.domain.usecase

import com.fenroren.android.njupop.catalogues.domain.CataloguesRepository
import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.utils.BaseSuspendUseCase

import io.github.aakira.napier.Napier

class GetAllCataloguesUseCase constructor(
    private val cataloguesRepository: CataloguesRepository,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase
) : BaseSuspendUseCase<ApiResult<DomainDataWrapper<Catalogue>>> {
    override suspend fun execute(): ApiResult<DomainDataWrapper<Catalogue>> {
        val location = getLocationCoordinateUseCase.execute()

        return if (location != null) {
            cataloguesRepository.getAllCatalogues(location.latitude, location.longitude)
        } else {
            Napier.e("Can't fetch all catalogues, location is null")
            // The failure is built with an empty list, so callers get no error details to show.
            ApiResult.Failure(listOf())
        }
    }
}
