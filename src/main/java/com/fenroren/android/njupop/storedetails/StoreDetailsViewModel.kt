/*
 * Drives a store details screen that loads a store by id, then loads the list for the selected tab
 * (catalogues or offers) and pages through further results on demand. All results are published as
 * state flows for the UI to read. Each flow is declared read-only and written through mutate().
 * fetchStoreDetails must run first, because it records the storeId that tab clicks and retry
 * depend on. Both tabs share storeDetailsScreenState and isLoadingNextPage, and page views,
 * clicks, impressions and a store log go to the tracker and the log use case.
 */
package com.fenroren.android.njupop.storedetails

import com.fenroren.android.njupop.BaseViewModel
import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.catalogues.domain.usecase.GetNextCataloguesPageUseCase
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.logs.domain.model.LogContentType
import com.fenroren.android.njupop.logs.domain.usecase.PostLogsUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.notification.NotificationBottomSheetState
import com.fenroren.android.njupop.notification.domain.usecase.GetStoreDetailsNotificationUseCase
import com.fenroren.android.njupop.offers.domain.model.Offer
import com.fenroren.android.njupop.offers.domain.usecase.GetNextOffersPageUseCase
import com.fenroren.android.njupop.storedetails.domain.model.StoreDetails
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreCataloguesUseCase
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreDetailsResult
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreDetailsUseCase
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreOffersUseCase
import com.fenroren.android.njupop.stores.domain.model.NotificationStatus
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import com.fenroren.android.njupop.ui.ScreenState
import com.fenroren.android.njupop.utils.mutate
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker
import com.fenroren.android.njupop.utils.tracking.piano.TrackingInfo
import com.fenroren.android.njupop.utils.tracking.piano.ViewImpressionType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The constructor's scope is also handed to BaseViewModel, and every coroutine here is launched in
 * it.
 */
class StoreDetailsViewModel(
    private val scope: CoroutineScope,
    private val getStoreDetailsUseCase: GetStoreDetailsUseCase,
    internal val getStoreCataloguesUseCase: GetStoreCataloguesUseCase,
    internal val getStoreOffersUseCase: GetStoreOffersUseCase,
    internal val getNextOffersPageUseCase: GetNextOffersPageUseCase,
    internal val getNextCataloguesPageUseCase: GetNextCataloguesPageUseCase,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
    private val getStoreDetailsNotificationUseCase: GetStoreDetailsNotificationUseCase,
    internal val postLogsUseCase: PostLogsUseCase,
    private val pianoTracker: PianoTracker
) : BaseViewModel<StoreDetailsEvent>(scope) {

    /**
     * Index 0 is the catalogues tab and index 1 is the offers tab, matching selectedTabIndex and
     * onTabClick. updateTopBarValues replaces these plain labels with labels that carry counts.
     */
    val tabs: StateFlow<List<String>> = MutableStateFlow(
        listOf(
            Translations.getValue(TranslationsKey.CATALOGUES),
            Translations.getValue(TranslationsKey.ARTICLES)
        )
    )
    /**
     * The details load and both tab loads write this one state, so the last write decides what the
     * whole screen shows.
     */
    val storeDetailsScreenState: StateFlow<ScreenState> = MutableStateFlow<ScreenState>(ScreenState.Loading)
    val cataloguesTabState: StateFlow<ScreenState> = MutableStateFlow<ScreenState>(ScreenState.Loading)
    /**
     * The tab loads compare against this value when their results arrive, so they can drop results
     * for a tab that is no longer selected.
     */
    val selectedTabIndex: StateFlow<Int> = MutableStateFlow(0)
    val storeDetails: StateFlow<StoreDetails?> = MutableStateFlow<StoreDetails?>(null)
    val storeName: StateFlow<String> = MutableStateFlow<String>("")
    val storeCatalogues: StateFlow<List<Catalogue>> = MutableStateFlow<List<Catalogue>>(emptyList())
    val storeOffers: StateFlow<List<Offer>> = MutableStateFlow<List<Offer>>(emptyList())
    /**
     * One flag serves both paginators, so only one next-page load can run at a time across both
     * tabs.
     */
    val isLoadingNextPage: StateFlow<Boolean> = MutableStateFlow(false)
    val isTimeTableExpanded: StateFlow<Boolean> = MutableStateFlow(false)
    val location: StateFlow<Coordinate?> = MutableStateFlow<Coordinate?>(null)
    val notificationBottomSheetState: StateFlow<NotificationBottomSheetState> =
        MutableStateFlow<NotificationBottomSheetState>(NotificationBottomSheetState.Hidden)
    val notificationStatus: StateFlow<NotificationStatus> =
        MutableStateFlow<NotificationStatus>(NotificationStatus.TurnedOff)

    override val events: SharedFlow<StoreDetailsEvent> = MutableSharedFlow<StoreDetailsEvent>()
    /**
     * These links come from links.next in the last response. A null link means no further page is
     * loaded.
     */
    private var nextCataloguesLink: String? = null
    private var nextOffersLink: String? = null

    /**
     * This stays null until fetchStoreDetails runs; until then, onTabClick and the retry do
     * nothing.
     */
    private var storeId: String? = null

    fun onResumed() {
        // The coordinate is read on the calling thread, and only the write to the flow is moved to
        // Main.
        val coordinationPos = getLocationCoordinateUseCase.execute()
        scope.launch {
            withContext(Dispatchers.Main) {
                location.mutate().value = coordinationPos
            }
        }
    }

    fun onStoreAddressClicked(location: Coordinate?) {
        // The coordinate may be null, and it is passed into the event unchanged.
        triggerEvent(StoreDetailsEvent.OpenMapsActionSheet(coordinate = location))
    }

    fun fetchStoreDetails(storeId: String) {
        // Loading is set before the launch so the UI changes at once, even before the request
        // starts.
        storeDetailsScreenState.mutate().value = ScreenState.Loading
        // The id is stored before the request, so a failed load can still be retried.
        this.storeId = storeId
        scope.launch {
            val storeDetailsResult = getStoreDetailsUseCase.execute(
                GetStoreDetailsUseCase.Params(storeId)
            )
            when (storeDetailsResult) {
                is GetStoreDetailsResult.Success -> {
                    storeDetails.mutate().value = storeDetailsResult.storeDetails
                    storeDetailsScreenState.mutate().value = ScreenState.ShowScreen
                    // This must come after storeDetails is set, because it reads the company id
                    // from it.
                    refreshNotificationIconStatus()

                    // storeName has to be filled before the tab load and the tracking below,
                    // because both put it into their tracking strings.
                    updateTopBarValues()
                    // This reloads whichever tab is selected; any index other than 1 loads
                    // catalogues. The tab load sets the screen back to Loading right after
                    // ShowScreen above.
                    if (selectedTabIndex.value == 1) fetchStoreOffers(storeId) else fetchStoreCatalogues(storeId)

                    // For example, a store name "Shop" with id "42" gives the page "Shop--42".
                    pianoTracker.trackPageDisplay(
                        page = "${storeName.value}--$storeId",
                        pageChapter1 = TrackingInfo.STORE.trackingValue,
                        pageChapter2 = "${storeName.value}"
                    )
                    // The store id is passed as both the content id and the store id.
                    trackLog(storeDetails.value?.company?.id, storeId, storeId)
                }

                // The screen stays in Error until onFetchStoreDetailsRetryClick reloads it with
                // the stored id.
                GetStoreDetailsResult.Error -> storeDetailsScreenState.mutate().value = ScreenState.Error
            }
        }
    }

    /**
     * Each id must parse as an Int; if any is null or not numeric, the coroutine returns without
     * posting. For example, company "7" with store "42" posts (7, 42, 42, STORES).
     */
    private fun trackLog(companyId: String?, contentId: String?, storeId: String?) {
        scope.launch {

            val _storeId = storeId?.toIntOrNull() ?: return@launch
            val _companyId = companyId?.toIntOrNull() ?: return@launch
            val _contentId = contentId?.toIntOrNull() ?: return@launch

            postLogsUseCase.execute(
                PostLogsUseCase.Params(
                    _companyId,
                    _contentId,
                    _storeId,
                    LogContentType.STORES
                )
            )
        }
    }

    fun onTabClick(tabIndex: Int) {
        // Clicks on the already selected tab, and clicks before a store id is known, are ignored.
        if (selectedTabIndex.value != tabIndex && !storeId.isNullOrEmpty()) {
            selectedTabIndex.mutate().value = tabIndex
            // An index other than 0 or 1 still changes the selection but loads nothing.
            when (tabIndex) {
                0 -> fetchStoreCatalogues(storeId ?: "")
                1 -> fetchStoreOffers(storeId ?: "")
            }
        }
    }

    fun onFetchStoreDetailsRetryClick() {
        // This does nothing if no fetch has ever stored an id.
        storeId?.let { fetchStoreDetails(it) }
    }

    fun loadNextCataloguesPage() {
        // The flag is set before the launch, so a second call is refused while a load from either
        // tab is pending.
        if (nextCataloguesLink != null && !isLoadingNextPage.value) {
            isLoadingNextPage.mutate().value = true
            scope.launch {
                val result = withContext(Dispatchers.IO) {
                    getNextCataloguesPageUseCase.execute(GetNextCataloguesPageUseCase.Params(nextCataloguesLink!!))
                }
                // On failure only the flag is cleared. The link is kept, so the next call requests
                // the same page again.
                when (result) {
                    is ApiResult.Failure -> isLoadingNextPage.mutate().value = false
                    is ApiResult.Success -> {
                        val cataloguesList = result.success.data
                        // New items are appended, so 20 loaded items plus a page of 20 gives 40.
                        storeCatalogues.mutate().value = storeCatalogues.value + cataloguesList
                        // A response without a next link ends paging for catalogues.
                        nextCataloguesLink = result.success.links?.next
                        isLoadingNextPage.mutate().value = false
                    }
                }
            }
        }
    }

    /**
     * This mirrors loadNextCataloguesPage for offers and shares the same loading flag.
     */
    fun loadNextOffersPage() {
        if (nextOffersLink != null && !isLoadingNextPage.value) {
            isLoadingNextPage.mutate().value = true
            scope.launch {
                val result = withContext(Dispatchers.IO) {
                    getNextOffersPageUseCase.execute(GetNextOffersPageUseCase.Params(nextOffersLink!!))
                }
                when (result) {
                    is ApiResult.Failure -> isLoadingNextPage.mutate().value = false
                    is ApiResult.Success -> {
                        val offersList = result.success.data
                        // Offers are appended in the same way, and a missing next link ends offer
                        // paging.
                        storeOffers.mutate().value = storeOffers.value + offersList
                        nextOffersLink = result.success.links?.next
                        isLoadingNextPage.mutate().value = false
                    }
                }
            }
        }
    }

    fun onTimeTableToggleClick() {
        isTimeTableExpanded.mutate().value = !isTimeTableExpanded.value
    }

    /** Replaces the tab title at [tabIndex] with its translated label followed by the count. */
    private fun appendCountToTabString(tabIndex: Int, count: Any) {
        // The label is rebuilt from the translation each time rather than taken from the current
        // title, so repeated loads give "label (12)" and not "label (12) (12)". This class calls
        // it only with 0 and 1.
        val mutationTabsList = tabs.value.toMutableList().apply {
            this[tabIndex] = when (tabIndex) {
                0 -> Translations.getValue(TranslationsKey.CATALOGUES)
                1 -> Translations.getValue(TranslationsKey.ARTICLES)
                else -> ""
            } + " ($count)"
        }
        tabs.mutate().value = mutationTabsList
    }

    private fun updateTopBarValues() {
        // Missing details or counts become 0, so the tabs then show "(0)".
        val count1 = storeDetails.value?.cataloguesCount ?: 0
        val count2 = storeDetails.value?.offersCount ?: 0
        appendCountToTabString(0, count1)
        appendCountToTabString(1, count2)
        // If the company name is missing, storeName becomes an empty string.
        storeName.mutate().value = storeDetails.value?.company?.name ?: ""
    }

    private fun fetchStoreCatalogues(storeId: String) {
        // Switching tabs puts the whole screen, not only the list, into Loading.
        storeDetailsScreenState.mutate().value = ScreenState.Loading

        // This click is tracked on every catalogue load, including the one started by
        // fetchStoreDetails.
        pianoTracker.trackClickAction(
            click = "${storeName.value}--$storeId",
            page = storeName.value,
            pageChapter1 = TrackingInfo.STORE.trackingValue,
            pageChapter2 = storeName.value,
            clickChapter1 = TrackingInfo.STORE.trackingValue,
            clickChapter2 = TrackingInfo.TOGGLE_CATALOGUES.trackingValue
        )

        scope.launch {
            val result = withContext(Dispatchers.IO) {
                getStoreCataloguesUseCase.execute(GetStoreCataloguesUseCase.Params(storeId))
            }
            // If the user switched tabs during the request, the result is dropped, failures
            // included, and the paging link is left as it was.
            if (selectedTabIndex.value != 0) return@launch
            when (result) {
                is ApiResult.Failure -> storeDetailsScreenState.mutate().value = ScreenState.Error
                is ApiResult.Success -> {
                    // The list is replaced, not appended, and paging restarts from this response's
                    // next link.
                    storeCatalogues.mutate().value = result.success.data
                    nextCataloguesLink = result.success.links?.next
                    // An empty first page shows the Empty state rather than an empty list.
                    storeDetailsScreenState.mutate().value = if (storeCatalogues.value.isEmpty()) {
                        ScreenState.Empty
                    } else ScreenState.ShowScreen
                }
            }
        }
    }

    private fun fetchStoreOffers(storeId: String) {
        // Failure here also turns the whole screen to Error. Retry reloads the details and the
        // selected tab.
        storeDetailsScreenState.mutate().value = ScreenState.Loading

        // This is the offers counterpart of the catalogue click tracking and also fires on every
        // load.
        pianoTracker.trackClickAction(
            click = "${storeName.value}--$storeId",
            page = storeName.value,
            pageChapter1 = TrackingInfo.STORE.trackingValue,
            pageChapter2 = storeName.value,
            clickChapter1 = TrackingInfo.STORE.trackingValue,
            clickChapter2 = TrackingInfo.TOGGLE_OFFER.trackingValue
        )

        scope.launch {
            val result =
                withContext(Dispatchers.IO) { getStoreOffersUseCase.execute(GetStoreOffersUseCase.Params(storeId)) }
            // A result that arrives after the user has left the offers tab is discarded.
            if (selectedTabIndex.value != 1) return@launch
            when (result) {
                is ApiResult.Failure -> {
                    storeDetailsScreenState.mutate().value = ScreenState.Error
                }
                is ApiResult.Success -> {
                    // The list is replaced and paging restarts from the new next link.
                    storeOffers.mutate().value = result.success.data
                    nextOffersLink = result.success.links?.next
                    // No offers gives Empty, and any offers give ShowScreen.
                    storeDetailsScreenState.mutate().value = if (storeOffers.value.isEmpty()) {
                        ScreenState.Empty
                    } else ScreenState.ShowScreen
                }
            }
        }
    }

    fun onBottomSheetDismiss() {
        notificationBottomSheetState.mutate().value = NotificationBottomSheetState.Hidden
    }

    fun onNotificationClick(storeId: String, storeName: String) {
        // The sheet opens in its loading form and carries the store id and name it was given.
        notificationBottomSheetState.mutate().value =
            NotificationBottomSheetState.Visible.Loading(storeId, storeName)
    }

    /**
     * This is public so it can be called again after the sheet changes. It queries by company id,
     * not store id, and uses an empty id if details are not loaded yet.
     */
    fun refreshNotificationIconStatus() {
        scope.launch {
            notificationStatus.mutate().value =
                getStoreDetailsNotificationUseCase.execute(
                    GetStoreDetailsNotificationUseCase.Params(
                        storeDetails.value?.company?.id ?: ""
                    )
                )
        }
    }

    fun onCatalogueItemClick(index: Int) {
        // The zero-based index is reported as a one-based position, so index 0 is sent as "1".
        pianoTracker.trackClickNavigation(
            click = "${storeName.value}--$storeId",
            page = storeName.value,
            pageChapter1 = TrackingInfo.STORE.trackingValue,
            pageChapter2 = storeName.value,
            clickChapter1 = TrackingInfo.STORE.trackingValue,
            clickChapter2 = TrackingInfo.CATALOGUE_LIST.trackingValue,
            clickChapter3 = (index + 1).toString()
        )
    }

    fun onArticleItemClick(index: Int) {
        // This is tracked the same way as catalogue clicks but uses the offer list chapter.
        pianoTracker.trackClickNavigation(
            click = "${storeName.value}--$storeId",
            page = storeName.value,
            pageChapter1 = TrackingInfo.STORE.trackingValue,
            pageChapter2 = storeName.value,
            clickChapter1 = TrackingInfo.STORE.trackingValue,
            clickChapter2 = TrackingInfo.OFFER_LIST.trackingValue,
            clickChapter3 = (index + 1).toString()
        )
    }

    fun onTrackingCatalogueImpression(id: String) {
        // Impressions are keyed only by the item id and its type.
        pianoTracker.trackImpressionView(id, ViewImpressionType.CATALOGUE)
    }

    fun onTrackingOfferImpression(id: String) {
        pianoTracker.trackImpressionView(id, ViewImpressionType.OFFER)
    }
}
