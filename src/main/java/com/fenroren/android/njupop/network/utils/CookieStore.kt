package com.fenroren.android.njupop.network.utils

/**
 * One process-wide holder; null until assigned, and lost when the process ends.
 */
object CookieStore {

    // In-memory holder for the auth cookie.
     var authCookie: String? = null
}
