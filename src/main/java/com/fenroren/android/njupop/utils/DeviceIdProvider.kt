/*
 * Contract exposing a string identifier for the current device.
 */
package com.fenroren.android.njupop.utils

interface DeviceIdProvider {
    val deviceId: String
}
