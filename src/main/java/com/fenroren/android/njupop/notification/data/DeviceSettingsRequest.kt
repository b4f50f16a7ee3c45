/*
 * Top-level serializable body that nests one DeviceSettingsData under the JSON key data.
 */
package com.fenroren.android.njupop.notification.data

import kotlinx.serialization.Serializable

@Serializable
data class DeviceSettingsRequest(
  val data: DeviceSettingsData
)
