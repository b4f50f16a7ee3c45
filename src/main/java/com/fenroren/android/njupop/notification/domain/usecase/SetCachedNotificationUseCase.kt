/*
 * Stores the given notification list as the notification cache through
 * ApplicationSettingsRepository, passing it on unchanged, including when it is empty.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.notification.domain.model.Notification
import com.fenroren.android.njupop.utils.BaseUseCaseWithParams

class SetCachedNotificationUseCase(
    private val applicationSettingsRepository: ApplicationSettingsRepository
) : BaseUseCaseWithParams<List<Notification>, Unit> {
    override fun execute(params: List<Notification>) {
        applicationSettingsRepository.setNotificationsCache(params)
    }
}
