/*
 * Saves whether catalogue and article notifications are enabled by passing Params.isEnabled to
 * ApplicationSettingsRepository on the caller's thread, with no dispatcher switch.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.utils.BaseUseCaseWithParams

class SetIsCatalogueAndArticleNotificationsEnabledUseCase(
    private val applicationSettingsRepository: ApplicationSettingsRepository
) : BaseUseCaseWithParams<SetIsCatalogueAndArticleNotificationsEnabledUseCase.Params, Unit> {
    override fun execute(params: Params) {
        applicationSettingsRepository.setIsCatalogueAndArticleNotificationEnabled(params.isEnabled)
    }

    data class Params(val isEnabled: Boolean)
}
