/*
 * Fetches auto-suggestions for a typed query, debounced so only the query left after 300 ms
 * without changes reaches the use case. onSearchQueryChanged stores the query and restarts one
 * shared job. When the job fires, fetchAutoSuggestions reads the latest stored query and sets both
 * the suggestion list and the screen state. onRetryClicked reuses the same debounced path after
 * showing Loading.
 */
package com.fenroren.android.njupop.search.autosuggestion

import com.fenroren.android.njupop.BaseViewEvent
import com.fenroren.android.njupop.BaseViewModel
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.search.autosuggestion.domain.model.AutoSuggestion
import com.fenroren.android.njupop.search.autosuggestion.domain.usecase.GetAutoSuggestionsUseCase
import com.fenroren.android.njupop.ui.ScreenState
import com.fenroren.android.njupop.utils.mutate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AutoSuggestionViewModel(
    private val scope: CoroutineScope,
    private val getAutoSuggestionsUseCase: GetAutoSuggestionsUseCase,
) : BaseViewModel<BaseViewEvent>(scope) {
    private var searchJob: Job? = null
    val autoSuggestions: StateFlow<List<AutoSuggestion>> = MutableStateFlow(emptyList<AutoSuggestion>())
    val screenState: StateFlow<ScreenState> = MutableStateFlow<ScreenState>(ScreenState.ShowScreen)
    val searchQuery: StateFlow<String> = MutableStateFlow("")

    fun onSearchQueryChanged(query: String) {
        searchQuery.mutate().value = query
        debounceSearch()
    }

    private fun debounceSearch() {
        // Cancelling the previous job means typing "ab" then "abc" within 300 ms fetches only
        // "abc".
        searchJob?.cancel()
        searchJob = scope.launch {
            delay(300)
            fetchAutoSuggestions()
        }
    }

    private suspend fun fetchAutoSuggestions() {
        // Reads the query when the job fires and trims it, so a query of only spaces counts as
        // empty and clears the list without calling the use case.
        val query = searchQuery.value.trim()
        if (query.isEmpty()) {
            autoSuggestions.mutate().value = emptyList()
            screenState.mutate().value = ScreenState.ShowScreen

            return
        }

        screenState.mutate().value = ScreenState.Loading
        val params = GetAutoSuggestionsUseCase.Params(query)
        when (val result = getAutoSuggestionsUseCase.execute(params)) {
            is ApiResult.Failure -> {
                // Old suggestions are cleared so stale results do not sit beside the error.
                screenState.mutate().value = ScreenState.Error
                autoSuggestions.mutate().value = emptyList()
            }

            is ApiResult.Success -> {
                result.success.data.let { newSuggestions ->
                    autoSuggestions.mutate().value = newSuggestions
                    // A successful but empty result shows Empty rather than a blank list.
                    screenState.mutate().value = if (newSuggestions.isEmpty()) {
                        ScreenState.Empty
                    } else {
                        ScreenState.ShowScreen
                    }

                }
            }
        }
    }

    fun onRetryClicked() {
        // Loading shows at once, before the 300 ms delay elapses.
        screenState.mutate().value = ScreenState.Loading
        debounceSearch()
    }
}
