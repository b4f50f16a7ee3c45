/*
 * Hilt-built Android ViewModel that holds a shared GeolocationViewModel. That view model is built
 * from an injected GeolocationManager and from use cases for storing coordinates, reverse lookup,
 * the consent screen flag and the permission dialog flag. Passing viewModelScope ties any
 * coroutine the shared view model starts in that scope to this wrapper's lifetime, so those
 * coroutines are cancelled when the Android ViewModel is cleared.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations

import androidx.lifecycle.viewModelScope

import com.fenroren.android.njupop.android.utils.KmpViewModelWrapper
import com.fenroren.android.njupop.geolocations.GeolocationViewModel
import com.fenroren.android.njupop.geolocations.domain.GeolocationManager
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationReverseUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationCoordinateUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationPermissionDialogShownUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.SetShouldShowLocationConsentScreenUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class GeolocationViewModelWrapper @Inject constructor(
    geolocationManager: GeolocationManager,
    setLocationCoordinateUseCase: SetLocationCoordinateUseCase,
    getLocationReverseUseCase: GetLocationReverseUseCase,
    setShouldShowLocationConsentScreenUseCase: SetShouldShowLocationConsentScreenUseCase,
    setLocationPermissionDialogShownUseCase: SetLocationPermissionDialogShownUseCase
) : KmpViewModelWrapper<GeolocationViewModel>() {
    /**
     * Built once per wrapper instance, with positional arguments in the order of
     * GeolocationViewModel's constructor.
     */
    override val viewModel: GeolocationViewModel = GeolocationViewModel(
        viewModelScope,
        geolocationManager,
        setLocationCoordinateUseCase,
        getLocationReverseUseCase,
        setShouldShowLocationConsentScreenUseCase,
        setLocationPermissionDialogShownUseCase
    )
}
