/*
 * Lets Hilt supply the use cases and tracker for the catalogue details screen, and passes them
 * into a platform-independent CatalogueDetailsViewModel that this Android ViewModel builds and
 * holds for the base wrapper to expose.
 */
package com.fenroren.android.njupop.android.ui.screens.cataloguedetails

import androidx.lifecycle.viewModelScope

import com.fenroren.android.njupop.android.utils.KmpViewModelWrapper
import com.fenroren.android.njupop.cataloguedetails.CatalogueDetailsViewModel
import com.fenroren.android.njupop.cataloguedetails.domain.usecase.GetCatalogueDetailsUseCase
import com.fenroren.android.njupop.catalogues.domain.usecase.GetMarkerItemsUseCase
import com.fenroren.android.njupop.catalogues.domain.usecase.GetRelatedCataloguesUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.logs.domain.usecase.PostLogsUseCase
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreDetailsUseCase
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Hilt injects every constructor parameter, so none of them needs a module entry here beyond the
 * bindings for each use case and the tracker.
 */
@HiltViewModel
internal class CatalogueDetailsViewModelWrapper @Inject constructor(
    getCatalogueDetailsUseCase: GetCatalogueDetailsUseCase,
    getStoreDetailsUseCase: GetStoreDetailsUseCase,
    getRelatedCataloguesUseCase: GetRelatedCataloguesUseCase,
    postLogsUseCase: PostLogsUseCase,
    getMarkerItemsUseCase: GetMarkerItemsUseCase,
    getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
    pianoTracker : PianoTracker,
) : KmpViewModelWrapper<CatalogueDetailsViewModel>() {
    /**
     * Built once, when the wrapper is constructed. Passing viewModelScope ties any coroutines the
     * shared model starts to this Android ViewModel, so they are cancelled when it is cleared
     * rather than outliving the screen.
     */
    override val viewModel: CatalogueDetailsViewModel =
        CatalogueDetailsViewModel(
            scope = viewModelScope,
            getCatalogueDetailsUseCase = getCatalogueDetailsUseCase,
            getStoreDetailsUseCase = getStoreDetailsUseCase,
            getRelatedCataloguesUseCase = getRelatedCataloguesUseCase,
            postLogsUseCase = postLogsUseCase,
            getMarkerItemsUseCase = getMarkerItemsUseCase,
            getLocationCoordinateUseCase = getLocationCoordinateUseCase,
            pianoTracker = pianoTracker,
        )
}
