/*
 * Builds the filter chip lists for the catalogue, search, company-stores and store screens, taking
 * every chip title from Translations and marking the first chip of each list as selected. Three
 * lists are fixed in code. The store list comes from the API: the industries response is mapped to
 * chips, with included resources looked up by identifier. On success a synthetic "All" chip is put
 * in front of them, and failures are passed through unchanged.
 */
package com.fenroren.android.njupop.filters.data

import com.fenroren.android.njupop.filters.CatalogueFilterChip
import com.fenroren.android.njupop.filters.FilterChip
import com.fenroren.android.njupop.filters.domain.FiltersRepository
import com.fenroren.android.njupop.network.data.ApiService
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import com.fenroren.android.njupop.utils.getIdentifiableMap

class FiltersRepositoryImpl(private val apiService: ApiService) : FiltersRepository {

    /**
     * Returns supported FilterChips for Catalogues Screen
     */
    override fun getFiltersForCatalogues(): List<CatalogueFilterChip> {
        return listOf(
            CatalogueFilterChip.SupperOffer(
                title = Translations.getValue(TranslationsKey.RECOMMENDED),
                isSelected = true
            ),
            CatalogueFilterChip.AllCatalogues(
                title = Translations.getValue(TranslationsKey.ALL_CATALOGUES),
            )
        )
    }

    /**
     * Returns supported FilterChips for Search Screen
     */
    override fun getFiltersForSearch(): List<FilterChip> {
        return listOf(
            FilterChip(
                title = Translations.getValue(TranslationsKey.ALL),
                isSelected = true
            ),
            FilterChip(
                title = Translations.getValue(TranslationsKey.CATALOGUES),
            ),
            FilterChip(
                title = Translations.getValue(TranslationsKey.ARTICLES),
            ),
            FilterChip(
                title = Translations.getValue(TranslationsKey.STORES),
            ),
        )
    }

    /**
     * Returns supported FilterChips for Stores Company Screen
     */
    override fun getFiltersForCompanyStores(): List<FilterChip> {
        // Here the all-stores chip has a null id, unlike the store-industry list, whose "All" chip
        // uses FILTER_ALL_STORES_ID.
        return listOf(
            FilterChip(
                title = Translations.getValue(TranslationsKey.ALL_STORES),
                isSelected = true,
                id = null
            ),
            FilterChip(
                title = Translations.getValue(TranslationsKey.OPEN_NOW),
                id = "1"
            ),
        )
    }

    /**
     * Returns supported FilterChips for Stores Catalogue
     */
    override suspend fun getFiltersForStores(): ApiResult<List<FilterChip>> {
        // A Failure is rebuilt with the same errors because the API result and this result have
        // different success types.
        val filtersResult: ApiResult<List<FilterChip>> =
            when (val result = apiService.getStoreIndustries()) {
                is ApiResult.Failure -> ApiResult.Failure(result.errors)
                is ApiResult.Success -> {
                    val response = result.success
                    // Included resources keyed for lookup while mapping the data items
                    val includedIds =
                        response.included?.getIdentifiableMap { it.identifier }
                    // Items whose asDomain returns null are dropped, and a null data list becomes
                    // empty. If included is null, asDomain receives a null map.
                    val industries =
                        response.data?.mapNotNull { it.asDomain(includedIds) } ?: emptyList()
                    ApiResult.Success(industries)
                }
            }
        // On success the "All" chip is put first and preselected, so three mapped industries give
        // four chips. A Failure carries no chips, not even "All".
        return when (filtersResult) {
            is ApiResult.Failure -> filtersResult
            is ApiResult.Success -> ApiResult.Success(
                listOf(
                    FilterChip(
                        title = Translations.getValue(TranslationsKey.ALL),
                        isSelected = true,
                        id = FILTER_ALL_STORES_ID
                    )
                ) + filtersResult.success
            )
        }
    }

    companion object {
        /**
         * Id of the prepended "All" chip in the store-industry list.
         */
        private const val FILTER_ALL_STORES_ID = "0"
    }
}
