/*
 * Hilt-built Android ViewModel that owns the shared LocationEntryViewModel, whose events flow
 * EventsCollection collects. It is given the GeolocationManager and use cases for reverse lookup,
 * reading and storing the coordinate, default locations, and reading and writing whether the
 * permission dialog was shown. viewModelScope is passed so that coroutines the shared view model
 * launches there are cancelled when this wrapper is cleared.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations

import androidx.lifecycle.viewModelScope

import com.fenroren.android.njupop.android.utils.KmpViewModelWrapper
import com.fenroren.android.njupop.geolocations.LocationEntryViewModel
import com.fenroren.android.njupop.geolocations.domain.GeolocationManager
import com.fenroren.android.njupop.geolocations.domain.usecase.GetDefaultLocationsUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationPermissionDialogShownUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationReverseUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationCoordinateUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationPermissionDialogShownUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class LocationEntryViewModelWrapper @Inject constructor(
    geolocationManager: GeolocationManager,
    getLocationReverseUseCase: GetLocationReverseUseCase,
    setLocationCoordinateUseCase: SetLocationCoordinateUseCase,
    getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
    getDefaultLocationsUseCase: GetDefaultLocationsUseCase,
    getLocationPermissionDialogShownUseCase: GetLocationPermissionDialogShownUseCase,
    setLocationPermissionDialogShownUseCase: SetLocationPermissionDialogShownUseCase
) : KmpViewModelWrapper<LocationEntryViewModel>() {
    /**
     * Created once per wrapper, so the same instance and its events flow last through
     * configuration changes for as long as the Android ViewModel does.
     */
    override val viewModel: LocationEntryViewModel = LocationEntryViewModel(
        viewModelScope,
        geolocationManager,
        getLocationReverseUseCase,
        setLocationCoordinateUseCase,
        getLocationCoordinateUseCase,
        getDefaultLocationsUseCase,
        getLocationPermissionDialogShownUseCase,
        setLocationPermissionDialogShownUseCase
    )
}
