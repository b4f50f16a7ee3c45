/*
 * Reads the stored app theme type synchronously from ApplicationSettingsRepository and returns it
 * unchanged; SettingsViewModel uses it to seed its theme state.
 */
package com.fenroren.android.njupop.settings

import com.fenroren.android.njupop.data.AppThemeType
import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.utils.BaseUseCase

class GetAppThemeUseCase(
    private val applicationSettingsRepository: ApplicationSettingsRepository
) : BaseUseCase<AppThemeType> {

    override fun execute(): AppThemeType {
        return applicationSettingsRepository.getAppThemeType()
    }

}
