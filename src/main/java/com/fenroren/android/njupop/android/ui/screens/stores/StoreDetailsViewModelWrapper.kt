/*
 * Adapts the shared StoreDetailsViewModel to the Android ViewModel lifecycle so Hilt can create it
 * for a screen. Hilt supplies the nine constructor dependencies, and the wrapper passes each one
 * unchanged into the shared view model. It also passes viewModelScope, so any coroutines the
 * shared model launches are cancelled when this Android ViewModel is cleared.
 */
package com.fenroren.android.njupop.android.ui.screens.stores

import androidx.lifecycle.viewModelScope
import com.fenroren.android.njupop.android.utils.KmpViewModelWrapper
import com.fenroren.android.njupop.catalogues.domain.usecase.GetNextCataloguesPageUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.logs.domain.usecase.PostLogsUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetStoreDetailsNotificationUseCase
import com.fenroren.android.njupop.offers.domain.usecase.GetNextOffersPageUseCase
import com.fenroren.android.njupop.storedetails.StoreDetailsViewModel
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreCataloguesUseCase
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreDetailsUseCase
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreOffersUseCase
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The constructor parameters have no val, so they are not kept as fields and can be reached only
 * while the viewModel initializer runs. Adding a dependency therefore means adding it both here
 * and in the argument list below.
 */
@HiltViewModel
class StoreDetailsViewModelWrapper @Inject constructor(
    getStoreDetailsUseCase: GetStoreDetailsUseCase,
    getStoreCataloguesUseCase: GetStoreCataloguesUseCase,
    getStoreOffersUseCase: GetStoreOffersUseCase,
    getNextOffersPageUseCase: GetNextOffersPageUseCase,
    getNextCataloguesPageUseCase: GetNextCataloguesPageUseCase,
    getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
    getStoreDetailsNotificationUseCase: GetStoreDetailsNotificationUseCase,
    postLogsUseCase: PostLogsUseCase,
    pianoTracker: PianoTracker
) : KmpViewModelWrapper<StoreDetailsViewModel>() {

    /**
     * Built once, during construction, as the override of the base class property. The named
     * arguments tie each use case to its own parameter, so reordering either list cannot swap two
     * dependencies.
     */
    override val viewModel = StoreDetailsViewModel(
        scope = viewModelScope,
        getStoreDetailsUseCase = getStoreDetailsUseCase,
        getStoreCataloguesUseCase = getStoreCataloguesUseCase,
        getStoreOffersUseCase = getStoreOffersUseCase,
        getNextOffersPageUseCase = getNextOffersPageUseCase,
        getNextCataloguesPageUseCase = getNextCataloguesPageUseCase,
        getLocationCoordinateUseCase = getLocationCoordinateUseCase,
        getStoreDetailsNotificationUseCase = getStoreDetailsNotificationUseCase,
        postLogsUseCase = postLogsUseCase,
        pianoTracker = pianoTracker
    )
}
