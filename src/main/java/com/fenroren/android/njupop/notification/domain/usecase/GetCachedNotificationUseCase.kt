/*
 * Returns the notification list cached in application settings. The read is synchronous, with no
 * network call and no dispatcher switch, so it runs on the caller's thread.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.notification.domain.model.Notification
import com.fenroren.android.njupop.utils.BaseUseCase

class GetCachedNotificationUseCase(
    private val applicationSettingsRepository: ApplicationSettingsRepository
) : BaseUseCase<List<Notification>> {
    override fun execute(): List<Notification> {
        return applicationSettingsRepository.getNotificationsCache()
    }
}
