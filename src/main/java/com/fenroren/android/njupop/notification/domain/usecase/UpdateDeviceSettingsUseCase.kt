/*
 * Sends device settings through the notification repository on the IO dispatcher and turns its
 * ApiResult into a use-case result, where success keeps the returned payload and every failure
 * becomes one Failed value with the error details dropped.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.notification.domain.NotificationRepository
import com.fenroren.android.njupop.notification.domain.model.DeviceSettings
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateDeviceSettingsUseCase(
    private val notificationRepository: NotificationRepository
): BaseSuspendUseCaseWithParams<DeviceSettings, UpdateDeviceSettingsResult> {
    /**
     * withContext moves the repository call onto Dispatchers.IO, so callers can await it from the
     * main thread.
     */
    override suspend fun execute(params: DeviceSettings): UpdateDeviceSettingsResult = withContext(Dispatchers.IO) {
        when (val result = notificationRepository.updateDeviceSettings(params)) {
            is ApiResult.Success -> UpdateDeviceSettingsResult.Succeed(result.success)

            // Catch all error
            is ApiResult.Failure -> UpdateDeviceSettingsResult.Failed
        }
    }
}
