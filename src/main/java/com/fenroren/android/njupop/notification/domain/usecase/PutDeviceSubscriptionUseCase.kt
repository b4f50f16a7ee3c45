/*
 * Subscribes the device to notifications for one company and subscription type. It builds a
 * DeviceSubscription from params and sends it through NotificationRepository on the IO dispatcher.
 * It records the subscription in local application settings only when that call succeeds. The
 * result is reduced to DeviceSubscriptionResult Success or Failure, and any detail inside
 * ApiResult is dropped.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.notification.domain.NotificationRepository
import com.fenroren.android.njupop.notification.domain.model.DeviceSubscription
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PutDeviceSubscriptionUseCase(
    private val notificationRepository: NotificationRepository,
    private val applicationSettingsRepository: ApplicationSettingsRepository
) : BaseSuspendUseCaseWithParams<DeviceSubscriptionParams, DeviceSubscriptionResult> {
    override suspend fun execute(params: DeviceSubscriptionParams): DeviceSubscriptionResult =
        withContext(Dispatchers.IO) {
            // params.id becomes companyId, and this one object is used for both the request and
            // the local record, so the two match.
            val subscription = DeviceSubscription(
                companyId = params.id,
                type = params.type
            )
            when (notificationRepository.putDeviceSubscription(subscription)) {
                is ApiResult.Failure -> DeviceSubscriptionResult.Failure
                is ApiResult.Success -> {
                    // Because this runs only after Success, a failed request leaves the locally
                    // stored subscriptions unchanged.
                    applicationSettingsRepository.addDeviceSubscription(subscription)
                    DeviceSubscriptionResult.Success
                }
            }
        }
}
