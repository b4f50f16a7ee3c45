/*
 * Fetches the device's subscriptions from the notification repository on the IO dispatcher. A
 * successful response is mapped to a set and written to the settings cache before being returned.
 * On failure the use case falls back to whatever the cache already holds. Either way callers get a
 * Subscriptions result and never see the error.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.notification.NotificationMapper
import com.fenroren.android.njupop.notification.domain.NotificationRepository
import com.fenroren.android.njupop.utils.BaseSuspendUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDeviceSubscriptionUseCase(
    private val notificationRepository: NotificationRepository,
    private val applicationSettingsRepository: ApplicationSettingsRepository,
    private val notificationMapper: NotificationMapper,
) : BaseSuspendUseCase<GetDeviceSubscriptionResult> {
    override suspend fun execute(): GetDeviceSubscriptionResult =
        withContext(Dispatchers.IO) {
            val result = notificationRepository.getDeviceSubscription()
            when (result) {
                is ApiResult.Success -> {
                    val subscriptions = notificationMapper.map(result.success)
                    // Stores the freshly mapped set so that later failed fetches and direct cache
                    // reads can return it.
                    applicationSettingsRepository.addDeviceSubscriptions(subscriptions)
                    GetDeviceSubscriptionResult.Subscriptions(
                        data = subscriptions
                    )
                }

                is ApiResult.Failure -> {
                    // The failure detail is dropped here, so callers cannot tell cached data from
                    // freshly fetched data.
                    GetDeviceSubscriptionResult.Subscriptions(
                        data = applicationSettingsRepository.getDeviceSubscription()
                    )
                }
            }
        }
}
