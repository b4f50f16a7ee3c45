package com.fenroren.android.njupop.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * The device id is the Android id of this device, app signing key and user.
 */
class AndroidDeviceIdProvider(private val context: Context) : DeviceIdProvider {
    override val deviceId: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
