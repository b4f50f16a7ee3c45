/*
 * Fetches store filter chips through the suspending repository call and returns the ApiResult as
 * it is, so the caller handles both success and failure.
 */
package com.fenroren.android.njupop.filters.domain.usecase

import com.fenroren.android.njupop.filters.domain.FiltersRepository
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.filters.FilterChip
import com.fenroren.android.njupop.utils.BaseSuspendUseCase

class GetStoreFiltersUseCase(
    private val filtersRepository: FiltersRepository,
) : BaseSuspendUseCase<ApiResult<List<FilterChip>>> {
    /**
     * Must be called from a coroutine because it suspends, and it neither reads nor writes the
     * settings cache.
     */
    override suspend fun execute(): ApiResult<List<FilterChip>> {
        return filtersRepository.getFiltersForStores()
    }
}
