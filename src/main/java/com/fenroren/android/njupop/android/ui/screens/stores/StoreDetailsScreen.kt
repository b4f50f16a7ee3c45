/*
 * Shows one store: the screen collects the view model's state flows, fetches the store once per
 * storeId, hands view-model events to a collector built with the Context, and calls onResumed on
 * every resume. The notification sheet is drawn while its state is Visible, and every change of
 * that state refreshes the bell. Below the collapsible bar the body follows the screen state, and
 * only ShowScreen composes the grid. The grid holds a full-width details card, the selected tab's
 * catalogues or offers, a loading row while a page loads, and a bottom spacer. Scrolling near the
 * end asks for the next page, and the map extension offers a chooser for a geo URI.
 */
package com.fenroren.android.njupop.android.ui.screens.stores

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.NjuTechCollapsibleTopBarScreenWithTabs
import com.fenroren.android.njupop.android.ui.composables.NjuTechEmptyScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechErrorScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechLoadingScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechNotificationsBottomSheet
import com.fenroren.android.njupop.android.ui.composables.NjuTechNotificationsIconButton
import com.fenroren.android.njupop.android.ui.composables.NjuTechTabRow
import com.fenroren.android.njupop.android.ui.composables.NotificationIconState
import com.fenroren.android.njupop.android.ui.screens.main.GRID_COLUMNS_COUNT
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.notification.NotificationBottomSheetState
import com.fenroren.android.njupop.offers.domain.model.Offer
import com.fenroren.android.njupop.storedetails.StoreDetailsViewModel
import com.fenroren.android.njupop.stores.domain.model.NotificationStatus
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import com.fenroren.android.njupop.ui.ScreenState
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * One store: its details card, then its catalogues or its articles in a two-column grid, chosen by
 * the tabs under the collapsible top bar.
 */
@Composable
fun StoreDetailsScreen(
    storeId: String,
    onBackClick: () -> Unit,
    onCompanyClick: (companyId: String, companyImageUrl: String, companyName: String) -> Unit,
    onLocationClick: () -> Unit,
    onArticleClick: (articleId: String) -> Unit,
    onNotificationsClick: () -> Unit,
    onCatalogueClick: (catalogueId: String) -> Unit,
) {
    // The view model sits inside a Hilt-provided Android ViewModel wrapper, so the current
    // ViewModel store owner holds it across recompositions and configuration changes, and every
    // call below goes to that one instance.
    val viewModel = hiltViewModel<StoreDetailsViewModelWrapper>().viewModel
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered at screen level rather than in the grid, so the scroll position outlives the grid
    // leaving composition while the state is Loading, Error or Empty; it is also a key of the
    // grid's end-reached effect.
    val gridState = rememberLazyGridState()

    // Reading value during composition subscribes the screen, so any new emission of these flows
    // recomposes it.
    val tabs = viewModel.tabs.collectAsState().value
    val selectedTabIndex = viewModel.selectedTabIndex.collectAsState().value
    val storeName = viewModel.storeName.collectAsState().value
    val storeDetails = viewModel.storeDetails.collectAsState().value
    val notificationStatus = viewModel.notificationStatus.collectAsState().value
    val bottomSheetState = viewModel.notificationBottomSheetState.collectAsState().value

    // Keyed on storeId, so the store is fetched again only when another store is opened.
    LaunchedEffect(storeId) {
        viewModel.fetchStoreDetails(storeId)
    }
    // Map taps arrive as events; the collector opens the maps chooser.
    LaunchedEffect(Unit) {
        viewModel.events.collect(StoreDetailsEventCollector(context))
    }
    // Keyed on the lifecycle owner: if the owner changes, this effect is disposed and a new
    // observer is registered on the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.onResumed()
        }
        // Adding an observer to a lifecycle that is already resumed replays ON_CREATE, ON_START
        // and ON_RESUME to it, so onResumed also runs when the screen first appears, not only when
        // it comes back.
        lifecycleOwner.lifecycle.addObserver(observer)
        // The last expression is the effect's DisposeResult, which runs when the effect leaves
        // composition or restarts for a new owner.
        LifecycleObserverDisposable(lifecycleOwner.lifecycle, observer)
    }

    // Checking the local val smart-casts it, so the sheet can read the Visible state's storeId and
    // storeName; every other state draws no sheet.
    if (bottomSheetState is NotificationBottomSheetState.Visible) {
        NjuTechNotificationsBottomSheet(
            id = bottomSheetState.storeId,
            storeName = bottomSheetState.storeName,
            openSettingsScreen = onNotificationsClick,
            onDismissRequest = { viewModel.onBottomSheetDismiss() },
        )
    }
    // Runs again when the sheet closes, so the bell shows any change made in the sheet.
    LaunchedEffect(bottomSheetState) {
        viewModel.refreshNotificationIconStatus()
    }

    NjuTechCollapsibleTopBarScreenWithTabs(
        title = storeName,
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_back_24),
                    contentDescription = Translations.getValue(TranslationsKey.BACK),
                    tint = colorResource(id = R.color.icon_emphasis),
                )
            }
        },
        actions = {
            NjuTechNotificationsIconButton(
                state = when (notificationStatus) {
                    // The when is an expression with no else, so it must cover every
                    // NotificationStatus; a status added later will not compile until it is mapped
                    // to an icon state.
                    NotificationStatus.Disabled -> NotificationIconState.DISABLED
                    NotificationStatus.TurnedOff -> NotificationIconState.TURNED_OFF
                    NotificationStatus.TurnedOn -> NotificationIconState.TURNED_ON
                },
                onClick = { viewModel.onNotificationClick(storeDetails?.company?.id ?: "", storeName) }
            )
            IconButton(onClick = onLocationClick) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_location_24),
                    contentDescription = Translations.getValue(TranslationsKey.LOCATION),
                    tint = colorResource(id = R.color.icon_emphasis),
                )
            }
        },
        tabRow = {
            NjuTechTabRow(
                tabs = tabs,
                selectedIndex = selectedTabIndex,
                onTabSelected = { viewModel.onTabClick(it) },
            )
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.background_default))
                .padding(top = innerPadding.calculateTopPadding())
        ) {
            // Only ShowScreen collects catalogues, offers and the paging flag; the Error screen's
            // button asks the view model to fetch again.
            when (viewModel.storeDetailsScreenState.collectAsState().value) {
                ScreenState.Loading -> NjuTechLoadingScreen()
                ScreenState.Error -> NjuTechErrorScreen(onClick = { viewModel.onFetchStoreDetailsRetryClick() })
                ScreenState.Empty -> NjuTechEmptyScreen()
                ScreenState.ShowScreen -> StoreDetailsGrid(
                    viewModel = viewModel,
                    gridState = gridState,
                    selectedTabIndex = selectedTabIndex,
                    catalogues = viewModel.storeCatalogues.collectAsState().value,
                    offers = viewModel.storeOffers.collectAsState().value,
                    isLoadingNextPage = viewModel.isLoadingNextPage.collectAsState().value,
                    onAllStoresClick = {
                        val company = storeDetails?.company
                        onCompanyClick(company?.id ?: "", company?.logo?.thumbnailUrl ?: "", company?.name ?: "")
                    },
                    onCatalogueClick = onCatalogueClick,
                    onArticleClick = onArticleClick,
                )
            }
        }
    }
}

/**
 * The details card across both columns, then the selected tab's items. Nearing the end of the
 * grid asks the view model for the selected tab's next page.
 */
@Composable
private fun StoreDetailsGrid(
    viewModel: StoreDetailsViewModel,
    gridState: LazyGridState,
    selectedTabIndex: Int,
    catalogues: List<Catalogue>,
    offers: List<Offer>,
    isLoadingNextPage: Boolean,
    onAllStoresClick: () -> Unit,
    onCatalogueClick: (catalogueId: String) -> Unit,
    onArticleClick: (articleId: String) -> Unit,
) {
    // Collected here again instead of being passed in, so the details card follows the flow
    // directly.
    val storeDetails = viewModel.storeDetails.collectAsState().value
    val isTimeTableExpanded = viewModel.isTimeTableExpanded.collectAsState().value

    // Restarted when a page finishes loading or the tab changes, so a grid still near its end
    // asks for the next page again.
    LaunchedEffect(gridState, isLoadingNextPage, selectedTabIndex) {
        // The block reads layoutInfo, which is snapshot state, so it is evaluated again after each
        // layout pass; distinctUntilChanged then lets only changes between true and false through.
        snapshotFlow {
            val lastVisibleItemIndex = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            val totalItemsCount = gridState.layoutInfo.totalItemsCount
            // The count includes the card, the spacers and any loading row. With 10 catalogues and
            // no loading row there are 13 items, indices 0 to 12, so the flag turns true once
            // index 9, the eighth catalogue, is visible. Before the first layout the count is 0
            // and the last index defaults to -1, which would pass -1 >= -4; the count check stops
            // that. isLoadingNextPage is a plain parameter, so its new value reaches this block
            // only because the effect is keyed on it.
            totalItemsCount > 0 && lastVisibleItemIndex >= totalItemsCount - 4 && !isLoadingNextPage
        }.distinctUntilChanged().collect(
            if (selectedTabIndex == 0) {
                CataloguesEndReachedCollector { viewModel.loadNextCataloguesPage() }
            } else {
                OffersEndReachedCollector { viewModel.loadNextOffersPage() }
            }
        )
    }

    // These builders run in this composable and return item content, which the grid below calls
    // with its own item scope.
    val detailsCard = CataloguesStoreDetailsCard(
        storeDetails = storeDetails,
        isExpanded = isTimeTableExpanded,
        onToggleHours = { viewModel.onTimeTableToggleClick() },
        onAddressClick = { viewModel.onStoreAddressClicked(storeDetails?.location) },
        onAllStoresClick = onAllStoresClick,
    )
    // Each tap first reports the tapped position to the view model, then hands the id to the
    // navigation callback; offers below follow the same order.
    val cataloguesItem = CataloguesItemContent(
        catalogues = catalogues,
        onCataloguesClick = { catalogueId, position ->
            viewModel.onCatalogueItemClick(position)
            onCatalogueClick(catalogueId)
        },
        impressionCatalogueTrackingAction = { viewModel.onTrackingCatalogueImpression(it) },
    )
    val offersItem = OffersItemContent(
        offers = offers,
        onArticleClick = { offerId, position ->
            viewModel.onArticleItemClick(position)
            onArticleClick(offerId)
        },
        impressionOfferTrackingAction = { viewModel.onTrackingOfferImpression(it) },
    )

    // GRID_COLUMNS_COUNT fixed columns; the full-width items below take maxLineSpan, so they fill
    // a whole row whatever that count is.
    LazyVerticalGrid(
        columns = GridCells.Fixed(GRID_COLUMNS_COUNT),
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = LocalDim.current.containerPadding16dp),
        state = gridState,
        verticalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding16dp),
        horizontalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding16dp)
    ) {
        // The details card is always index 0, so the end-reached threshold counts it.
        item(span = { GridItemSpan(maxLineSpan) }) {
            detailsCard(this)
        }
        // Tab 0 shows catalogues and any other index shows offers, matching the choice of page
        // loader above.
        if (selectedTabIndex == 0) {
            item(span = { GridItemSpan(maxLineSpan) }, content = ComposableSingletonsStoreDetailsScreenKt.cataloguesTopSpacer)
            items(catalogues.size) { index -> cataloguesItem(this, index) }
            // The loading row exists only while a page loads, and it adds one to the item count
            // that the end-reached check uses.
            if (isLoadingNextPage) {
                item(span = { GridItemSpan(maxLineSpan) }, content = ComposableSingletonsStoreDetailsScreenKt.cataloguesLoadingItem)
            }
        } else {
            item(span = { GridItemSpan(maxLineSpan) }, content = ComposableSingletonsStoreDetailsScreenKt.offersTopSpacer)
            items(offers.size) { index -> offersItem(this, index) }
            if (isLoadingNextPage) {
                item(span = { GridItemSpan(maxLineSpan) }, content = ComposableSingletonsStoreDetailsScreenKt.offersLoadingItem)
            }
        }
        // The bottom spacer is always the last item, after any loading row.
        item(span = { GridItemSpan(maxLineSpan) }, content = ComposableSingletonsStoreDetailsScreenKt.bottomSpacer)
    }
}

/**
 * Offers the apps that can show the coordinate on a map. A null coordinate opens nothing.
 */
fun Context.openMapsByCoordinates(coordinate: Coordinate?) {
    if (coordinate == null) return

    // Example: latitude 45.815 and longitude 15.9819 give geo:45.815,15.9819?q=45.815%2C15.9819,
    // because the q part is encoded and its comma becomes %2C while the coordinate after geo:
    // stays plain.
    val position = "${coordinate.latitude},${coordinate.longitude}"
    val mapsUri = Uri.parse("geo:$position?q=${Uri.encode(position)}")
    // The chooser is shown every time, even when a default maps app is set, and its title is a
    // fixed English string rather than a translation.
    val chooserIntent = Intent.createChooser(Intent(Intent.ACTION_VIEW, mapsUri), "Open with")

    // Avoid crashing when no app can handle the intent
    try {
        startActivity(chooserIntent)
    } catch (e: ActivityNotFoundException) {
        Log.e("MapsIntent", "No app found to open maps", e)
    }
}
