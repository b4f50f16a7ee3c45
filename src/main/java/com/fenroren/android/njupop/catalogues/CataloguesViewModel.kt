/*
 * Holds the state of a home screen that lists either super content or all catalogues, depending on
 * the selected filter chip. Each fetch first shows cached data if there is any, then loads fresh
 * data on the IO dispatcher, shows it, writes it back to the cache and stores the next-page link.
 * loadNextPage uses that link to append more catalogues. Changing the filter cancels both running
 * jobs and resets the paging state before a new fetch starts. The remaining methods only report
 * page displays, clicks and impressions to PianoTracker.
 */
package com.fenroren.android.njupop.catalogues

import com.fenroren.android.njupop.BaseViewEvent
import com.fenroren.android.njupop.BaseViewModel
import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.catalogues.domain.usecase.GetAllCataloguesUseCase
import com.fenroren.android.njupop.catalogues.domain.usecase.GetCachedCataloguesUseCase
import com.fenroren.android.njupop.catalogues.domain.usecase.GetNextCataloguesPageUseCase
import com.fenroren.android.njupop.catalogues.domain.usecase.SetCachedCataloguesUseCase
import com.fenroren.android.njupop.filters.CatalogueFilterChip
import com.fenroren.android.njupop.filters.domain.usecase.GetCatalogueFiltersUseCase
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.supercontent.domain.model.SuperContent
import com.fenroren.android.njupop.supercontent.domain.usecase.GetCachedSuperContentUseCase
import com.fenroren.android.njupop.supercontent.domain.usecase.GetSuperContentUseCase
import com.fenroren.android.njupop.supercontent.domain.usecase.SetCachedSuperContentUseCase
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import com.fenroren.android.njupop.ui.ScreenState
import com.fenroren.android.njupop.utils.mutate
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker
import com.fenroren.android.njupop.utils.tracking.piano.TrackingInfo
import com.fenroren.android.njupop.utils.tracking.piano.ViewImpressionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CataloguesViewModel(
    private val scope: CoroutineScope,
    private val getCatalogueFiltersUseCase: GetCatalogueFiltersUseCase,
    private val getSuperContentUseCase: GetSuperContentUseCase,
    private val getCachedSuperContentUseCase: GetCachedSuperContentUseCase,
    private val setCachedSuperContentUseCase: SetCachedSuperContentUseCase,
    private val getAllCataloguesUseCase: GetAllCataloguesUseCase,
    private val getCachedCataloguesUseCase: GetCachedCataloguesUseCase,
    private val setCachedCataloguesUseCase: SetCachedCataloguesUseCase,
    private val getNextCataloguesPageUseCase: GetNextCataloguesPageUseCase,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
    private val pianoTracker: PianoTracker
) : BaseViewModel<BaseViewEvent>(scope) {

    /**
     * Holds the next-page link from the last successful fetch for the selected filter, super
     * content or all catalogues; it is cleared on each refetch, and a null value stops
     * loadNextPage from requesting more pages.
     */
    private var nextLink: String? = null

    /**
     * Holds the running first-page request; fetchData cancels it so a late response for the
     * previous filter cannot overwrite the state of the newly selected one.
     */
    private var fetchJob: Job? = null

    /**
     * Holds the running page request; fetchData cancels it together with fetchJob, because a job
     * cancelled mid-request never reaches its own isLoadingNextPage reset.
     */
    private var nextPageJob: Job? = null

    /**
     * The filter list is read once, at construction, and must not be empty, because
     * selectedFilterChip below calls first() on it, which throws on an empty list; this property
     * must also stay declared before selectedFilterChip.
     */
    val catalogueFilters: StateFlow<List<CatalogueFilterChip>> =
        MutableStateFlow(getCatalogueFiltersUseCase.execute())

    val catalogues: StateFlow<List<Catalogue>> = MutableStateFlow<List<Catalogue>>(emptyList())

    val superContent: StateFlow<List<SuperContent>> = MutableStateFlow<List<SuperContent>>(emptyList())

    /**
     * This initial value is replaced by Loading in init before any data arrives.
     */
    val screenState: StateFlow<ScreenState> = MutableStateFlow<ScreenState>(ScreenState.ShowScreen)

    val isLoadingNextPage: StateFlow<Boolean> = MutableStateFlow(false)

    val selectedFilterChip: StateFlow<CatalogueFilterChip> = MutableStateFlow(catalogueFilters.value.first())

    /**
     * Stays null until onResumed has read a coordinate.
     */
    val location: StateFlow<Coordinate?> = MutableStateFlow<Coordinate?>(null)

    init {
        // Loading is set before the fetch, so the screen shows a spinner unless fetchSuperContent
        // immediately replaces it with cached content.
        screenState.mutate().value = ScreenState.Loading

        // The first load calls fetchSuperContent directly rather than fetchData, so it does not
        // branch on the selected chip's type.
        fetchSuperContent()
    }

    fun onCreate() {
        pianoTracker.trackPageDisplay(
            TrackingInfo.ALLE_BRANCHEN_0.trackingValue,
            TrackingInfo.HOMESCREEN_UPSOLD.trackingValue
        )
    }

    fun onResumed() {
        // The coordinate is read on the calling thread; only the state write is switched to the
        // Main dispatcher.
        val coordinate = getLocationCoordinateUseCase.execute()

        scope.launch {
            withContext(Dispatchers.Main) {
                location.mutate().value = coordinate
            }
        }
    }

    fun onFilterClicked(filter: CatalogueFilterChip) {
        // Selecting the chip that is already selected triggers no refetch, but the tracking below
        // still fires.
        if (selectedFilterChip.value != filter) {
            selectedFilterChip.mutate().value = filter

            fetchData()
        }

        // Track the screen that matches the selected filter
        if (selectedFilterChip.value.title == Translations.getValue(TranslationsKey.ALL_CATALOGUES)) {
            pianoTracker.trackPageDisplay(
                TrackingInfo.ALLE_BRANCHEN_0.trackingValue,
                TrackingInfo.HOMESCREEN_AROUND_YOU.trackingValue
            )
        }
        if (selectedFilterChip.value.title == Translations.getValue(TranslationsKey.RECOMMENDED)) {
            pianoTracker.trackPageDisplay(
                TrackingInfo.ALLE_BRANCHEN_0.trackingValue,
                TrackingInfo.HOMESCREEN_UPSOLD.trackingValue
            )
        }
    }

    private fun fetchData() {
        // Both jobs are cancelled and the paging flag and link are cleared before the new fetch,
        // so loadNextPage cannot follow a link left over from the previous filter.
        fetchJob?.cancel()
        nextPageJob?.cancel()
        isLoadingNextPage.mutate().value = false
        nextLink = null

        when (selectedFilterChip.value) {
            is CatalogueFilterChip.SupperOffer -> {
                fetchSuperContent()
            }

            is CatalogueFilterChip.AllCatalogues -> {
                fetchAllCatalogues()
            }
        }
    }

    private fun fetchSuperContent() {
        // Non-empty cached content is shown at once, and the network result then replaces it; an
        // empty cache leaves the screen on Loading until the request finishes.
        val cachedSuperContent = getCachedSuperContentUseCase.execute()

        if (cachedSuperContent.isEmpty()) {
            screenState.mutate().value = ScreenState.Loading
        } else {
            showSuperContentData(cachedSuperContent)
        }

        fetchJob = scope.launch {
            when (val response = withContext(Dispatchers.IO) {
                getSuperContentUseCase.execute()
            }) {
                is ApiResult.Failure -> {
                    // A failure sets Error even when cached content is already on screen.
                    screenState.mutate().value = ScreenState.Error
                }

                is ApiResult.Success -> {
                    showSuperContentData(response.success.data)

                    // The cache is updated only after a successful response, so a failed request
                    // leaves the previous cache in place.
                    setCachedSuperContentUseCase.execute(response.success.data)

                    nextLink = response.success.links?.next
                }
            }
        }
    }

    private fun showSuperContentData(data: List<SuperContent>) {
        superContent.mutate().value = data

        // For example, a list of 0 items gives Empty and a list of 3 gives ShowScreen.
        screenState.mutate().value =
            if (data.isEmpty()) ScreenState.Empty else ScreenState.ShowScreen
    }

    private fun fetchAllCatalogues() {
        // Follows the same cache-then-network order as fetchSuperContent, but for catalogues and
        // their cache.
        val cachedCatalogues = getCachedCataloguesUseCase.execute()

        if (cachedCatalogues.isEmpty()) {
            screenState.mutate().value = ScreenState.Loading
        } else {
            showCataloguesData(cachedCatalogues)
        }

        fetchJob = scope.launch {
            when (val result = withContext(Dispatchers.IO) {
                getAllCataloguesUseCase.execute()
            }) {
                is ApiResult.Failure -> {
                    screenState.mutate().value = ScreenState.Error
                }

                is ApiResult.Success -> {
                    showCataloguesData(result.success.data)

                    setCachedCataloguesUseCase.execute(result.success.data)

                    nextLink = result.success.links?.next
                }
            }
        }
    }

    fun loadNextPage() {
        // Without a link or while a page is loading, the call does nothing, so repeated scroll
        // callbacks cannot start duplicate requests.
        if (nextLink != null && !isLoadingNextPage.value) {
            isLoadingNextPage.mutate().value = true

            nextPageJob = scope.launch {
                when (val result = withContext(Dispatchers.IO) {
                    getNextCataloguesPageUseCase.execute(
                        GetNextCataloguesPageUseCase.Params(nextLink)
                    )
                }) {
                    is ApiResult.Failure -> {
                        // On failure only the flag is reset and nextLink is kept, so a later call
                        // requests the same page again.
                        isLoadingNextPage.mutate().value = false
                    }

                    is ApiResult.Success -> {
                        val nextLoadedData = result.success.data

                        // plus builds a new list, so the StateFlow sees a different value and
                        // emits it; for example, 20 shown items plus 20 loaded items give 40.
                        val updatedData = catalogues.value.plus(nextLoadedData)

                        catalogues.mutate().value = updatedData

                        // A missing next link leaves nextLink null, which ends paging until the
                        // next fetch.
                        nextLink = result.success.links?.next

                        isLoadingNextPage.mutate().value = false
                    }
                }
            }
        }
    }

    private fun showCataloguesData(data: List<Catalogue>) {
        catalogues.mutate().value = data

        screenState.mutate().value =
            if (data.isEmpty()) ScreenState.Empty else ScreenState.ShowScreen
    }

    fun onRetryClicked() {
        // Loading is set before fetchData, which may replace it right away if the cache has data.
        screenState.mutate().value = ScreenState.Loading

        fetchData()
    }

    /*
    *   Tracking Purpose, click on a super content topic
    * */
    fun onTopicDetailsClick(itemIndex: Int, id: String, brandBoostName: String) {
        // The label joins the brand boost name, the topic value and the id with "--", and the item
        // index is sent as a string.
        pianoTracker.trackClickNavigation(
            TrackingInfo.ALLE_BRANCHEN_0.trackingValue,
            "$brandBoostName--${TrackingInfo.TOPIC.trackingValue}--$id",
            TrackingInfo.HOMESCREEN_UPSOLD.trackingValue,
            null,
            null,
            TrackingInfo.HOMESCREEN.trackingValue,
            TrackingInfo.SUPER_OFFER.trackingValue,
            itemIndex.toString()
        )
    }

    /*
    *   Tracking Purpose, click on a catalogue
    * */
    fun onCatalogueClick(itemIndex: Int, id: String, storeName: String) {
        // The translated Recommended title chooses the upsold and super-offer values; any other
        // title chooses the around-you and all-catalogues values.
        pianoTracker.trackClickNavigation(
            TrackingInfo.ALLE_BRANCHEN_0.trackingValue,
            "$storeName--${TrackingInfo.CATALOGUE.trackingValue}--$id",
            if (selectedFilterChip.value.title == Translations.getValue(TranslationsKey.RECOMMENDED)) TrackingInfo.HOMESCREEN_UPSOLD.trackingValue else TrackingInfo.HOMESCREEN_AROUND_YOU.trackingValue,
            null,
            null,
            TrackingInfo.HOMESCREEN.trackingValue,
            if (selectedFilterChip.value.title == Translations.getValue(TranslationsKey.RECOMMENDED)) TrackingInfo.SUPER_OFFER.trackingValue else TrackingInfo.ALL_CATALOGUES.trackingValue,
            itemIndex.toString()
        )
    }

    /*
    *   Tracking Purpose, catalogue impression
    * */
    fun trackCatalogueImpression(id: String) {
        // Reports a catalogue impression keyed only by the catalogue id.
        pianoTracker.trackImpressionView(
            id = id,
            impressionType = ViewImpressionType.CATALOGUE
        )
    }
}
