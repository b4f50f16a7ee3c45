/*
 * Fetches a further page of stores by passing a link string straight to the stores repository and
 * returning its result as is.
 */
package com.fenroren.android.njupop.stores.domain.usecase

import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.stores.domain.StoresRepository
import com.fenroren.android.njupop.stores.domain.model.Store
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams

class GetNextStoresPageUseCase(private val storesRepository: StoresRepository) : BaseSuspendUseCaseWithParams<GetNextStoresPageUseCase.Params, ApiResult<DomainDataWrapper<Store>>> {
    override suspend fun execute(params: Params): ApiResult<DomainDataWrapper<Store>> =
        storesRepository.getNextStoresPage(params.nextLink)

    /**
     * nextLink is nullable and is passed on without any check here, and this call needs no
     * location.
     */
    data class Params(val nextLink: String?)
}
