/*
 * Runs a search screen's state: a query is fetched, paged and narrowed by a filter chip.
 * `fetchResults` stores the query, cancels any running search and page load, and starts
 * `fetchSearchResults`, which fills `searchResultsItem` and the pagination link. `loadNextPage`
 * then appends further pages while a link remains. Every change to the loaded list, or to the
 * selected chip, passes through `applyFilter`, which rebuilds `filteredResults` and sets the
 * screen state to Empty or ShowScreen.
 */
package com.fenroren.android.njupop.search.searchresult

import com.fenroren.android.njupop.BaseViewEvent
import com.fenroren.android.njupop.BaseViewModel
import com.fenroren.android.njupop.filters.FilterChip
import com.fenroren.android.njupop.filters.domain.GetSearchFiltersUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.search.searchresult.domain.model.SearchResult
import com.fenroren.android.njupop.search.searchresult.domain.model.SearchResultType
import com.fenroren.android.njupop.search.searchresult.domain.usecase.GetNextSearchResulPageUseCase
import com.fenroren.android.njupop.search.searchresult.domain.usecase.GetSearchResultsUseCase
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import com.fenroren.android.njupop.ui.ScreenState
import com.fenroren.android.njupop.utils.mutate
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker
import com.fenroren.android.njupop.utils.tracking.piano.ViewImpressionType
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SearchResultsViewModel(
  private val scope: CoroutineScope,
  private val getSearchResultsUseCase: GetSearchResultsUseCase,
  private val getSearchFiltersUseCase: GetSearchFiltersUseCase,
  internal val getNextSearchResulPageUseCase: GetNextSearchResulPageUseCase,
  private val pianoTracker: PianoTracker
) : BaseViewModel<BaseViewEvent>(scope) {

  /**
   * Holds every page loaded so far for the current query, unfiltered; `filteredResults` is derived
   * from it.
   */
  val searchResultsItem: StateFlow<List<SearchResult>> = MutableStateFlow(emptyList())
  val filteredResults: StateFlow<List<SearchResult>> = MutableStateFlow(emptyList())
  val screenState: StateFlow<ScreenState> = MutableStateFlow(ScreenState.ShowScreen)
  val isLoadingNextPage: StateFlow<Boolean> = MutableStateFlow(false)

  private val searchQuery = MutableStateFlow("")

  val searchFilters: StateFlow<List<FilterChip>> = MutableStateFlow(getSearchFiltersUseCase.execute())
  /**
   * Starts on the first chip returned by the filters use case, so that list must not be empty, or
   * `first()` throws.
   */
  val selectedFilterChip: StateFlow<FilterChip> = MutableStateFlow(searchFilters.value.first())

  /**
   * Link to the next page from the last response; null means no more pages or no search yet.
   */
  internal var nextLink: String? = null
  private var searchJob: Job? = null
  private var nextPageJob: Job? = null

  private suspend fun fetchSearchResults() {
    val term = searchQuery.value.trim()
    // A blank or whitespace-only query clears the results without calling the use case.
    if (term.isEmpty()) {
      searchResultsItem.mutate().value = emptyList()
      filteredResults.mutate().value = emptyList()
      screenState.mutate().value = ScreenState.ShowScreen
      return
    }

    screenState.mutate().value = ScreenState.Loading
    val result = getSearchResultsUseCase.execute(GetSearchResultsUseCase.Params(term))
    // Stops here if `fetchResults` cancelled this job during the request, so a superseded query
    // cannot overwrite newer state.
    coroutineContext.ensureActive()
    when (result) {
      is ApiResult.Failure -> {
        screenState.mutate().value = ScreenState.Error
        searchResultsItem.mutate().value = emptyList()
        filteredResults.mutate().value = emptyList()
      }

      is ApiResult.Success -> {
        nextLink = result.success.links?.next
        searchResultsItem.mutate().value = result.success.data
        // Sets the final screen state, replacing Loading with Empty or ShowScreen.
        applyFilter()
      }
    }
  }

  // Filters the loaded results by the type matching the selected chip's translated title.
  private fun applyFilter() {
    val selected = selectedFilterChip.value
    var list = searchResultsItem.value
    val title = selected.title

    // Titles are compared with translated strings, and ARTICLES selects OFFER results. With 3
    // loaded results, one of them a store, the STORES chip leaves 1 item and ShowScreen; with no
    // stores it gives Empty. Unmatched titles keep the full list.
    list = when (title) {
      Translations.getValue(TranslationsKey.ALL) -> list
      Translations.getValue(TranslationsKey.STORES) -> list.filter { it.type == SearchResultType.STORE }
      Translations.getValue(TranslationsKey.CATALOGUES) -> list.filter { it.type == SearchResultType.CATALOGUE }
      Translations.getValue(TranslationsKey.ARTICLES) -> list.filter { it.type == SearchResultType.OFFER }
      else -> list
    }

    filteredResults.mutate().value = list
    screenState.mutate().value = if (filteredResults.value.isEmpty()) ScreenState.Empty else ScreenState.ShowScreen
  }

  fun loadNextPage() {
    // Does nothing when there is no further page, or while a page load is already running.
    if (nextLink != null && !isLoadingNextPage.value) {
      isLoadingNextPage.mutate().value = true

      nextPageJob = scope.launch {
        val result = withContext(Dispatchers.IO) {
          getNextSearchResulPageUseCase.execute(GetNextSearchResulPageUseCase.Params(nextLink))
        }

        when (result) {

          is ApiResult.Failure -> {
            // Only clears the flag; `nextLink` is left as it was, so a later call retries the same
            // page.
            isLoadingNextPage.mutate().value = false
          }

          is ApiResult.Success -> {
            // Appends to the accumulated pages rather than replacing them, then refilters so the
            // selected chip also applies to the new items.
            searchResultsItem.mutate().value = searchResultsItem.value + result.success.data
            nextLink = result.success.links?.next
            applyFilter()
            isLoadingNextPage.mutate().value = false
          }
        }
      }
    }
  }

  fun fetchResults(searchTerm: String) {
    searchQuery.value = searchTerm
    searchJob?.cancel()
    nextPageJob?.cancel()
    // Resets paging for the new query; the flag must be cleared here because the cancelled page
    // job will not reach its own reset.
    isLoadingNextPage.mutate().value = false
    nextLink = null
    searchJob = scope.launch { fetchSearchResults() }
  }

  fun onRetryClicked() {
    screenState.mutate().value = ScreenState.Loading
    // Reruns the current stored query; this job is not kept in `searchJob`.
    scope.launch {
      fetchSearchResults()
    }
  }

  fun onFilterChipClick(filterChip: FilterChip) {
    // Reselecting the current chip is ignored, which skips a redundant refilter.
    if (selectedFilterChip.value != filterChip) {
      selectedFilterChip.mutate().value = filterChip
      applyFilter()
    }
  }

  fun onTrackingCatalogueImpression(id: String) {
    // Forwards the id to the tracker as a catalogue impression.
    pianoTracker.trackImpressionView(id, ViewImpressionType.CATALOGUE)
  }

  fun onTrackingOfferImpression(id: String) {
    pianoTracker.trackImpressionView(id, ViewImpressionType.OFFER)
  }
}
