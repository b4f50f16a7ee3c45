/*
 * Contract for passing a new push token on to be synced.
 */
package com.fenroren.android.njupop.push

interface NotificationController {
    fun refreshAndSyncToken(newToken: String)
}
