/*
 * Declares the search data source: a first-page query from a term plus coordinates, and a
 * follow-up query from a next-page link.
 */
package com.fenroren.android.njupop.search.searchresult.domain

import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.search.searchresult.domain.model.SearchResult

interface SearchRepository {
    suspend fun getSearchResults(term: String, latitude: Double, longitude: Double):
            ApiResult<DomainDataWrapper<SearchResult>>

    suspend fun getNextSearchResulPage(nextLink: String?): ApiResult<DomainDataWrapper<SearchResult>>
}
