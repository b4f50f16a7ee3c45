/*
 * Holds a device's registration id, which may be null.
 */
package com.fenroren.android.njupop.network.auth.data.domain

data class Devices(
    val registrationId: String?
)
