/*
 * Writes a list of store filter chips into ApplicationSettingsRepository so that
 * GetCachedStoreFiltersUseCase can read it later without a network call; it returns Unit.
 */
package com.fenroren.android.njupop.filters.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.filters.FilterChip
import com.fenroren.android.njupop.utils.BaseUseCaseWithParams

class SetCachedStoreFiltersUseCase(
    private val applicationSettingsRepository: ApplicationSettingsRepository,
) : BaseUseCaseWithParams<List<FilterChip>, Unit> {
    override fun execute(params: List<FilterChip>) {
        applicationSettingsRepository.setStoreFiltersCache(params)
    }
}
