package com.fenroren.android.njupop.stores.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.stores.domain.model.Store
import com.fenroren.android.njupop.utils.BaseUseCase

class GetCachedStoresUseCase(private val applicationSettingsRepository: ApplicationSettingsRepository) : BaseUseCase<List<Store>> {
    /**
     * The return type allows null, so callers must handle a missing cache as well as an empty one.
     */
    override fun execute(): List<Store>? {
        return applicationSettingsRepository.storesCache
    }
}
