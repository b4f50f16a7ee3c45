/*
 * Hosts the shared StoresViewModel inside an Android ViewModel that Hilt can inject. Hilt resolves
 * the ten constructor dependencies, and the wrapper forwards each one unchanged to the shared
 * model. The shared model also receives viewModelScope, so coroutines it starts end when this
 * ViewModel is cleared.
 */
package com.fenroren.android.njupop.android.ui.screens.stores

import androidx.lifecycle.viewModelScope
import com.fenroren.android.njupop.android.utils.KmpViewModelWrapper
import com.fenroren.android.njupop.filters.domain.usecase.GetCachedStoreFiltersUseCase
import com.fenroren.android.njupop.filters.domain.usecase.GetStoreFiltersUseCase
import com.fenroren.android.njupop.filters.domain.usecase.SetCachedStoreFiltersUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetStoresNotificationStatusUseCase
import com.fenroren.android.njupop.stores.StoresViewModel
import com.fenroren.android.njupop.stores.domain.usecase.GetCachedStoresUseCase
import com.fenroren.android.njupop.stores.domain.usecase.GetNextStoresPageUseCase
import com.fenroren.android.njupop.stores.domain.usecase.GetStoresUseCase
import com.fenroren.android.njupop.stores.domain.usecase.SetCachedStoresUseCase
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Parameters without val are visible only during initialization, which is when viewModel is built.
 * They are not stored as fields of the wrapper.
 */
@HiltViewModel
class StoresViewModelWrapper @Inject constructor(
    getStoreFiltersUseCase: GetStoreFiltersUseCase,
    getCachedStoreFiltersUseCase: GetCachedStoreFiltersUseCase,
    setCachedStoreFiltersUseCase: SetCachedStoreFiltersUseCase,
    getStoresUseCase: GetStoresUseCase,
    getCachedStoresUseCase: GetCachedStoresUseCase,
    setCachedStoresUseCase: SetCachedStoresUseCase,
    getNextStoresPageUseCase: GetNextStoresPageUseCase,
    getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
    getStoresNotificationStatusUseCase: GetStoresNotificationStatusUseCase,
    pianoTracker: PianoTracker
) : KmpViewModelWrapper<StoresViewModel>() {

    /**
     * Created exactly once per wrapper instance as the override of the base class property. The
     * getter and setter use cases for the cached filters and cached stores are handed over as
     * separate instances. Every argument is passed by name, so their order does not matter.
     */
    override val viewModel = StoresViewModel(
        scope = viewModelScope,
        getStoreFiltersUseCase = getStoreFiltersUseCase,
        getCachedStoreFiltersUseCase = getCachedStoreFiltersUseCase,
        setCachedStoreFiltersUseCase = setCachedStoreFiltersUseCase,
        getStoresUseCase = getStoresUseCase,
        getCachedStoresUseCase = getCachedStoresUseCase,
        setCachedStoresUseCase = setCachedStoresUseCase,
        getNextStoresPageUseCase = getNextStoresPageUseCase,
        getLocationCoordinateUseCase = getLocationCoordinateUseCase,
        getStoresNotificationStatusUseCase = getStoresNotificationStatusUseCase,
        pianoTracker = pianoTracker
    )
}
