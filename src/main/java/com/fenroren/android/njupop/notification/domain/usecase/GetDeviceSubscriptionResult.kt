/*
 * Wraps the set of device subscriptions from the subscription lookup. Its single case always
 * carries data.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.notification.domain.model.DeviceSubscription

sealed class GetDeviceSubscriptionResult {
    data class Subscriptions(val data: Set<DeviceSubscription>) : GetDeviceSubscriptionResult()
}
