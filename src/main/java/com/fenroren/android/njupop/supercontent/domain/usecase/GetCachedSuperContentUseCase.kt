/*
 * Reads the super content list back from the application settings repository, with no network or
 * location lookup, as the cache that SetCachedSuperContentUseCase writes.
 */
package com.fenroren.android.njupop.supercontent.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.supercontent.domain.model.SuperContent
import com.fenroren.android.njupop.utils.BaseUseCase

class GetCachedSuperContentUseCase(
    private val applicationSettingsRepository: ApplicationSettingsRepository,
) : BaseUseCase<List<SuperContent>> {
    override fun execute(): List<SuperContent> {
        return applicationSettingsRepository.getSuperContentCache()
    }
}
