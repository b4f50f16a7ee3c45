/*
 * Drives the location consent flow. Both consent buttons set the consent-screen flag to false,
 * then ask the view either to show the permission pop-up or to go to manual entry. requestLocation
 * asks GeolocationManager for a coordinate, reverse-resolves it in coroutines on the shared scope,
 * stores the resolved coordinate and emits NavigateToHomeScreen. Each failure path (a denied
 * permission, a location error or a reverse result other than Success) records or logs the failure
 * and emits NavigateToLocationEntryScreen.
 */
package com.fenroren.android.njupop.geolocations

import com.fenroren.android.njupop.BaseViewModel
import com.fenroren.android.njupop.geolocations.data.GeolocationAuthorizationError
import com.fenroren.android.njupop.geolocations.domain.GeolocationManager
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationReverseResult
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationReverseUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationCoordinateUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationPermissionDialogShownUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.SetShouldShowLocationConsentScreenUseCase

import io.github.aakira.napier.Napier

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class GeolocationViewModel constructor(
    private val scope: CoroutineScope,
    private val geolocationManager: GeolocationManager,
    private val setLocationCoordinateUseCase: SetLocationCoordinateUseCase,
    private val getLocationReverseUseCase: GetLocationReverseUseCase,
    private val setShouldShowLocationConsentScreenUseCase: SetShouldShowLocationConsentScreenUseCase,
    private val setLocationPermissionDialogShownUseCase: SetLocationPermissionDialogShownUseCase,
) : BaseViewModel<GeolocationEvent>(scope) {

    override val events: SharedFlow<GeolocationEvent> = MutableSharedFlow()

    fun onAllowLocationClicked() {
        // The flag is set to false for both consent buttons, and always before the event is
        // emitted.
        setShouldShowLocationConsentScreenUseCase.execute(false)
        triggerEvent(GeolocationEvent.ShowPermissionPopUp)
    }

    fun onEnterLocationByHandClicked() {
        setShouldShowLocationConsentScreenUseCase.execute(false)
        triggerEvent(GeolocationEvent.NavigateToLocationEntryScreen)
    }

    fun requestLocation() {
        // On success the reverse lookup runs in scope coroutines instead of inside the callback.
        // On error the raw throwable is wrapped in GeolocationAuthorizationError for the log, and
        // the user is sent to manual entry.
        geolocationManager.getCurrentLocation(
            onSuccess = { location ->
                scope.launch { getLocationReversed(location) }
            },
            onError = { throwable ->
                Napier.e(
                    message = "Failed to retrieve location",
                    throwable = GeolocationAuthorizationError(throwable),
                )
                triggerEvent(GeolocationEvent.NavigateToLocationEntryScreen)
            },
        )
    }

    fun locationPermissionDenied() {
        // Stores true for the permission-dialog-shown setting before falling back to manual entry.
        setLocationPermissionDialogShownUseCase.execute(true)
        triggerEvent(GeolocationEvent.NavigateToLocationEntryScreen)
    }

    private fun getLocationReversed(location: Coordinate) {
        scope.launch {
            // Only latitude and longitude are passed, in that order; for example, a Coordinate
            // with latitude 52.2 and longitude 21.0 becomes Params(52.2, 21.0).
            val params = GetLocationReverseUseCase.Params(location.latitude, location.longitude)
            val result = getLocationReverseUseCase.execute(params)
            onReversedLocationFetched(result)
        }
    }

    private fun onReversedLocationFetched(result: GetLocationReverseResult) {
        scope.launch {
            when (result) {
                is GetLocationReverseResult.Success -> {
                    // The stored coordinate comes from the reverse result, not from the raw device
                    // location, and navigation to home happens only after it is stored.
                    setLocationCoordinateUseCase.execute(result.coordinate)
                    triggerEvent(GeolocationEvent.NavigateToHomeScreen)
                }
                else -> {
                    // Any result that is not Success lands here; no throwable is attached, so the
                    // log carries only the message.
                    Napier.e(message = "Failed to reverse location")
                    triggerEvent(GeolocationEvent.NavigateToLocationEntryScreen)
                }
            }
        }
    }
}
