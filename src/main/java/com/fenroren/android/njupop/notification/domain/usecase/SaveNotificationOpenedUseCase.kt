/*
 * Marks a notification as opened and returns the list to display. The mapped notification is added
 * to the opened set kept in ApplicationSettingsRepository. The given list is then deduplicated
 * through toSet, mapped and returned as a list.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.notification.NotificationMapper
import com.fenroren.android.njupop.notification.domain.model.Notification
import com.fenroren.android.njupop.utils.BaseUseCaseWithParams

class SaveNotificationOpenedUseCase(
    private val applicationSettingsRepository: ApplicationSettingsRepository,
    private val notificationMapper: NotificationMapper
) : BaseUseCaseWithParams<SaveNotificationOpenedUseCase.Params, List<Notification>> {
    override fun execute(params: Params): List<Notification> {
        val notification = notificationMapper.map(params.notification)
        // The stored set is read, copied, extended and written back. Adding a notification that is
        // already present leaves the set unchanged, and this write happens before the list below
        // is mapped.
        applicationSettingsRepository.setNotificationsOpened(
            applicationSettingsRepository.getNotificationsOpened().toMutableSet()
                .apply { add(notification) })
        return notificationMapper.map(params.notificationList.toSet()).toList()
    }

    data class Params(
        val notification: Notification,
        val notificationList: List<Notification>
    )
}
