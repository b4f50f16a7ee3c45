/*
 * Posts a device subscription for a company to the notification repository and reports only
 * success or failure. The params' id becomes the subscription's companyId, and the whole call runs
 * on the IO dispatcher.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.notification.domain.NotificationRepository
import com.fenroren.android.njupop.notification.domain.model.DeviceSubscription
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostDeviceSubscriptionUseCase(
    private val notificationRepository: NotificationRepository,
    private val applicationSettingsRepository: ApplicationSettingsRepository
) : BaseSuspendUseCaseWithParams<DeviceSubscriptionParams, DeviceSubscriptionResult> {
    override suspend fun execute(params: DeviceSubscriptionParams) = withContext(Dispatchers.IO) {
        val type = params.type
        val id = params.id
        val deviceSubscription = DeviceSubscription(companyId = id, type = type)
        // Any payload carried by ApiResult.Success is ignored; the when is used as an expression,
        // so it yields the DeviceSubscriptionResult returned by execute.
        when(notificationRepository.postDeviceSubscription(deviceSubscription = deviceSubscription)) {
            is ApiResult.Failure -> DeviceSubscriptionResult.Failure
            is ApiResult.Success -> {
                // The settings repository removes the same subscription only after the post
                // succeeds; on Failure it is left untouched.
                applicationSettingsRepository.removeDeviceSubscription(deviceSubscription = deviceSubscription)
                DeviceSubscriptionResult.Success
            }
        }
    }
}
