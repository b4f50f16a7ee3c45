package com.fenroren.android.njupop.notification.domain.usecase

/**
 * The push token that the device is registered with.
 */
data class Params(
    val token: String
)
