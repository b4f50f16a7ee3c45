/*
 * Hilt-built Android ViewModel holding the shared LocationSearchViewModel, which is given the
 * search use case and the use case that stores the chosen coordinate.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations

import androidx.lifecycle.viewModelScope

import com.fenroren.android.njupop.android.utils.KmpViewModelWrapper
import com.fenroren.android.njupop.geolocations.LocationSearchViewModel
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationSearchUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationCoordinateUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class LocationSearchViewModelWrapper @Inject constructor(
    getLocationSearchUseCase: GetLocationSearchUseCase,
    setLocationCoordinateUseCase: SetLocationCoordinateUseCase
) : KmpViewModelWrapper<LocationSearchViewModel>() {
    /**
     * viewModelScope ties coroutines the shared view model starts there to this wrapper and ends
     * them when it is cleared.
     */
    override val viewModel: LocationSearchViewModel = LocationSearchViewModel(
        viewModelScope,
        getLocationSearchUseCase,
        setLocationCoordinateUseCase
    )
}
