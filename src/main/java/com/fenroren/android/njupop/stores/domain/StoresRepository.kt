/*
 * Suspend contract for fetching stores as pages wrapped in ApiResult; a first page comes from an
 * industry query or a company query near a position, and later pages come from passing the
 * previous next link onward.
 */
package com.fenroren.android.njupop.stores.domain

import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.stores.domain.model.Store

interface StoresRepository {

    /**
     * @param industryId 産業ID
     * @return
     * 第1ページ
     * 次ページが存在する場合、getNextStoresPage()で取得できる
     */
    suspend fun getStores(
        industryId: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<DomainDataWrapper<Store>>

    /**
     * Company-scoped counterpart of getStores; openStatus is nullable.
     */
    suspend fun getCompanyStores(
        companyId: String,
        openStatus: String?,
        latitude: Double,
        longitude: Double
    ): ApiResult<DomainDataWrapper<Store>>

    suspend fun getNextStoresPage(nextLink: String?): ApiResult<DomainDataWrapper<Store>>
}
