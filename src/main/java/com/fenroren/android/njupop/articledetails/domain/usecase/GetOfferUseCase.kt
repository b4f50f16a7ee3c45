/*
 * Loads a single offer by id together with the caller's coordinates. It follows the same steps as
 * the related-offers lookup, but Success carries the offer directly instead of a wrapper.
 */
package com.fenroren.android.njupop.articledetails.domain.usecase

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.offers.domain.OffersRepository
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetOfferUseCase(
    private val offersRepository: OffersRepository,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase
) : BaseSuspendUseCaseWithParams<GetOfferUseCase.Params, GetOfferResult> {

    data class Params(val id: String)

    override suspend fun execute(params: Params): GetOfferResult = withContext(Dispatchers.IO) {
        /**
         * Without coordinates no request is sent, and the call returns Error at once.
         */
        val privateCoordinates = getLocationCoordinateUseCase.execute() ?: return@withContext GetOfferResult.Error
        /**
         * A null repository reply and an ApiResult.Failure both become Error; only Success passes
         * its payload on to the caller.
         */
        when (val result = offersRepository.getOffer(
            id = params.id,
            latitude = privateCoordinates.latitude,
            longitude = privateCoordinates.longitude
        ) ?: return@withContext GetOfferResult.Error) {
            is ApiResult.Failure -> GetOfferResult.Error
            is ApiResult.Success -> GetOfferResult.Success(result.success)
        }
    }
}
