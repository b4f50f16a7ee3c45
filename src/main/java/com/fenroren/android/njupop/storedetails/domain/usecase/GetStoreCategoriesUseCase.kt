/*
 * Forwards a store id to the repository and returns its category list result unchanged. Unlike the
 * other store use cases, it needs no location and does no logging of its own.
 */
package com.fenroren.android.njupop.storedetails.domain.usecase

import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.storedetails.domain.StoreDetailsRepository
import com.fenroren.android.njupop.storedetails.domain.model.StoreCategory
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams

class GetStoreCategoriesUseCase(
    private val storeDetailsRepository: StoreDetailsRepository
) : BaseSuspendUseCaseWithParams<GetStoreCategoriesUseCase.Params, ApiResult<List<StoreCategory>>> {
    data class Params(val storeId: String)

    override suspend fun execute(params: Params): ApiResult<List<StoreCategory>> {
        return storeDetailsRepository.getStoreCategories(params.storeId)
    }
}
