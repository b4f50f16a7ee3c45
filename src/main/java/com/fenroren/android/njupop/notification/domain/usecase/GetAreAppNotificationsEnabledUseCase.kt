/*
 * Asks the notification repository whether the app may show notifications. The read runs on the IO
 * dispatcher, so suspend callers on the main thread are not blocked while it runs.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.notification.domain.NotificationRepository
import com.fenroren.android.njupop.utils.BaseSuspendUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAreAppNotificationsEnabledUseCase(
    private val notificationRepository: NotificationRepository,
) : BaseSuspendUseCase<Boolean> {
    override suspend fun execute(): Boolean = withContext(Dispatchers.IO) {
        notificationRepository.areNotificationsEnabled()
    }
}
