/*
 * Serializable element pairing an id and a type string with attributes, nested by
 * DeviceSettingsRequest as data.
 */
package com.fenroren.android.njupop.notification.data

import kotlinx.serialization.Serializable

@Serializable
data class DeviceSettingsData(
  val id: String,
  val type: String,
  val attributes: DeviceSettingsRequestAttributes,
)
