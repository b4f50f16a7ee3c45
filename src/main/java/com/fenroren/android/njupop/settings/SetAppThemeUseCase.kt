/*
 * Saves a chosen app theme type through ApplicationSettingsRepository. It returns nothing, so
 * callers that show the theme must update their own state, as SettingsViewModel does after calling
 * it.
 */
package com.fenroren.android.njupop.settings

import com.fenroren.android.njupop.data.AppThemeType
import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.utils.BaseUseCaseWithParams

class SetAppThemeUseCase(
    private val applicationSettingsRepository: ApplicationSettingsRepository
) : BaseUseCaseWithParams<AppThemeType, Unit> {
    override fun execute(params: AppThemeType) {
        applicationSettingsRepository.setAppThemeType(params)
    }
}
