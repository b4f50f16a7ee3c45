/*
 * Passes the search filter chips straight from FiltersRepository to callers through the
 * BaseUseCase execute contract, adding no logic of its own.
 */
package com.fenroren.android.njupop.filters.domain

import com.fenroren.android.njupop.filters.FilterChip
import com.fenroren.android.njupop.utils.BaseUseCase

class GetSearchFiltersUseCase(
    private val filtersRepository: FiltersRepository,
) : BaseUseCase<List<FilterChip>> {
    override fun execute(): List<FilterChip> {
        return filtersRepository.getFiltersForSearch()
    }
}
