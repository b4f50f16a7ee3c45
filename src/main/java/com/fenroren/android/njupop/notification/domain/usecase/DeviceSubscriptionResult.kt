/*
 * Reports whether a device subscription change succeeded or failed, with no data attached.
 */
package com.fenroren.android.njupop.notification.domain.usecase

sealed class DeviceSubscriptionResult {
    data object Success : DeviceSubscriptionResult()
    data object Failure : DeviceSubscriptionResult()
}
