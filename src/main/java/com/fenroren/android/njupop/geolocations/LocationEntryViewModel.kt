/*
 * Resolves the user's location from the device or from a preset list, stores it, and publishes it
 * through StateFlows the UI observes. A device fix is reverse-looked-up and stored, and then
 * updateLocationAddress reads the stored coordinate back and republishes it. Navigation and
 * permission prompts go out as LocationEntryEvent values, while the settings pop-up is held as
 * state. initScreenState should run before onResumed, so that a fresh install can move on to home
 * once a location is stored.
 */
package com.fenroren.android.njupop.geolocations

import com.fenroren.android.njupop.BaseViewModel
import com.fenroren.android.njupop.geolocations.data.GeolocationAuthorizationError
import com.fenroren.android.njupop.geolocations.domain.GeolocationManager
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.geolocations.domain.usecase.GetDefaultLocationsUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationPermissionDialogShownUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationReverseResult
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationReverseUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationCoordinateUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationPermissionDialogShownUseCase
import com.fenroren.android.njupop.geolocations.ui.LocationEntryState
import com.fenroren.android.njupop.geolocations.ui.LocationSettingsPopUpState
import com.fenroren.android.njupop.utils.mutate

import io.github.aakira.napier.Napier

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class LocationEntryViewModel(
	private val scope: CoroutineScope,
	private val geolocationManager: GeolocationManager,
	private val getLocationReverseUseCase: GetLocationReverseUseCase,
	private val setLocationCoordinateUseCase: SetLocationCoordinateUseCase,
	private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
	private val getDefaultLocationsUseCase: GetDefaultLocationsUseCase,
	private val getLocationPermissionDialogShownUseCase: GetLocationPermissionDialogShownUseCase,
	private val setLocationPermissionDialogShownUseCase: SetLocationPermissionDialogShownUseCase,
): BaseViewModel<LocationEntryEvent>(scope) {
	/**
	 * Created with no replay, so a collector only receives events emitted after it subscribes.
	 */
	override val events: SharedFlow<LocationEntryEvent> = MutableSharedFlow()

	val defaultLocations: StateFlow<List<Coordinate>> = MutableStateFlow(value = getDefaultLocationsUseCase.execute())

	val location: StateFlow<Coordinate?> = MutableStateFlow(null)
	val screenState: StateFlow<LocationEntryState> = MutableStateFlow(
		value = LocationEntryState.Loading,
	)
	val popUpState: StateFlow<LocationSettingsPopUpState> = MutableStateFlow(
		value = LocationSettingsPopUpState.Hidden,
	)

	fun onResumed() {
		updateLocationAddress()
	}

	/**
	 * Reads the stored coordinate on the calling thread, then publishes it on the main dispatcher;
	 * a null result also overwrites location.
	 */
	private fun updateLocationAddress() {
		val userLocation = getLocationCoordinateUseCase.execute()

		scope.launch {
			withContext(Dispatchers.Main) {
				location.mutate().value = userLocation

				// Only a fresh install moves on by itself: while screenState is Loading or Normal,
				// the coordinate is published but the screen stays where it is.
				if (userLocation != null && screenState.value == LocationEntryState.FreshInstall) {
					triggerEvent(LocationEntryEvent.NavigateToHomeScreen)
				}
			}
		}
	}

	fun requestLocation() {
		// A failure is only logged; location, screen state and pop-up all stay unchanged.
		geolocationManager.getCurrentLocation(
			onSuccess = { location ->
				getLocationReversed(location)
			},
			onError = { error ->
				val geolocationAuthorizationError = GeolocationAuthorizationError(error)
				Napier.e(message = "Failed to retrieve location", throwable = geolocationAuthorizationError)
			}
		)
	}

	/**
	 * Sets the shown flag, so a later fetch click without permission opens the settings pop-up
	 * instead of emitting ShowPermissionPopUp again.
	 */
	fun locationAccessIsForbidden() {
		setLocationPermissionDialogShownUseCase.execute(params = true)
	}

	fun openSettingsClick() {
		// The pop-up is hidden before the settings event is sent.
		popUpState.mutate().value = LocationSettingsPopUpState.Hidden
		triggerEvent(LocationEntryEvent.OpenAppSettings)
	}

	private fun getLocationReversed(location: Coordinate) {
		scope.launch {
			val result = getLocationReverseUseCase.execute(
				params = GetLocationReverseUseCase.Params(
					latitude = location.latitude,
					longitude = location.longitude,
				),
			)

			onReversedLocationFetched(result)
		}
	}

	private fun onReversedLocationFetched(result: GetLocationReverseResult) {
		scope.launch {
			// Only Success is handled; any other result leaves storage and state as they were. The
			// coordinate is stored first because updateLocationAddress reads it back from storage.
			when (result) {
				is GetLocationReverseResult.Success -> {
					setLocationCoordinateUseCase.execute(result.coordinate)
					updateLocationAddress()
				}
			}
		}
	}

	fun onDefaultLocationSelected(location: Coordinate) {
		// Takes the same store-then-reload path as a device fix, so on a fresh install, picking a
		// preset also navigates home.
		setLocationCoordinateUseCase.execute(location)
		updateLocationAddress()
	}

	fun onDismiss() {
		popUpState.mutate().value = LocationSettingsPopUpState.Hidden
	}

	fun onFetchMyLocationClick() {
		// Checked in order: with permission, the location is fetched; otherwise
		// ShowPermissionPopUp is emitted until the shown flag is set, and after that only the
		// settings pop-up appears.
		if (geolocationManager.hasLocationPermission()) {
			requestLocation()
			return
		}

		if (!getLocationPermissionDialogShownUseCase.execute()) {
			triggerEvent(LocationEntryEvent.ShowPermissionPopUp)
			return
		}

		popUpState.mutate().value = LocationSettingsPopUpState.Shown
	}

	fun initScreenState(shouldShowBackBtn: Boolean) {
		// true gives Normal and false gives FreshInstall, replacing the initial Loading.
		screenState.mutate().value =
			if (shouldShowBackBtn) LocationEntryState.Normal else LocationEntryState.FreshInstall
	}
}
