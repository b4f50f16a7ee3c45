/*
 * Reads the store filter chips held by ApplicationSettingsRepository, giving a local list with no
 * network call; it pairs with SetCachedStoreFiltersUseCase, which calls setStoreFiltersCache.
 */
package com.fenroren.android.njupop.filters.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.filters.FilterChip
import com.fenroren.android.njupop.utils.BaseUseCase

class GetCachedStoreFiltersUseCase(
    private val applicationSettingsRepository: ApplicationSettingsRepository,
) : BaseUseCase<List<FilterChip>> {
    override fun execute(): List<FilterChip> {
        return applicationSettingsRepository.getStoreFiltersCache()
    }
}
