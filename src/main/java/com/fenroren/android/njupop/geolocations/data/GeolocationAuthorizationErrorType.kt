/*
 * Lists the location-authorization states treated as errors; each message becomes the Throwable
 * message when wrapped in GeolocationAuthorizationError, so LIMITED is also reported as an error.
 */
package com.fenroren.android.njupop.geolocations.data

@Suppress("unused")
enum class GeolocationAuthorizationErrorType(val message: String) {
    TURNED_OFF("The device's global location services are turned off."),
    RESTRICTED("The app's access to location services is restricted."),
    DENIED("The user has denied the app permission to use location services."),
    NOT_DETERMINED("The user has not yet made a choice regarding the app's use of location services."),
    LIMITED("The user granted the app limited access (approximate location).")
}
