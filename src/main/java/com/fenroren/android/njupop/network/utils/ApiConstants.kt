/*
 * Holds compile-time string constants: HTTP header names and values, an OAuth grant type, API
 * version strings, a web login path template and relative path segments, read as ApiConstants.X
 * without instantiating anything.
 */
package com.fenroren.android.njupop.network.utils

abstract class ApiConstants{
    companion object{
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_ACCEPT = "Accept"
        const val HEADER_DEVICE_ID = "Device-Id"
        const val HEADER_DEVICE_PLATFORM = "Device-Platform"
        const val HEADER_CONTENT_TYPE = "Content-Type"
        const val HEADER_CONTENT_TYPE_VALUE = "application/vnd.api+json"
        /**
         * Evaluates to "Content-Type:application/json", a header name and value joined by a colon.
         */
        const val HEADER_CONTENT_TYPE_FULL_OAUTH = "${HEADER_CONTENT_TYPE}:" + "application/json"

        const val GRANT_TYPE_CLIENT_CREDENTIALS = "client_credentials"
        const val API_VERSION_3_0 = "3.0"
        const val API_VERSION_3_1 = "3.1"
        /**
         * The two %s placeholders are filled in order, access token first, then redirect.
         */
        const val WEB_AUTH_REDIRECT_PATH = "mobile-login?access_token=%s&redirect=%s"

        const val STORES = "trgovine"
        const val CATALOGUE = "katalog"
        const val NEW_ACTIONS = "nove-akcije"
        const val SALE = "akcija/"
        const val DEVICES_SETTINGS = "devices-settings"
    }
}
