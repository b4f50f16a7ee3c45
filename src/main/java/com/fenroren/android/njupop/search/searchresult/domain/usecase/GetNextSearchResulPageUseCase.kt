/*
 * Fetches a further page of search results by passing the caller's next-page link straight to
 * SearchRepository, with no checks and no change to the result.
 */
package com.fenroren.android.njupop.search.searchresult.domain.usecase

import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.search.searchresult.domain.SearchRepository
import com.fenroren.android.njupop.search.searchresult.domain.model.SearchResult
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams

class GetNextSearchResulPageUseCase(
    private val repository: SearchRepository,
) : BaseSuspendUseCaseWithParams<GetNextSearchResulPageUseCase.Params, ApiResult<DomainDataWrapper<SearchResult>>> {
    override suspend fun execute(params: Params): ApiResult<DomainDataWrapper<SearchResult>> {
        // The link may be null; it is forwarded as is, so what happens then depends on the
        // repository implementation.
        return repository.getNextSearchResulPage(params.nextLink)
    }

    data class Params(
        val nextLink: String?,
    )
}
