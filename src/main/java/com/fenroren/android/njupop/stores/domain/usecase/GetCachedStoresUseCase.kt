/*
 * Reads the stored list of stores from the application settings repository and returns it
 * unchanged, with no network call and no location lookup.
 */
package com.fenroren.android.njupop.stores.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.stores.domain.model.Store
import com.fenroren.android.njupop.utils.BaseUseCase

class GetCachedStoresUseCase(private val applicationSettingsRepository: ApplicationSettingsRepository) : BaseUseCase<List<Store>> {
    override fun execute(): List<Store> {
        return applicationSettingsRepository.getStoresCache()
    }
}
