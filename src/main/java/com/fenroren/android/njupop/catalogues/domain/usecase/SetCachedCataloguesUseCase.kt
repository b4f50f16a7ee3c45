/*
 * Replaces the catalogues cache in the application settings repository with the given list, which
 * GetCachedCataloguesUseCase reads back; the call is synchronous and returns nothing.
 */
package com.fenroren.android.njupop.catalogues.domain.usecase

import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.utils.BaseUseCaseWithParams

class SetCachedCataloguesUseCase constructor(
    private val applicationSettingsRepository: ApplicationSettingsRepository
) : BaseUseCaseWithParams<List<Catalogue>, Unit> {

    override fun execute(params: List<Catalogue>) {
        applicationSettingsRepository.setCataloguesCache(params)
    }
}
