/*
 * Builds a new provider from the global context on every read, so AppContext must be set up first.
 */
package com.fenroren.android.njupop.utils

val deviceIdProvider: DeviceIdProvider
    get() = AndroidDeviceIdProvider(context = AppContext.get())
