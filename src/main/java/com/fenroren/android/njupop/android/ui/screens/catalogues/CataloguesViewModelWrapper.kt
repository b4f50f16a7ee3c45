/*
 * Wraps the shared CataloguesViewModel so Android can obtain it through Hilt. Hilt supplies the
 * filter, super-content, catalogue, pagination, location and tracking use cases to the
 * constructor. The wrapper hands them unchanged to the shared model, together with viewModelScope.
 * As a result, work the shared model launches is cancelled when this Android view model is
 * cleared.
 */
package com.fenroren.android.njupop.android.ui.screens.catalogues

import androidx.lifecycle.viewModelScope

import com.fenroren.android.njupop.android.utils.KmpViewModelWrapper
import com.fenroren.android.njupop.catalogues.CataloguesViewModel
import com.fenroren.android.njupop.catalogues.domain.usecase.GetAllCataloguesUseCase
import com.fenroren.android.njupop.catalogues.domain.usecase.GetCachedCataloguesUseCase
import com.fenroren.android.njupop.catalogues.domain.usecase.GetNextCataloguesPageUseCase
import com.fenroren.android.njupop.catalogues.domain.usecase.SetCachedCataloguesUseCase
import com.fenroren.android.njupop.filters.domain.usecase.GetCatalogueFiltersUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.supercontent.domain.usecase.GetCachedSuperContentUseCase
import com.fenroren.android.njupop.supercontent.domain.usecase.GetSuperContentUseCase
import com.fenroren.android.njupop.supercontent.domain.usecase.SetCachedSuperContentUseCase
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * The constructor parameters are plain arguments, not properties, so they are only reachable while
 * the viewModel initializer runs.
 */
@HiltViewModel
class CataloguesViewModelWrapper @Inject constructor(
    getCatalogueFiltersUseCase: GetCatalogueFiltersUseCase,
    getSuperContentUseCase: GetSuperContentUseCase,
    getCachedSuperContentUseCase: GetCachedSuperContentUseCase,
    setCachedSuperContentUseCase: SetCachedSuperContentUseCase,
    getAllCataloguesUseCase: GetAllCataloguesUseCase,
    getCachedCataloguesUseCase: GetCachedCataloguesUseCase,
    setCachedCataloguesUseCase: SetCachedCataloguesUseCase,
    getNextCataloguesPageUseCase: GetNextCataloguesPageUseCase,
    getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
    pianoTracker: PianoTracker
) : KmpViewModelWrapper<CataloguesViewModel>() {
    /**
     * Built once when the wrapper is constructed and kept for its lifetime. The arguments are
     * passed by position, so their order must follow the CataloguesViewModel constructor.
     */
    override val viewModel: CataloguesViewModel = CataloguesViewModel(
        viewModelScope,
        getCatalogueFiltersUseCase,
        getSuperContentUseCase,
        getCachedSuperContentUseCase,
        setCachedSuperContentUseCase,
        getAllCataloguesUseCase,
        getCachedCataloguesUseCase,
        setCachedCataloguesUseCase,
        getNextCataloguesPageUseCase,
        getLocationCoordinateUseCase,
        pianoTracker
    )
}
