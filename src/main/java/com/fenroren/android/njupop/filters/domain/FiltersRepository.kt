/*
 * Declares the sources of filter chips: synchronous lists for search, catalogues and company
 * stores, plus one suspending store list wrapped in ApiResult.
 */
package com.fenroren.android.njupop.filters.domain

import com.fenroren.android.njupop.filters.CatalogueFilterChip
import com.fenroren.android.njupop.filters.FilterChip
import com.fenroren.android.njupop.network.utils.ApiResult

interface FiltersRepository {

    fun getFiltersForSearch(): List<FilterChip>

    fun getFiltersForCatalogues(): List<CatalogueFilterChip>

    fun getFiltersForCompanyStores(): List<FilterChip>

    /**
     * The only member that suspends and returns ApiResult, so callers must handle a failed
     * outcome.
     */
    suspend fun getFiltersForStores(): ApiResult<List<FilterChip>>
}
