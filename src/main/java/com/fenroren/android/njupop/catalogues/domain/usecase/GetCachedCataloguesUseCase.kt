/*
 * Returns the catalogues cache kept by the application settings repository, which
 * SetCachedCataloguesUseCase fills; the call is synchronous, not suspending.
 */
package com.fenroren.android.njupop.catalogues.domain.usecase

import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.utils.BaseUseCase

class GetCachedCataloguesUseCase constructor(
    private val applicationSettingsRepository: ApplicationSettingsRepository
) : BaseUseCase<List<Catalogue>> {

    override fun execute(): List<Catalogue> {
        return applicationSettingsRepository.getCataloguesCache()
    }
}
