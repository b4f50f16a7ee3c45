/*
 * Drives a store list screen with filter chips, store data, paging, notification state and
 * tracking, all exposed as read-only StateFlows that the class writes through mutate().
 * Construction fetches filter chips in a coroutine and applies cached stores and filters at once,
 * falling back to Loading when either cache is empty. onResume refetches stores only when the
 * location coordinate has changed since the last fetch, and a chip change also refetches. Each
 * fresh fetch cancels any running fetch or page load and clears the next-page link, so
 * loadNextPage only appends pages that belong to the current list.
 */
package com.fenroren.android.njupop.stores

import com.fenroren.android.njupop.BaseViewEvent
import com.fenroren.android.njupop.BaseViewModel
import com.fenroren.android.njupop.filters.FilterChip
import com.fenroren.android.njupop.filters.domain.usecase.GetCachedStoreFiltersUseCase
import com.fenroren.android.njupop.filters.domain.usecase.GetStoreFiltersUseCase
import com.fenroren.android.njupop.filters.domain.usecase.SetCachedStoreFiltersUseCase
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.notification.NotificationBottomSheetState
import com.fenroren.android.njupop.notification.domain.usecase.GetStoresNotificationStatusUseCase
import com.fenroren.android.njupop.stores.domain.model.Store
import com.fenroren.android.njupop.stores.domain.usecase.GetCachedStoresUseCase
import com.fenroren.android.njupop.stores.domain.usecase.GetNextStoresPageUseCase
import com.fenroren.android.njupop.stores.domain.usecase.GetStoresUseCase
import com.fenroren.android.njupop.stores.domain.usecase.SetCachedStoresUseCase
import com.fenroren.android.njupop.ui.ScreenState
import com.fenroren.android.njupop.utils.mutate
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker
import com.fenroren.android.njupop.utils.tracking.piano.TrackingInfo
import com.fenroren.android.njupop.utils.tracking.piano.ViewImpressionType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoresViewModel(
    private val scope: CoroutineScope,
    private val getStoreFiltersUseCase: GetStoreFiltersUseCase,
    private val getCachedStoreFiltersUseCase: GetCachedStoreFiltersUseCase,
    private val setCachedStoreFiltersUseCase: SetCachedStoreFiltersUseCase,
    private val getStoresUseCase: GetStoresUseCase,
    private val getCachedStoresUseCase: GetCachedStoresUseCase,
    private val setCachedStoresUseCase: SetCachedStoresUseCase,
    private val getNextStoresPageUseCase: GetNextStoresPageUseCase,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
    private val getStoresNotificationStatusUseCase: GetStoresNotificationStatusUseCase,
    private val pianoTracker: PianoTracker
) : BaseViewModel<BaseViewEvent>(scope) {

    /**
     * Backed by a MutableStateFlow so the view model can write it through mutate() while observers
     * see only a StateFlow; the other public flows follow the same pattern.
     */
    val filters: StateFlow<List<FilterChip>> = MutableStateFlow(emptyList())
    val stores: StateFlow<List<Store>> = MutableStateFlow(emptyList())
    val selectedFilterChip: StateFlow<FilterChip> = MutableStateFlow(FilterChip())
    val isLoadingNextPage: StateFlow<Boolean> = MutableStateFlow(false)
    val screenState: StateFlow<ScreenState> = MutableStateFlow(ScreenState.ShowScreen)
    /**
     * Link to the next page from the last response; null means no further page, and loadNextPage
     * then does nothing.
     */
    private var nextLink: String? = null
    private var fetchJob: Job? = null
    private var nextPageJob: Job? = null
    val notificationBottomSheetState: StateFlow<NotificationBottomSheetState> = MutableStateFlow(
        NotificationBottomSheetState.Hidden
    )

    /**
     * Coordinate used for the last store fetch; it starts as null, so the first onResume fetches
     * whenever the use case returns a non-null coordinate.
     */
    private var fetchedLocation: Coordinate? = null

    init {
        // fetchCategories runs in a coroutine, while initData reads the caches directly.
        fetchCategories()
        initData()
    }

    fun onResume() {
        val coordinate = getLocationCoordinateUseCase.execute()
        // For example, if the user returns with the same coordinate, only the notification icons
        // are refreshed and the list is left as it is.
        if (fetchedLocation != coordinate) {
            fetchedLocation = coordinate
            fetchStores()
        }
        refreshNotificationIconStatus()
    }

    private fun initData() {
        val stores = getCachedStoresUseCase.execute()
        val filters = getCachedStoreFiltersUseCase.execute()
        // Cached data is shown only when both caches hold entries; otherwise the screen waits in
        // Loading until a fetch completes.
        if (stores.isNotEmpty() && filters.isNotEmpty()) {
            this.stores.mutate().value = stores
            this.filters.mutate().value = filters
            screenState.mutate().value = ScreenState.ShowScreen
        } else {
            screenState.mutate().value = ScreenState.Loading
        }
    }

    private fun fetchStores() {
        // Cancelling both jobs and resetting paging state keeps a late page from an older filter
        // or location from being appended to the new list.
        fetchJob?.cancel()
        nextPageJob?.cancel()
        isLoadingNextPage.mutate().value = false
        nextLink = null
        fetchJob = scope.launch {
            val result = withContext(Dispatchers.IO) {
                // The chip id is read when the coroutine runs, so a fetch started before
                // categories arrive uses the default FilterChip.
                getStoresUseCase.execute(
                    // "0" is used when the selected chip has no id
                    GetStoresUseCase.Params(
                        selectedFilterChip.value.id ?: "0"
                    )
                )
            }
            // On failure nextLink stays null, so no page can be loaded until a later fetch
            // succeeds.
            when (result) {
                is ApiResult.Failure -> screenState.mutate().value = ScreenState.Error
                is ApiResult.Success -> {
                    showData(result.success.data)
                    nextLink = result.success.links?.next
                }
            }
        }
    }

    /**
     * Attaches notification status to the stores before publishing and caching them; the Empty or
     * ShowScreen choice is based on the raw response list.
     */
    private fun showData(data: List<Store>) {
        scope.launch {
            val newStores = getStoresNotificationStatusUseCase.execute(data)
            stores.mutate().value = newStores
            setCachedStoresUseCase.execute(newStores)
            if (data.isEmpty()) {
                screenState.mutate().value = ScreenState.Empty
            } else {
                screenState.mutate().value = ScreenState.ShowScreen
            }
        }
    }

    private fun fetchCategories() {
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                getStoreFiltersUseCase.execute()
            }
            // A failed request clears the chips. A successful one caches them and selects the
            // first, which does not by itself start a store fetch.
            when (result) {
                is ApiResult.Failure -> filters.mutate().value = emptyList()
                is ApiResult.Success -> {
                    filters.mutate().value = result.success
                    setCachedStoreFiltersUseCase.execute(result.success)
                    selectedFilterChip.mutate().value = result.success.first()
                }
            }
        }
    }

    fun loadNextPage() {
        // The loading flag blocks a second request while one is in flight, and a null link stops
        // paging at the last page.
        if (nextLink != null && !isLoadingNextPage.value) {
            isLoadingNextPage.mutate().value = true
            nextPageJob = scope.launch {
                val result = withContext(Dispatchers.IO) {
                    getNextStoresPageUseCase.execute(GetNextStoresPageUseCase.Params(nextLink!!))
                }
                when (result) {
                    is ApiResult.Failure -> {
                        // The link is kept on failure, so a later call retries the same page.
                        isLoadingNextPage.mutate().value = false
                        return@launch
                    }
                    is ApiResult.Success -> {
                        val newStores = result.success.data
                        val resolvedNewStores = withContext(Dispatchers.IO) {
                            getStoresNotificationStatusUseCase.execute(newStores)
                        }
                        // New stores are appended, not replaced; for example, 20 shown stores plus
                        // a page of 10 gives 30.
                        stores.mutate().value = stores.value + resolvedNewStores
                        nextLink = result.success.links?.next
                        isLoadingNextPage.mutate().value = false
                    }
                }
            }
        }
    }

    fun onFilterChipCLick(filter: FilterChip) {
        // Chips are compared by title, so tapping the selected chip again, or any chip with the
        // same title, does not refetch.
        if (selectedFilterChip.value.title != filter.title) {
            selectedFilterChip.mutate().value = filter
            fetchStores()
        }
    }

    fun onRetryClicked() {
        fetchStores()
    }

    /**
     * Only opens the sheet in its Loading state with the store id and name; nothing here loads its
     * content.
     */
    fun onNotificationClick(storeId: String, storeName: String) {
        scope.launch {
            notificationBottomSheetState.mutate().value =
                NotificationBottomSheetState.Visible.Loading(storeId, storeName)
        }
    }

    fun onBottomSheetDismiss() {
        notificationBottomSheetState.mutate().value = NotificationBottomSheetState.Hidden
    }

    fun refreshNotificationIconStatus() {
        scope.launch {
            // Re-resolves notification status for the list already on screen, for example after
            // returning from another screen.
            stores.mutate().value = getStoresNotificationStatusUseCase.execute(stores.value)
        }
    }

    /**
     * The item position is sent one-based, so itemIndex 0 is tracked as "1", while listIndex is
     * sent unchanged.
     */
    fun onStorePreviewClick(listIndex: Int, itemIndex: Int, storeName: String) {
        pianoTracker.trackClickNavigation(
            TrackingInfo.ALLE_BRANCHEN_0.trackingValue,
            storeName,
            TrackingInfo.HOMESCREEN_UPSOLD.trackingValue,
            null,
            null,
            TrackingInfo.HOMESCREEN_UPSOLD.trackingValue,
            listIndex.toString(),
            (itemIndex + 1).toString()
        )
    }

    /**
     * Uses the same tracking values as a preview click, but sends the index unchanged and the
     * STORE value in place of an item position.
     */
    fun onStoreClick(index: Int, storeName: String) {
        pianoTracker.trackClickNavigation(
            TrackingInfo.ALLE_BRANCHEN_0.trackingValue,
            storeName,
            TrackingInfo.HOMESCREEN_UPSOLD.trackingValue,
            null,
            null,
            TrackingInfo.HOMESCREEN_UPSOLD.trackingValue,
            index.toString(),
            TrackingInfo.STORE.trackingValue
        )
    }

    /**
     * Reports the id as a catalogue impression; trackOfferImpression below does the same with the
     * offer type.
     */
    fun trackCatalogueImpression(id: String) {
        pianoTracker.trackImpressionView(id, ViewImpressionType.CATALOGUE)
    }

    fun trackOfferImpression(id: String) {
        pianoTracker.trackImpressionView(id, ViewImpressionType.OFFER)
    }
}
