/*
 * Saves whether recommended notifications are enabled by handing Params.isEnabled to
 * ApplicationSettingsRepository. Unlike the network use cases, it stays on the caller's thread and
 * returns nothing.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.utils.BaseUseCaseWithParams

class SetIsRecommendedNotificationsEnabledUseCase(
    private val applicationSettingsRepository: ApplicationSettingsRepository
) : BaseUseCaseWithParams<SetIsRecommendedNotificationsEnabledUseCase.Params, Unit> {
    override fun execute(params: Params) {
        applicationSettingsRepository.setIsRecommendedNotificationsEnabled(params.isEnabled)
    }

    data class Params(val isEnabled: Boolean)
}
