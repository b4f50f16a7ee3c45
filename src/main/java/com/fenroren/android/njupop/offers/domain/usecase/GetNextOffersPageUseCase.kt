/*
 * Fetches the next page of offers by handing the stored continuation link straight to the
 * repository and returning its wrapped result unchanged.
 */
package com.fenroren.android.njupop.offers.domain.usecase

import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.offers.domain.OffersRepository
import com.fenroren.android.njupop.offers.domain.model.Offer
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams

class GetNextOffersPageUseCase(private val offersRepository: OffersRepository) :
    BaseSuspendUseCaseWithParams<
            GetNextOffersPageUseCase.Params,
            ApiResult<DomainDataWrapper<Offer>>
            > {

    override suspend fun execute(params: Params): ApiResult<DomainDataWrapper<Offer>> {
        return offersRepository.getNextOffersPage(params.nextLink)
    }

    /**
     * A null nextLink is passed through as is, so the repository decides what a missing link
     * means.
     */
    data class Params(val nextLink: String?)
}
