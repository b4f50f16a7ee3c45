/*
 * Returns the stored catalogue-and-article notification preference from application settings,
 * synchronously. GetAreNotificationsEnabledUseCase combines this value with the app-level
 * notification check.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.utils.BaseUseCase

class GetIsCatalogueAndArticleNotificationsEnabledUseCase(private val applicationSettingsRepository: ApplicationSettingsRepository) :
    BaseUseCase<Boolean> {
    override fun execute(): Boolean {
        return applicationSettingsRepository.getIsCatalogueAndArticleNotificationEnabled()
    }

}
