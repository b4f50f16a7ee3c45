/*
 * Runs a search for a term near the device's current location. It first asks
 * GetLocationCoordinateUseCase for a coordinate, then passes the term and that coordinate's
 * latitude and longitude to SearchRepository and returns its result.
 */
package com.fenroren.android.njupop.search.searchresult.domain.usecase

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.search.searchresult.domain.SearchRepository
import com.fenroren.android.njupop.search.searchresult.domain.model.SearchResult
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams

import io.github.aakira.napier.Napier

class GetSearchResultsUseCase(
    private val searchRepository: SearchRepository,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
) : BaseSuspendUseCaseWithParams<GetSearchResultsUseCase.Params, ApiResult<DomainDataWrapper<SearchResult>>> {
    data class Params(
        val term: String,
    )

    override suspend fun execute(params: Params): ApiResult<DomainDataWrapper<SearchResult>> {
        /**
         * The return inside let means the repository is queried only when a coordinate exists.
         */
        getLocationCoordinateUseCase.execute()?.let { coordinate ->
            return searchRepository.getSearchResults(
                term = params.term,
                latitude = coordinate.latitude,
                longitude = coordinate.longitude
            )
        }

        /**
         * With no coordinate, the use case logs an error and reports a Failure with an empty list
         * instead of searching, so callers get a result value rather than an exception.
         */
        Napier.e("Can't fetch search results, location is null")
        return ApiResult.Failure(emptyList())
    }
}
