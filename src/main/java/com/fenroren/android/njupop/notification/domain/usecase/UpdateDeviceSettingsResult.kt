/*
 * Outcome of a device settings update: Failed carries nothing, and Succeed carries the resulting
 * DeviceSettings.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.notification.domain.model.DeviceSettings

sealed class UpdateDeviceSettingsResult {
    data object Failed : UpdateDeviceSettingsResult()
    data class Succeed(val params: DeviceSettings) : UpdateDeviceSettingsResult()
}
