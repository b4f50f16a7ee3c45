/*
 * Turns search responses from ApiService into domain search results, both for a new search term
 * and for a following page. Each method makes one ApiService call. On success it builds a lookup
 * of the response's included resources and passes it to each data resource's asDomain. It then
 * wraps the converted items together with the response's meta and links. A failure passes its
 * errors through unchanged. The two methods share the same conversion steps and differ only in
 * which ApiService call supplies the response.
 */
package com.fenroren.android.njupop.search.searchresult.data

import com.fenroren.android.njupop.network.data.ApiService
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.search.searchresult.domain.SearchRepository
import com.fenroren.android.njupop.search.searchresult.domain.model.SearchResult
import com.fenroren.android.njupop.utils.getIdentifiableMap

/**
 * Holds no state other than the injected ApiService, so each call works only on its own response.
 */
class SearchRepositoryImpl(private val apiService: ApiService) : SearchRepository {
    /**
     * The term and coordinates are passed to ApiService exactly as given, without checks.
     */
    override suspend fun getSearchResults(
        term: String,
        latitude: Double,
        longitude: Double,
    ): ApiResult<DomainDataWrapper<SearchResult>> {
        return when (val result = apiService.getOffersAndCatalogues(term, latitude, longitude)) {
            is ApiResult.Success -> {
                // Included resources keyed by their identity, for resolving relationships
                val responseIncluded = result.success.included?.getIdentifiableMap { included ->
                    included.identifier
                }
                // Example: if a response has three data resources and one still converts to null
                // with the empty map, the wrapper holds two results.
                ApiResult.Success(
                    DomainDataWrapper(
                        meta = result.success.meta,
                        links = result.success.links,
                        data = result.success.data?.mapNotNull { jsonApiResource ->
                            responseIncluded?.let {
                                // Keys join type and id, so equal ids of different types stay
                                // apart. If this yields null, conversion is tried again with an
                                // empty map. Results that are still null are dropped, and missing
                                // data becomes an empty list.
                                jsonApiResource.asDomain(it)
                            } ?: jsonApiResource.asDomain(emptyMap())
                        }.orEmpty(),
                    ),
                )
            }
            is ApiResult.Failure -> ApiResult.Failure(result.errors)
        }
    }

    /**
     * The next link is handed straight to ApiService, null included, without any check here.
     */
    override suspend fun getNextSearchResulPage(nextLink: String?): ApiResult<DomainDataWrapper<SearchResult>> {
        return when (val result = apiService.getNextSearchResulPage(nextLink)) {
            is ApiResult.Success -> {
                // Included resources keyed by their identity, for resolving relationships
                val responseIncluded = result.success.included?.getIdentifiableMap { included ->
                    included.identifier
                }
                // Meta and links come from this page's response, so any link to the following page
                // comes from here as well.
                ApiResult.Success(
                    DomainDataWrapper(
                        meta = result.success.meta,
                        links = result.success.links,
                        data = result.success.data?.mapNotNull { jsonApiResource ->
                            responseIncluded?.let {
                                jsonApiResource.asDomain(it)
                            } ?: jsonApiResource.asDomain(emptyMap())
                        }.orEmpty(),
                    ),
                )
            }
            is ApiResult.Failure -> ApiResult.Failure(result.errors)
        }
    }
}
