/*
 * Returns the stored flag for whether the notification permission was shown for the first time.
 * Reading it does not change the flag.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.utils.BaseUseCase

class GetIsNotificationPermissionShownForFirstTimeUseCase(private val applicationSettingsRepository: ApplicationSettingsRepository) :
    BaseUseCase<Boolean> {
    override fun execute(): Boolean {
        return applicationSettingsRepository.getIsNotificationPermissionShownForFirstTime()
    }
}
