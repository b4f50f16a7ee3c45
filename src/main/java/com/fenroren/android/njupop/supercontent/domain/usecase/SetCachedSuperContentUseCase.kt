/*
 * Stores the given super content list in the application settings repository as the cache that
 * GetCachedSuperContentUseCase later reads back.
 */
package com.fenroren.android.njupop.supercontent.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.supercontent.domain.model.SuperContent
import com.fenroren.android.njupop.utils.BaseUseCaseWithParams

class SetCachedSuperContentUseCase(
    private val applicationSettingsRepository: ApplicationSettingsRepository,
) : BaseUseCaseWithParams<List<SuperContent>, Unit> {
    override fun execute(params: List<SuperContent>) {
        applicationSettingsRepository.setSuperContentCache(params)
    }
}
