/*
 * Returns the catalogue filter chips from FiltersRepository unchanged; unlike the other filter use
 * cases, its items are CatalogueFilterChip rather than FilterChip.
 */
package com.fenroren.android.njupop.filters.domain.usecase

import com.fenroren.android.njupop.filters.CatalogueFilterChip
import com.fenroren.android.njupop.filters.domain.FiltersRepository
import com.fenroren.android.njupop.utils.BaseUseCase

class GetCatalogueFiltersUseCase(
    private val filtersRepository: FiltersRepository,
) : BaseUseCase<List<CatalogueFilterChip>> {
    override fun execute(): List<CatalogueFilterChip> {
        return filtersRepository.getFiltersForCatalogues()
    }
}
