/*
 * Replaces the stored list of stores in the application settings repository with the given list,
 * as the write side of the cached stores read.
 */
package com.fenroren.android.njupop.stores.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.stores.domain.model.Store
import com.fenroren.android.njupop.utils.BaseUseCaseWithParams

class SetCachedStoresUseCase(private val applicationSettingsRepository: ApplicationSettingsRepository) : BaseUseCaseWithParams<List<Store>, Unit> {
    override fun execute(params: List<Store>) {
        applicationSettingsRepository.setStoresCache(params)
    }
}
