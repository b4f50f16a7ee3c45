/*
 * Drives a location search screen: typed text goes into a query state flow, and after a 300 ms
 * pause a coroutine runs the search use case and publishes suggestions plus a screen state for
 * collectors. Each search reads the query flow when it runs rather than taking it as an argument.
 * Choosing a suggestion stores its coordinate through the second use case and then emits a
 * close-screen event. Only fetchResults switches to the IO dispatcher.
 */
package com.fenroren.android.njupop.geolocations

import com.fenroren.android.njupop.BaseViewModel
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.geolocations.domain.model.LocalitySuggestion
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationSearchUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.LocationSearchResult
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationCoordinateUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.mapLocationAddress
import com.fenroren.android.njupop.ui.ScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationSearchViewModel(
    private val scope: CoroutineScope,
    private val getLocationSearchUseCase: GetLocationSearchUseCase,
    private val setLocationCoordinateUseCase: SetLocationCoordinateUseCase
) : BaseViewModel<LocationSearchEvent>(scope) {

    private var _autoSuggestions = MutableStateFlow<List<LocalitySuggestion>>(emptyList())
    val autoSuggestions: StateFlow<List<LocalitySuggestion>> = _autoSuggestions
    private var _screenState = MutableStateFlow<ScreenState>(ScreenState.ShowScreen)
    val screenState: StateFlow<ScreenState> = _screenState
    private val _events = MutableSharedFlow<LocationSearchEvent>()
    override val events: SharedFlow<LocationSearchEvent> = _events
    private var _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery

    /**
     * Holds the pending debounced search so that a new keystroke or a retry can cancel it;
     * fetchResults never stores its job here.
     */
    private var searchJob: Job? = null

    fun onSearchQueryChanged(query: String) {
        _searchQuery.value = query
        debounceSearch()
    }

    private fun debounceSearch() {
        // Cancelling first means that typing "p", "pa", "par" less than 300 ms apart launches
        // three jobs, but only the last reaches fetchSearchResults.
        searchJob?.cancel()
        searchJob = scope.launch {
            // wait for typing to pause before searching
            delay(300L)
            fetchSearchResults()
        }
    }

    /**
     * Searches at once, with no debounce, after storing searchTerm so that fetchSearchResults
     * reads it.
     */
    fun fetchResults(searchTerm: String) {
        _searchQuery.value = searchTerm
        scope.launch {
            withContext(Dispatchers.IO) {
                fetchSearchResults()
            }
        }
    }

    fun onRetryClicked() {
        // Loading shows straight away, covering the 300 ms delay before fetchSearchResults sets
        // the state itself.
        _screenState.value = ScreenState.Loading
        debounceSearch()
    }

    private suspend fun fetchSearchResults() {
        // Trimming makes a query of only spaces count as empty, which clears the suggestions
        // without calling the use case.
        val query = _searchQuery.value.trim()
        if (query.isEmpty()) {
            _autoSuggestions.value = emptyList()
            _screenState.value = ScreenState.ShowScreen
        } else {
            _screenState.value = ScreenState.Loading
            val params = GetLocationSearchUseCase.Params(query)
            val result = getLocationSearchUseCase.execute(params)
            // Empty and Error both clear the list, so older suggestions are not shown beside the
            // message.
            when (result) {
                is LocationSearchResult.Success -> {
                    _autoSuggestions.value = result.result
                    _screenState.value = ScreenState.ShowScreen
                }

                LocationSearchResult.Empty -> {
                    _autoSuggestions.value = emptyList()
                    _screenState.value = ScreenState.Empty
                }

                LocationSearchResult.Error -> {
                    _autoSuggestions.value = emptyList()
                    _screenState.value = ScreenState.Error
                }
            }
        }
    }

    fun onLocationSelected(localitySuggestion: LocalitySuggestion) {
        // A missing longitude or latitude becomes 0.0, and the address comes from
        // mapLocationAddress over the localities.
        val coordinate = Coordinate(
            localitySuggestion.long ?: 0.0, localitySuggestion.lat ?: 0.0,
            mapLocationAddress(localitySuggestion.localities)
        )
        setLocationCoordinateUseCase.execute(coordinate)
        // The event is sent only after the coordinate has been passed to the use case.
        triggerEvent(LocationSearchEvent.CloseScreen)
    }

    init {
        _screenState.value = ScreenState.ShowScreen
    }
}
