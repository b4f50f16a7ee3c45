/*
 * Hands back the company-store filter chips from FiltersRepository synchronously, with no cache
 * and no ApiResult wrapping, unlike the store filters fetched by GetStoreFiltersUseCase.
 */
package com.fenroren.android.njupop.filters.domain.usecase

import com.fenroren.android.njupop.filters.FilterChip
import com.fenroren.android.njupop.filters.domain.FiltersRepository
import com.fenroren.android.njupop.utils.BaseUseCase

class GetCompanyStoresFiltersUseCase(
    private val filtersRepository: FiltersRepository,
) : BaseUseCase<List<FilterChip>> {
    override fun execute(): List<FilterChip> {
        return filtersRepository.getFiltersForCompanyStores()
    }
}
