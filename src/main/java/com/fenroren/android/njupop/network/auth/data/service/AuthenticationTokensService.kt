/*
 * Contract for obtaining an authentication token by a suspending call.
 */
package com.fenroren.android.njupop.network.auth.data.service

import com.fenroren.android.njupop.network.auth.data.model.AuthenticationToken

interface AuthenticationTokensService {
    suspend fun getToken(): AuthenticationToken
}
