/*
 * Supplies the device's push token, or null when none is available.
 */
package com.fenroren.android.njupop.push

interface PushService {
    suspend fun getPushToken(): String?
}
