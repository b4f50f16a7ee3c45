/*
 * Loads the details of one catalogue for the device's current position. It first asks the location
 * use case for coordinates, then passes them with the catalogue id to the repository.
 */
package com.fenroren.android.njupop.cataloguedetails.domain.usecase

import com.fenroren.android.njupop.cataloguedetails.domain.CatalogueDetailsRepository
import com.fenroren.android.njupop.cataloguedetails.domain.model.CatalogueDetails
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams

import io.github.aakira.napier.Napier

class GetCatalogueDetailsUseCase(
    private val catalogueDetailsRepository: CatalogueDetailsRepository,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase
) : BaseSuspendUseCaseWithParams<GetCatalogueDetailsUseCase.Params, ApiResult<CatalogueDetails>> {

    override suspend fun execute(params: Params): ApiResult<CatalogueDetails> {
        // A null location skips the repository call entirely and falls through to the run block.
        return getLocationCoordinateUseCase.execute()?.let { location ->
            catalogueDetailsRepository.getCatalogueDetails(
                catalogueId = params.catalogueId,
                latitude = location.latitude,
                longitude = location.longitude
            )
        } ?: run {
            Napier.e("Can't fetch catalogue details, location is null")
            // The failure carries no error entries, so callers see a failure without any reason
            // attached.
            ApiResult.Failure(emptyList())
        }
    }

    data class Params(
        val catalogueId: String
    )
}
