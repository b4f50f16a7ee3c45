/*
 * Exposes the shared search results view model through a Hilt-created Android ViewModel. Hilt
 * injects the two search use cases, the filters use case and the Piano tracker. The wrapper hands
 * all four, with its own coroutine scope, to the shared model once at construction.
 */
package com.fenroren.android.njupop.android.ui.screens.search

import androidx.lifecycle.viewModelScope
import com.fenroren.android.njupop.android.utils.KmpViewModelWrapper
import com.fenroren.android.njupop.filters.domain.GetSearchFiltersUseCase
import com.fenroren.android.njupop.search.searchresult.SearchResultsViewModel
import com.fenroren.android.njupop.search.searchresult.domain.usecase.GetNextSearchResulPageUseCase
import com.fenroren.android.njupop.search.searchresult.domain.usecase.GetSearchResultsUseCase
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchResultsViewModelWrapper @Inject constructor(
    getSearchResultsUseCase: GetSearchResultsUseCase,
    getSearchFiltersUseCase: GetSearchFiltersUseCase,
    getNextSearchResulPageUseCase: GetNextSearchResulPageUseCase,
    pianoTracker: PianoTracker
) : KmpViewModelWrapper<SearchResultsViewModel>() {
    /**
     * The named arguments must match the shared model's parameter names, so renaming a parameter
     * there breaks this call. Work launched on viewModelScope stops when the ViewModel is cleared.
     */
    override val viewModel =
        SearchResultsViewModel(
            scope = viewModelScope,
            getSearchResultsUseCase = getSearchResultsUseCase,
            getSearchFiltersUseCase = getSearchFiltersUseCase,
            getNextSearchResulPageUseCase = getNextSearchResulPageUseCase,
            pianoTracker = pianoTracker
        )
}
