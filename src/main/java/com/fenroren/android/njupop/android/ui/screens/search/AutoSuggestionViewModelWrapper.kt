/*
 * Exposes the shared auto-suggestion view model through a Hilt-created Android ViewModel, passing
 * it the injected use case and this ViewModel's coroutine scope.
 */
package com.fenroren.android.njupop.android.ui.screens.search

import androidx.lifecycle.viewModelScope
import com.fenroren.android.njupop.android.utils.KmpViewModelWrapper
import com.fenroren.android.njupop.search.autosuggestion.AutoSuggestionViewModel
import com.fenroren.android.njupop.search.autosuggestion.domain.usecase.GetAutoSuggestionsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AutoSuggestionViewModelWrapper @Inject constructor(
    getAutoSuggestionsUseCase: GetAutoSuggestionsUseCase
) : KmpViewModelWrapper<AutoSuggestionViewModel>() {
    /**
     * Built once per wrapper; work it launches on viewModelScope is cancelled when this ViewModel
     * is cleared.
     */
    override val viewModel =
        AutoSuggestionViewModel(
            scope = viewModelScope,
            getAutoSuggestionsUseCase = getAutoSuggestionsUseCase
        )
}
