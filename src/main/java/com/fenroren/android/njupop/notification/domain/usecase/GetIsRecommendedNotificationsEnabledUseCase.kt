/*
 * Returns the recommended-notifications preference stored in application settings. The read
 * happens synchronously on the caller's thread, with no dispatcher switch.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.utils.BaseUseCase

class GetIsRecommendedNotificationsEnabledUseCase(private val applicationSettingsRepository: ApplicationSettingsRepository) :
    BaseUseCase<Boolean> {
    override fun execute(): Boolean {
        return applicationSettingsRepository.getIsRecommendedNotificationsEnabled()
    }

}
