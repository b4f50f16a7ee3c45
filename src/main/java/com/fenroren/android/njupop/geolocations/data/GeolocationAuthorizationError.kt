/*
 * Wraps an authorization error type as a Throwable whose message is that type's message.
 */
package com.fenroren.android.njupop.geolocations.data

@Suppress("unused")
class GeolocationAuthorizationError(val type: GeolocationAuthorizationErrorType) : Throwable(type.message) {

    override fun toString(): String = "GeolocationAuthorizationError(type=${type.name}, message=$message)"
}
