/*
 * Fetches store lists through ApiService and turns each raw JSON response into a domain result of
 * Store items. All three methods take the same path. On Success they index the included resources,
 * map each data item with asDomain, and wrap meta, links and the stores in a DomainDataWrapper. On
 * Failure they pass the errors on unchanged.
 */
package com.fenroren.android.njupop.stores.data

import com.fenroren.android.njupop.network.data.ApiService
import com.fenroren.android.njupop.network.json.JsonApiResource
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.ApiResult.Failure
import com.fenroren.android.njupop.network.utils.ApiResult.Success
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.stores.domain.StoresRepository
import com.fenroren.android.njupop.stores.domain.model.Store
import com.fenroren.android.njupop.utils.getIdentifiableMap

/**
 * Holds no state besides the injected service, so calls are independent of each other.
 */
class StoresRepositoryImpl(private val apiService: ApiService) : StoresRepository {

    override suspend fun getStores(
        industryId: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<DomainDataWrapper<Store>> {
        return when (val response = apiService.getStores(industryId, latitude, longitude)) {
            is Success -> {
                // Included resources are indexed by identifier once per response so each store's asDomain
                // can look up its related records; null when the response has no included section.
                val included = response.success.included?.getIdentifiableMap { it.identifier }
                Success(
                    DomainDataWrapper(
                        response.success.meta,
                        response.success.links,
                        response.success.data?.mapNotNull {
                            // With no included section, an empty map is passed so stores still
                            // convert, just without related records; mapNotNull drops any item
                            // whose asDomain returns null.
                            included?.let { inc -> it.asDomain(inc) } ?: run { it.asDomain(mapOf()) }
                        } ?: emptyList()
                    )
                )
            }
            is Failure -> {
                // A new Failure is built rather than returning response, because the response is
                // typed for the JSON resource and not for DomainDataWrapper<Store>.
                Failure(response.errors)
            }
        }
    }

    /**
     * The nullable nextLink is handed to the service as is; paging metadata for further calls
     * comes back in links.
     */
    override suspend fun getNextStoresPage(nextLink: String?): ApiResult<DomainDataWrapper<Store>> {
        return when (val response = apiService.getNextStoresPage(nextLink)) {
            is Success -> {
                val included = response.success.included?.getIdentifiableMap { it.identifier }
                Success(DomainDataWrapper(
                    response.success.meta,
                    response.success.links,
                    response.success.data?.mapNotNull {
                        // A missing data array yields an empty list, not a Failure.
                        included?.let { inc -> it.asDomain(inc) } ?: it.asDomain(mapOf())
                    } ?: emptyList()
                ))
            }
            is Failure -> {
                Failure(response.errors)
            }
        }
    }

    /**
     * The optional openStatus and the coordinates go straight to the service; converting the
     * result works the same as in getStores.
     */
    override suspend fun getCompanyStores(companyId: String, openStatus: String?, latitude: Double, longitude: Double): ApiResult<DomainDataWrapper<Store>> {
        return when (val response = apiService.getCompanyStores(companyId, openStatus, latitude, longitude)) {
            is Success -> {
                val included = response.success.included?.getIdentifiableMap { it.identifier }
                Success(DomainDataWrapper(
                    response.success.meta,
                    response.success.links,
                    response.success.data?.mapNotNull {
                        included?.let { inc -> it.asDomain(inc) } ?: it.asDomain(mapOf())
                    } ?: emptyList()
                ))
            }
            is Failure -> {
                Failure(response.errors)
            }
        }
    }

}
