package com.fenroren.android.njupop.network.auth

import android.content.Context
import android.content.SharedPreferences
import com.fenroren.android.njupop.utils.AppContext

private const val AUTH_SETTINGS_NAME = "auth_settings"

/**
 * The device's key-value store for the auth tokens.
 */
fun provideSettings(): SharedPreferences =
    AppContext.get().getSharedPreferences(AUTH_SETTINGS_NAME, Context.MODE_PRIVATE)
