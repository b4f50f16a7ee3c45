/*
 * Reads the device subscriptions stored in application settings, synchronously and with no network
 * call. GetDeviceSubscriptionUseCase writes to this same store after each successful fetch.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.notification.domain.model.DeviceSubscription
import com.fenroren.android.njupop.utils.BaseUseCase

class GetDeviceSubscriptionsFromCacheUseCase(
    private val applicationSettingsRepository: ApplicationSettingsRepository
) : BaseUseCase<Set<DeviceSubscription>> {
    override fun execute(): Set<DeviceSubscription> {
        return applicationSettingsRepository.getDeviceSubscription()
    }
}
