/*
 * Fetches offers related to a given offer id. It first reads the device coordinates, then queries
 * the repository with them on the IO dispatcher. A missing location, a null response and an API
 * failure all collapse into the same Error result.
 */
package com.fenroren.android.njupop.articledetails.domain.usecase

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.offers.domain.OffersRepository
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetOfferRelatedUseCase(
    private val offersRepository: OffersRepository,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase
) : BaseSuspendUseCaseWithParams<GetOfferRelatedUseCase.Params, GetOfferRelatedResult> {
    data class Params(val id: String)

    override suspend fun execute(params: Params): GetOfferRelatedResult =
        withContext(Dispatchers.IO) {
            /**
             * A null location ends the call early with Error, so no repository request is made
             * without coordinates.
             */
            val privateCoordinates = getLocationCoordinateUseCase.execute() ?: return@withContext GetOfferRelatedResult.Error
            /**
             * The repository reply can be null as well as an ApiResult.Failure, and both map to
             * Error, so callers cannot tell them apart.
             */
            when (val result = offersRepository.getOfferRelated(
                id = params.id,
                latitude = privateCoordinates.latitude,
                longitude = privateCoordinates.longitude
            ) ?: return@withContext GetOfferRelatedResult.Error) {
                is ApiResult.Failure -> GetOfferRelatedResult.Error
                is ApiResult.Success -> GetOfferRelatedResult.Success(result.success)
            }
        }
}
