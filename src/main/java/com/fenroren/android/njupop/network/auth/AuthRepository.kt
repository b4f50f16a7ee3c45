/*
 * Declares one suspending step that sets the auth cookie and returns nothing.
 */
package com.fenroren.android.njupop.network.auth

interface AuthRepository {
    suspend fun setAuthCookie()
}
