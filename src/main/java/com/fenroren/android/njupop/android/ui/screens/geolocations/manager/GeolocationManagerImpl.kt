/*
 * Answers location questions for the shared GeolocationManager contract on Android. It checks the
 * fine-location permission, reads the fused provider's last known fix and reports it through one
 * of two callbacks, and turns two coordinate pairs into a formatted distance string. The fused
 * client is created once per instance and reused by every location request.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations.manager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.fenroren.android.njupop.geolocations.data.GeolocationAuthorizationErrorType
import com.fenroren.android.njupop.geolocations.domain.GeolocationManager
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.utils.DistanceUtils

class GeolocationManagerImpl(context: Context): GeolocationManager {
    /**
     * Kept so that the permission check runs against the same context the fused client was built
     * from.
     */
    private val _context = context
    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Empty on Android: this class shows no permission prompt.
     */
    override fun requestWhenInUseAuthorization() {}

    override fun hasLocationPermission(): Boolean {
        // Only fine location counts, so a grant of coarse location alone returns false.
        return ContextCompat.checkSelfPermission(
            _context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun getCurrentLocation(
        onSuccess: (Coordinate) -> Unit,
        onError: (GeolocationAuthorizationErrorType) -> Unit
    ) {
        // lastLocation returns the cached fix without starting a new request, so it can be null
        // when the device has no recent fix. Each outcome calls exactly one of the two callbacks.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    // Coordinate takes longitude first, then latitude, which is the reverse of the
                    // usual latitude/longitude order.
                    onSuccess(Coordinate(location.longitude, location.latitude))
                } else {
                    // A missing fix is reported as NOT_DETERMINED, not as a failure.
                    onError(GeolocationAuthorizationErrorType.NOT_DETERMINED)
                }
            }
            .addOnFailureListener {
                // Any failure of the task maps to DENIED, whatever its cause.
                onError(GeolocationAuthorizationErrorType.DENIED)
            }
    }

    /**
     * Returns meters through Location.distanceTo. The provider names "store" and "user" are only
     * labels and do not affect the result.
     */
    private fun calculateDistanceFromCurrentLocation(userLongitude: Double, userLatitude: Double, storeLongitude: Double, storeLatitude: Double): Float {
        val storeLocation = Location("store")
        val userLocation = Location("user")

        userLocation.latitude = userLatitude
        userLocation.longitude = userLongitude

        storeLocation.latitude = storeLatitude
        storeLocation.longitude = storeLongitude

        return userLocation.distanceTo(storeLocation)
    }

    override fun calculateDistanceFromCurrentLocationAsString(
        userLongitude: Double,
        userLatitude: Double,
        storeLongitude: Double,
        storeLatitude: Double
    ): String {
        val distance = calculateDistanceFromCurrentLocation(userLongitude, userLatitude, storeLongitude, storeLatitude)
        // The Float meters are truncated toward zero before formatting, so 1234.9 becomes 1234.
        return DistanceUtils.mapDistance(distance.toInt())
    }
}
