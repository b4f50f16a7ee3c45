/*
 * Turns store-related API responses into domain results. Each method calls one ApiService endpoint
 * and passes a Failure through with its errors. On Success, it builds a lookup of the included
 * resources with getIdentifiableMap and the handler that fits the response shape, and each data
 * resource's asDomain uses that lookup. List results drop items whose conversion returns null, and
 * most of them are wrapped with the response's meta and links in a DomainDataWrapper. The only
 * state is the injected service, so the calls need no particular order.
 */
package com.fenroren.android.njupop.storedetails.data

import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.network.data.ApiService
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.network.utils.handleListApiResponseIncludeMap
import com.fenroren.android.njupop.network.utils.handleSimpleListApiResponseIncludeMap
import com.fenroren.android.njupop.network.utils.handleSingleApiResponseIncludeMap
import com.fenroren.android.njupop.offers.domain.model.Offer
import com.fenroren.android.njupop.storedetails.domain.StoreDetailsRepository
import com.fenroren.android.njupop.storedetails.domain.model.StoreCategory
import com.fenroren.android.njupop.storedetails.domain.model.StoreDetails
import com.fenroren.android.njupop.utils.getIdentifiableMap

class StoreDetailsRepositoryImpl constructor(
    private val apiService: ApiService
): StoreDetailsRepository {
    override suspend fun getStoreDetails(
        storeId: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<StoreDetails> {
        // Re-wraps the errors in a new Failure so the result matches this method's return type;
        // the other methods do the same.
        return when (val result = apiService.getStoreDetails(storeId, latitude, longitude)) {
            is ApiResult.Failure -> ApiResult.Failure(result.errors)
            is ApiResult.Success -> {
                // A single-resource response uses the single handler, and when included is absent
                // the null map goes straight to asDomain.
                val included = result.success.included?.getIdentifiableMap(::handleSingleApiResponseIncludeMap)
                val data = result.success.data

                val returnObject = data?.asDomain(included)
                // A missing data object or a null conversion becomes a Failure with an empty error
                // list, so callers never get a Success without details.
                returnObject?.let {
                    ApiResult.Success(it)
                } ?: ApiResult.Failure(listOf())
            }
        }
    }

    override suspend fun getStoreOffers(
        storeId: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<DomainDataWrapper<Offer>> {
        return when (val result = apiService.getStoreOffers(storeId, latitude, longitude)) {
            is ApiResult.Failure -> ApiResult.Failure(result.errors)
            is ApiResult.Success -> {
                // List responses use the list handler for their includes.
                val included = result.success.included?.getIdentifiableMap(::handleListApiResponseIncludeMap)
                // Falls back to an empty include map when none is present or it yields nothing
                val data = result.success.data?.mapNotNull { resource ->
                    included?.let { resource.asDomain(it) } ?: resource.asDomain(emptyMap())
                } ?: listOf()

                // The response's meta and links are kept beside the converted list, and no data at
                // all gives an empty list rather than a failure.
                val returnObject = DomainDataWrapper(result.success.meta, result.success.links, data)
                ApiResult.Success(returnObject)
            }
        }
    }

    override suspend fun getStoreCatalogues(
        storeId: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<DomainDataWrapper<Catalogue>> {
        return when (val result = apiService.getStoreCatalogues(storeId, latitude, longitude)) {
            is ApiResult.Failure -> ApiResult.Failure(result.errors)
            is ApiResult.Success -> {
                val included = result.success.included?.getIdentifiableMap(::handleListApiResponseIncludeMap)
                // Same conversion as getStoreOffers: missing includes fall back to an empty map,
                // null results are dropped, and absent data yields an empty list.
                val data = result.success.data?.mapNotNull { resource ->
                    included?.let { resource.asDomain(it) } ?: resource.asDomain(emptyMap())
                } ?: listOf()

                val returnObject = DomainDataWrapper(result.success.meta, result.success.links, data)
                ApiResult.Success(returnObject)
            }
        }
    }

    override suspend fun getStoreCategories(storeId: String): ApiResult<List<StoreCategory>> {
        return when (val result = apiService.getStoreCategories(storeId)) {
            is ApiResult.Failure -> ApiResult.Failure(result.errors)
            is ApiResult.Success -> {
                // Categories use the simple list handler and, unlike the other list methods, pass
                // a possibly null include map straight to asDomain.
                val included = result.success.included?.getIdentifiableMap(::handleSimpleListApiResponseIncludeMap)
                // Returns a bare list with no meta or links, and absent data gives an empty list.
                val returnObject = result.success.data?.mapNotNull { it.asDomain(included) } ?: emptyList()
                ApiResult.Success(returnObject)
            }
        }
    }

    override suspend fun getStoreContent(
        storeId: String,
        categoryId: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<DomainDataWrapper<Offer>> {
        // Also takes a category id, then converts the response exactly as getStoreOffers does.
        return when (val result = apiService.getStoreContent(storeId, categoryId, latitude, longitude)) {
            is ApiResult.Failure -> ApiResult.Failure(result.errors)
            is ApiResult.Success -> {
                val included = result.success.included?.getIdentifiableMap(::handleListApiResponseIncludeMap)
                val data = result.success.data?.mapNotNull { resource ->
                    included?.let { resource.asDomain(it) } ?: resource.asDomain(emptyMap())
                } ?: listOf()

                val returnObject = DomainDataWrapper(result.success.meta, result.success.links, data)
                ApiResult.Success(returnObject)
            }
        }
    }

}
