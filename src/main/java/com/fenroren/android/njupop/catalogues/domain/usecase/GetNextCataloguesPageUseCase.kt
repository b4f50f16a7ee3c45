/*
 * Fetches the next page of catalogues by passing the next link from an earlier result straight to
 * the repository, with no location lookup.
 */
package com.fenroren.android.njupop.catalogues.domain.usecase

import com.fenroren.android.njupop.catalogues.domain.CataloguesRepository
import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams

class GetNextCataloguesPageUseCase constructor(
    private val cataloguesRepository: CataloguesRepository
) : BaseSuspendUseCaseWithParams<GetNextCataloguesPageUseCase.Params, ApiResult<DomainDataWrapper<Catalogue>>> {

    override suspend fun execute(params: Params): ApiResult<DomainDataWrapper<Catalogue>> {
        return cataloguesRepository.getNextCataloguesPage(params.nextLink)
    }

    /**
     * nextLink is nullable and is forwarded unchanged, so the repository decides what a null link
     * means.
     */
    data class Params(val nextLink: String?)
}
