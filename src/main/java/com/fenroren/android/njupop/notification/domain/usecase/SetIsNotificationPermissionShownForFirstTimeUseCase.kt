/*
 * Stores the bare Boolean parameter through setIsNotificationPermissionShownForFirstTime in
 * ApplicationSettingsRepository, without a Params wrapper or dispatcher switch.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.utils.BaseUseCaseWithParams

class SetIsNotificationPermissionShownForFirstTimeUseCase(
    private val applicationSettingsRepository: ApplicationSettingsRepository
) : BaseUseCaseWithParams<Boolean, Unit> {
    override fun execute(params: Boolean) {
        applicationSettingsRepository.setIsNotificationPermissionShownForFirstTime(params)
    }
}
