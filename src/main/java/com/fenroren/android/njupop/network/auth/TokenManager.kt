package com.fenroren.android.njupop.network.auth

import android.content.SharedPreferences
import com.fenroren.android.njupop.network.auth.data.model.AuthenticationToken

/**
 * Holds the access token in memory and keeps a copy in the settings, so it outlives the process.
 * A blank access token means none is held.
 */
object TokenManager {
    private const val ACCESS_TOKEN_KEY = "access_token"

    private lateinit var settings: SharedPreferences

    // Its getter would clash on the JVM with getTokens(), which reads the stored copy.
    @get:JvmName("currentTokens")
    var tokens: AuthenticationToken = AuthenticationToken("")
        private set

    fun init(settings: SharedPreferences) {
        this.settings = settings
        tokens = getTokens()
    }

    fun saveTokens(token: AuthenticationToken) {
        tokens = token
        settings.edit().putString(ACCESS_TOKEN_KEY, token.accessToken).apply()
    }

    fun clearTokens() {
        tokens = AuthenticationToken("")
        settings.edit().remove(ACCESS_TOKEN_KEY).apply()
    }

    fun getTokens(): AuthenticationToken =
        AuthenticationToken(settings.getString(ACCESS_TOKEN_KEY, null) ?: "")
}
