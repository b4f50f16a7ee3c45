/*
 * Implements the auth repository by passing the cookie call straight to the API service and
 * suspending until it returns.
 */
package com.fenroren.android.njupop.network.auth.data

import com.fenroren.android.njupop.network.auth.AuthRepository
import com.fenroren.android.njupop.network.data.ApiService

class AuthRepositoryImpl(private val apiService: ApiService) : AuthRepository {
    override suspend fun setAuthCookie() {
        apiService.setAuthCookie()
    }
}
