/*
 * Drives a catalogue details screen: it loads the catalogue, its store logo and related catalogues
 * through injected use cases, and publishes each result in its own StateFlow for the UI to
 * collect. Loading runs in coroutines on the injected scope, with network calls moved to
 * Dispatchers.IO. A successful details load also starts the store logo fetch and a view log post.
 * Tapping a page marker sets a loading flag on that marker inside the stored details, fetches the
 * marker's links and turns the first link into a web view event. The remaining handlers toggle
 * bottom sheets or forward analytics calls to the Piano tracker.
 */
package com.fenroren.android.njupop.cataloguedetails

import com.fenroren.android.njupop.BaseViewModel
import com.fenroren.android.njupop.cataloguedetails.domain.model.CatalogueDetails
import com.fenroren.android.njupop.cataloguedetails.domain.model.CataloguePageMarkerItem
import com.fenroren.android.njupop.cataloguedetails.domain.usecase.GetCatalogueDetailsUseCase
import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.catalogues.domain.usecase.GetMarkerItemsUseCase
import com.fenroren.android.njupop.catalogues.domain.usecase.GetRelatedCataloguesUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.logs.domain.model.LogContentType
import com.fenroren.android.njupop.logs.domain.usecase.PostLogsUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.notification.NotificationBottomSheetState
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreDetailsResult
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreDetailsUseCase
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import com.fenroren.android.njupop.ui.ScreenState
import com.fenroren.android.njupop.utils.mutate
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker
import com.fenroren.android.njupop.utils.tracking.piano.TrackingInfo
import com.fenroren.android.njupop.utils.tracking.piano.ViewImpressionType

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One-off navigation events go out through triggerEvent from BaseViewModel; persistent UI state
 * lives in the StateFlows below.
 */
class CatalogueDetailsViewModel(
    private val scope: CoroutineScope,
    private val getCatalogueDetailsUseCase: GetCatalogueDetailsUseCase,
    private val getStoreDetailsUseCase: GetStoreDetailsUseCase,
    private val getRelatedCataloguesUseCase: GetRelatedCataloguesUseCase,
    private val postLogsUseCase: PostLogsUseCase,
    private val getMarkerItemsUseCase: GetMarkerItemsUseCase,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
    private val pianoTracker: PianoTracker
) : BaseViewModel<CatalogueDetailsEvent>(scope) {

    override val events: SharedFlow<CatalogueDetailsEvent> = MutableSharedFlow()

    /**
     * Stays null until the first successful load. The marker handlers read it and replace it with
     * modified copies.
     */
    val catalogueDetails: StateFlow<CatalogueDetails?> = MutableStateFlow(null)

    val screenState: StateFlow<ScreenState> = MutableStateFlow(ScreenState.ShowScreen)

    val bottomSheet: StateFlow<BottomSheetState> = MutableStateFlow(BottomSheetState.Hide)

    val notificationBottomSheet: StateFlow<NotificationBottomSheetState> =
        MutableStateFlow(NotificationBottomSheetState.Hidden)

    val storeLogoUrl: StateFlow<String?> = MutableStateFlow(null)

    val relatedCatalogues: StateFlow<List<Catalogue>> = MutableStateFlow(emptyList())

    val markerErrorState: StateFlow<MarkerErrorState> =
        MutableStateFlow(MarkerErrorState.Hidden)

    /**
     * Zero-based page index of the viewer. Only initScreen and setCurrentPage write it.
     */
    val currentPage: StateFlow<Int> = MutableStateFlow(0)

    /**
     * Remembers which catalogue currently owns currentPage, so the page survives a re-init with
     * the same id.
     */
    private var lastCatalogueId: String? = null


    /**
     * Calling this again with the same id keeps the current page but still refetches everything. A
     * new id first resets the page to 0.
     */
    fun initScreen(catalogueId: String) {
        if (lastCatalogueId != catalogueId) {
            currentPage.mutate().value = 0
            lastCatalogueId = catalogueId
        }
        fetchScreenData(catalogueId)
    }

    fun setCurrentPage(page: Int) {
        currentPage.mutate().value = page
    }

    /**
     * Retries both the details load and the related list.
     */
    fun onRetryClick(catalogueId: String) {
        fetchScreenData(catalogueId)
    }

    private fun fetchScreenData(catalogueId: String) {
        fetchCatalogueDetails(catalogueId)
        fetchRelated(catalogueId)
    }

    /**
     * Loading is set synchronously before launching, so the UI switches state even before the
     * coroutine runs.
     */
    private fun fetchCatalogueDetails(id: String) {
        screenState.mutate().value = ScreenState.Loading
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                getCatalogueDetailsUseCase.execute(
                    GetCatalogueDetailsUseCase.Params(catalogueId = id)
                )
            }

            when (result) {
                is ApiResult.Success -> {
                    val data = result.success
                    // The logo request starts before the details are published. It runs in its own
                    // coroutine, so the logo may arrive either before or after the details show.
                    data.storeId?.let { fetchStoreLogo(it) } // fetch logo based on storeId
                    catalogueDetails.mutate().value = data
                    screenState.mutate().value = ScreenState.ShowScreen

                    // Only posted on success. trackLog drops the log unless all three ids are
                    // numeric.
                    trackLog(
                        companyId = data.company?.id,
                        contentId = data.id,
                        storeId = data.storeId
                    )
                }

                is ApiResult.Failure -> {
                    // The previous catalogueDetails value is left in place; only the screen state
                    // changes.
                    screenState.mutate().value = ScreenState.Error
                }
            }
        }
    }

    /**
     * Runs separately from the details load. A failure only empties the list and never affects
     * screenState.
     */
    fun fetchRelated(catalogueId: String) {
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                getRelatedCataloguesUseCase.execute(
                    GetRelatedCataloguesUseCase.Params(catalogueId = catalogueId)
                )
            }

            when (result) {
                is ApiResult.Success -> {
                    val data = result.success
                    relatedCatalogues.mutate().value = data.data
                }

                is ApiResult.Failure -> {
                    relatedCatalogues.mutate().value = emptyList()
                }
            }
        }
    }

    /**
     * Each id is parsed to Int, and any null or non-numeric id ends the coroutine silently. For
     * example, storeId "12" with companyId "abc" posts nothing.
     */
    private fun trackLog(companyId: String?, contentId: String?, storeId: String?) {
        scope.launch {
            val shopIntId = storeId?.toIntOrNull() ?: return@launch
            val companyIntId = companyId?.toIntOrNull() ?: return@launch
            val contentIntId = contentId?.toIntOrNull() ?: return@launch

            postLogsUseCase.execute(
                PostLogsUseCase.Params(
                    companyId = companyIntId,
                    contentId = contentIntId,
                    storeId = shopIntId,
                    contentType = LogContentType.CATALOGUES
                )
            )
        }
    }

    /**
     * Unlike onRetryClick, this reloads only the details, not the related catalogues.
     */
    fun onRetryClicked(id: String) {
        screenState.mutate().value = ScreenState.Loading
        fetchCatalogueDetails(id)
    }

    fun onMoreButtonClick() {
        bottomSheet.mutate().value = BottomSheetState.Show
    }

    fun onBottomSheetDismiss() {
        bottomSheet.mutate().value = BottomSheetState.Hide
    }

    fun onNotificationBottomSheetDismiss() {
        notificationBottomSheet.mutate().value = NotificationBottomSheetState.Hidden
    }

    /**
     * Every result other than Success clears the logo, so a stale logo from an earlier store is
     * not kept.
     */
    private fun fetchStoreLogo(storeId: String) {
        scope.launch {
            when (
                val result = withContext(Dispatchers.IO) {
                    getStoreDetailsUseCase.execute(
                        GetStoreDetailsUseCase.Params(storeId = storeId)
                    )
                }
            ) {
                is GetStoreDetailsResult.Success -> {
                    val data = result.storeDetails
                    storeLogoUrl.mutate().value = data.logoUrl
                }

                else -> {
                    storeLogoUrl.mutate().value = null
                }
            }
        }
    }


    /**
     * Piano Tracking
     */
    fun onCatalogueSwipe(
        storeName: String,
        catalogueName: String,
        catalogueId: String
    ) {
        // The page label joins name and id with a double dash, e.g. "Weekly--42".
        pianoTracker.trackPageDisplay(
            page = "$catalogueName--$catalogueId",
            pageChapter1 = TrackingInfo.CATALOGUE.trackingValue,
            pageChapter2 = storeName
        )
    }

    fun recommendedScreenShown(
        storeName: String,
        catalogueName: String,
        catalogueId: String
    ) {
        // Same label format as onCatalogueSwipe, under the recommendations chapter.
        pianoTracker.trackPageDisplay(
            page = "$catalogueName--$catalogueId",
            pageChapter1 = TrackingInfo.CATALOGUE_RECOMMENDATIONS.trackingValue,
            pageChapter2 = storeName
        )
    }

    fun onRecommendedCatalogueClick(
        index: Int,
        catalogueName: String
    ) {
        // The label uses the id of the catalogue currently shown, not the clicked one, and prints
        // "null" before details load. The index is zero-based, so the first tile is reported as
        // "1".
        pianoTracker.trackClickNavigation(
            page = "$catalogueName--${catalogueDetails.value?.id}",
            click = "$catalogueName--${catalogueDetails.value?.id}",
            pageChapter1 = TrackingInfo.CATALOGUE_RECOMMENDATIONS.trackingValue,
            pageChapter2 = catalogueDetails.value?.company?.name,
            clickChapter1 = TrackingInfo.CATALOGUE_RECOMMEND.trackingValue,
            clickChapter3 = (index + 1).toString(),
            clickChapter2 = catalogueDetails.value?.company?.name
        )
    }

    fun onCatalogueClick(catalogueId: String) {
        // Navigation is emitted as an event rather than as state, so it is delivered to current
        // collectors instead of being replayed as state.
        triggerEvent(CatalogueDetailsEvent.OpenCatalogueDetailsScreen(catalogueId))
    }

    fun onReceiveNotificationClick() {
        // Both storeId and storeName come from the catalogue's company and are left blank when
        // details or company are missing.
        notificationBottomSheet.mutate().value = NotificationBottomSheetState.Visible.Loading(
            storeId = catalogueDetails.value?.company?.id ?: "",
            storeName = catalogueDetails.value?.company?.name ?: ""
        )

        // hide the existing BottomSheet once get notification clicked
        bottomSheet.mutate().value = BottomSheetState.Hide
    }

    fun trackCatalogueImpression(id: String) {
        // Impressions are keyed only by the given id and the CATALOGUE type.
        pianoTracker.trackImpressionView(id, ViewImpressionType.CATALOGUE)
    }

    /**
     * Holds the single in-flight marker lookup, so a new tap can cancel the previous one.
     */
    private var markerItemJob: Job? = null
    fun onMarkerItemClick(marker: CataloguePageMarkerItem) {
        // True only if the same marker id already has isLoading set on some page; null pages or
        // markers count as not loading.
        val isMarkerLoading = catalogueDetails.value?.pages?.any { page ->
            page.markers?.any { it.id == marker.id && it.isLoading } == true
        } == true
        // Toggling an already loading marker would switch its spinner off, so the toggle runs only
        // when it is idle. Tapping a second marker turns it on and clears every other marker.
        if (!isMarkerLoading) {
            catalogueDetails.mutate().value = changeMarkerItemLoadingState(marker)
        }
        // Runs even on a repeated tap; the earlier request is cancelled and replaced.
        getMarkerItemInfo(marker)
    }

    private fun getMarkerItemInfo(marker: CataloguePageMarkerItem) {
        // Cancelling first keeps at most one lookup running, so only the latest tap can open a web
        // view.
        markerItemJob?.cancel()
        markerItemJob = scope.launch {
            try {
                // The coordinate may be null; latitude and longitude are then sent as null.
                val coordinate = getLocationCoordinateUseCase.execute()
                // A blank catalogue id is sent when details have not loaded.
                val result = getMarkerItemsUseCase.execute(
                    GetMarkerItemsUseCase.Params(
                        catalogueId = catalogueDetails.value?.id ?: "",
                        markerId = marker.id,
                        latitude = coordinate?.latitude,
                        longitude = coordinate?.longitude
                    )
                )
                // Not reached for a cancelled job, so a cancelled lookup never toggles the loading
                // flag back.
                getMarkerItemInfoResult(marker, result)

            } catch (e: CancellationException) {
                // Ignore do nothing, on catch cancellation exception
            }
        }
    }

    /**
     * Handles only completed lookups; it clears the spinner whatever the outcome.
     */
    private fun getMarkerItemInfoResult(
        marker: CataloguePageMarkerItem,
        result: GetMarkerItemsUseCase.Result
    ) {
        // A second toggle flips the marker's isLoading back from true to false. Every other marker
        // is also forced to false.
        catalogueDetails.mutate().value = changeMarkerItemLoadingState(marker)

        when (result) {
            is GetMarkerItemsUseCase.Result.Success -> {
                // Only the first returned item is used; an empty list ends the tap with no event
                // and no error.
                val markerItem = result.data.firstOrNull()

                // Title and URL come from the item's first link and fall back to blank strings
                // when it has no links.
                markerItem?.let { item ->
                    val title = item.links.firstOrNull()?.title ?: ""
                    val externalUrl = item.links.firstOrNull()?.externalUrl ?: ""

                    triggerEvent(
                        CatalogueDetailsEvent.OpenWebView(
                            title = title, url = externalUrl
                        )
                    )
                }
            }

            is GetMarkerItemsUseCase.Result.Error -> {
                // The translated message is stored until the UI calls onMarkerErrorHidden.
                markerErrorState.mutate().value = MarkerErrorState.Shown(
                    Translations.getValue(TranslationsKey.EXTERNAL_LINK_ERROR)
                )
            }
        }
    }

    fun onMarkerErrorHidden() {
        markerErrorState.mutate().value = MarkerErrorState.Hidden
    }

    /**
     * Returns null when no details are loaded. Otherwise it rebuilds every page so the given
     * marker's flag flips and all other markers are cleared. Only the page and marker lists are
     * rebuilt; other fields of the details are copied through unchanged.
     */
    private fun changeMarkerItemLoadingState(marker: CataloguePageMarkerItem): CatalogueDetails? =
        catalogueDetails.value?.let { oldCatalogue ->
            oldCatalogue.copy(
                pages = oldCatalogue.pages.map { page ->
                    page.copy(
                        markers = page.markers?.map { markerItem ->
                            if (markerItem.id == marker.id) {
                                // Flipping rather than setting true lets the same helper both
                                // start and end loading. For example, false becomes true on the
                                // tap and true becomes false on the result.
                                markerItem.copy(isLoading = !markerItem.isLoading)
                            } else {
                                // Keeps at most one marker showing a spinner across all pages.
                                markerItem.copy(isLoading = false)
                            }
                        }
                    )
                }
            )
        }
}
