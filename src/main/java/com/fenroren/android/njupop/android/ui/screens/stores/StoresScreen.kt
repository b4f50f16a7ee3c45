/*
 * Shows the stores list with a filter chip row, a top bar with a location button and a
 * scroll-to-top button, and swaps in empty, error or loading screens based on the view model's
 * screen state. StoresScreen collects the view model's flows into plain values and hands them to
 * StoresList, which renders the rows and reports scroll position back through onEndReached to
 * request further pages. Clicks go two ways: navigation callbacks go to the caller, and tracking
 * or notification actions go to the view model. The view model is also told when the screen
 * resumes and when the notification bottom sheet state changes.
 */
package com.fenroren.android.njupop.android.ui.screens.stores

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.NjuTechEmptyScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechErrorScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechFloatingActionButton
import com.fenroren.android.njupop.android.ui.composables.NjuTechLoadingScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechNotificationsBottomSheet
import com.fenroren.android.njupop.android.ui.composables.NjuTechScrollableFilterChipRow
import com.fenroren.android.njupop.android.ui.composables.NjuTechStore
import com.fenroren.android.njupop.android.ui.composables.NjuTechTopBar
import com.fenroren.android.njupop.android.ui.composables.NotificationIconState
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.filters.FilterChip
import com.fenroren.android.njupop.notification.NotificationBottomSheetState
import com.fenroren.android.njupop.stores.StoresViewModel
import com.fenroren.android.njupop.stores.domain.model.NotificationStatus
import com.fenroren.android.njupop.stores.domain.model.Store
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import com.fenroren.android.njupop.ui.ScreenState
import kotlinx.coroutines.launch

/**
 * Collects view-model state on each recomposition, and maps store, article and catalogue clicks
 * both to the caller's navigation lambdas and to view-model calls.
 */
@Composable
fun StoresScreen(
    onStoreClick: (storeId: String) -> Unit,
    onArticleClick: (articleId: String) -> Unit,
    onLocationClick: () -> Unit,
    openSettingsScreen: () -> Unit,
    onCatalogueClick: (catalogueId: String) -> Unit
) {
    // The Hilt-provided wrapper is only used to reach its viewModel property; all state and
    // actions below go through that object.
    val viewModel = hiltViewModel<StoresViewModelWrapper>().viewModel
    val coroutineScope = rememberCoroutineScope()
    val storesFilters = viewModel.filters.collectAsState().value
    val storesList = viewModel.stores.collectAsState().value
    val isLoadingNextPage = viewModel.isLoadingNextPage.collectAsState().value
    val selectedFilterChip = viewModel.selectedFilterChip.collectAsState().value
    // Starts out equal to the first selected chip, so StoresList does not scroll on first
    // composition; StoresList updates it after each filter change it reacts to.
    val previousFilterChip = remember { mutableStateOf<FilterChip?>(selectedFilterChip) }
    val listState = rememberLazyListState()
    // Becomes true once index 0, the top spacer item, has scrolled fully out of view;
    // derivedStateOf recomposes only when that true/false result flips, not on every scroll offset
    // change.
    val showFloatingActionButton =
        remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The bottom sheet state is treated as Hidden until the flow emits its first value.
    val bottomSheetState = viewModel.notificationBottomSheetState
        .collectAsState(NotificationBottomSheetState.Hidden).value
    // The sheet is composed only while the state is Visible; dismissing it goes through the view
    // model, which presumably emits a new state that removes it here.
    if (bottomSheetState is NotificationBottomSheetState.Visible) {
        NjuTechNotificationsBottomSheet(
            id = bottomSheetState.storeId,
            storeName = bottomSheetState.storeName,
            openSettingsScreen = { openSettingsScreen() },
            onDismissRequest = { viewModel.onBottomSheetDismiss() },
        )
    }
    // Runs on first composition and again each time the sheet state changes, so the notification
    // icons are refreshed after the sheet opens or closes.
    LaunchedEffect(bottomSheetState) {
        viewModel.refreshNotificationIconStatus()
    }
    // Keyed on the lifecycle owner, so a new owner gets a fresh observer and the old one is
    // removed, leaving no stale registration that could call onResume.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    viewModel.onResume()
                }
                else -> {
                }
            }
        }
        // LifecycleRegistry replays events up to the current state when an observer is added, so
        // if the screen is already resumed, onResume fires right away.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Scaffold(
        modifier = Modifier.background(colorResource(id = R.color.background_default)),
        topBar = {
            NjuTechTopBar(
                title = Translations.getValue(TranslationsKey.STORES),
                rightIcon = R.drawable.ic_location_24,
                rightIconContentDesc = Translations.getValue(TranslationsKey.LOCATION),
                onRightClick = { onLocationClick() },
            )
        },
        floatingActionButton = {
            AnimatedVisibility(
                visible = showFloatingActionButton.value,
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut(),
                content = {
                    NjuTechFloatingActionButton(
                        onClick = {
                            coroutineScope.launch {
                                // Index 0 is the top spacer, so this scrolls to the very top of
                                // the list.
                                listState.animateScrollToItem(0)
                            }
                        }
                    )
                }
            )
        }
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.background_default))
                .padding(top = scaffoldPadding.calculateTopPadding()),
        ) {
            // The chip row stays above every screen state, including Empty and Error, and is
            // hidden only while the filter list is empty.
            AnimatedVisibility(
                visible = storesFilters.isNotEmpty(),
                content = {
                    NjuTechScrollableFilterChipRow(storesFilters) { filterChip ->
                        viewModel.onFilterChipCLick(filterChip)
                    }
                }
            )
            // The state is read here rather than at the top of the function, so changes to it
            // recompose only this part of the column.
            when (viewModel.screenState.collectAsState().value) {
                ScreenState.Empty -> {
                    NjuTechEmptyScreen()
                }
                ScreenState.Error -> {
                    NjuTechErrorScreen(
                        onClick = {
                            viewModel.onRetryClicked()
                        }
                    )
                }
                ScreenState.Loading -> {
                    NjuTechLoadingScreen()
                }
                ScreenState.ShowScreen -> {
                    // The last two unnamed lambdas map positionally to
                    // impressionCatalogueTrackingAction and impressionOfferTrackingAction.
                    StoresList(
                        stores = storesList,
                        listState = listState,
                        isLoadingNextPage = isLoadingNextPage,
                        filter = selectedFilterChip,
                        previousFilter = previousFilterChip,
                        onEndReached = { viewModel.loadNextPage() },
                        onStoreClick = { storeId, positionOnPage, storeName: String ->
                            onStoreClick(storeId)
                            viewModel.onStoreClick(positionOnPage, storeName)
                        },
                        onArticleClick = { articleId ->
                            onArticleClick(articleId)
                        },
                        onNotificationClick = { storeId, storeName ->
                            viewModel.onNotificationClick(storeId, storeName)
                        },
                        onCatalogueClick = { catalogueId ->
                            onCatalogueClick(catalogueId)
                        },
                        onStorePreviewClick = { storeId, position, storeName ->
                            viewModel.onStorePreviewClick(storeId, position, storeName)
                        },
                        { storeId -> viewModel.trackCatalogueImpression(storeId) },
                        { storeId -> viewModel.trackOfferImpression(storeId) }
                    )
                }
            }
        }
    }
}

/**
 * Renders the stores as a lazy column with a leading spacer item, scrolls to the top when the
 * filter title changes and calls onEndReached when scrolling nears the end.
 */
@Composable
fun StoresList(
    stores: List<Store>,
    listState: LazyListState,
    isLoadingNextPage: Boolean,
    filter: FilterChip? = null,
    previousFilter: MutableState<FilterChip?>,
    onEndReached: () -> Unit,
    onStoreClick: (storeId: String, positionOnPage: Int, storeName: String) -> Unit,
    onArticleClick: (articleId: String) -> Unit,
    onNotificationClick: (storeId: String, storeName: String) -> Unit,
    onCatalogueClick: (catalogueId: String) -> Unit,
    onStorePreviewClick: (storeId: Int, position: Int, storeName: String) -> Unit,
    impressionCatalogueTrackingAction: (String) -> Unit,
    impressionOfferTrackingAction: (String) -> Unit
) {
    // Keyed on isLoadingNextPage because the derived block captures that plain Boolean; without
    // the key it would keep the first value and never allow or block loading after it changes.
    val shouldLoadMore = remember(isLoadingNextPage) {
        derivedStateOf {
            // The total counts every lazy item: the leading spacer, each store and the progress
            // row when it is shown.
            val totalItemsNumber = listState.layoutInfo.totalItemsCount
            val lastVisibleItemIndex =
                (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1)
            // Example: 10 stores plus the spacer give 11 items, and the threshold is (11 *
            // 0.8).toInt() = 8, so loading starts once item 8 is visible. An empty list (0 items)
            // never triggers.
            totalItemsNumber > 0 &&
                lastVisibleItemIndex >= totalItemsNumber.threshold() &&
                !isLoadingNextPage
        }
    }

    // Compares by title rather than by chip equality, so a new chip object with the same title
    // does not scroll the list back to the top.
    LaunchedEffect(filter) {
        // previousFilter is updated only after the scroll animation completes.
        if (previousFilter.value?.title != filter?.title) {
            listState.animateScrollToItem(0)
            previousFilter.value = filter
        }
    }

    // Reading layoutInfo.value as an effect key makes the effect below rerun on each layout pass,
    // such as while scrolling.
    val layoutInfo = remember { derivedStateOf { listState.layoutInfo } }
    // Also keyed on isLoadingNextPage, so a check runs again right after a page finishes loading,
    // even if the layout has not moved since.
    LaunchedEffect(layoutInfo.value, isLoadingNextPage) {
        if (shouldLoadMore.value) onEndReached()
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = LocalDim.current.containerPadding16dp),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding8dp)
    ) {
        // The leading item adds top spacing and shifts every store to lazy index + 1.
        item {
            Spacer(Modifier.height(LocalDim.current.containerPadding8dp))
        }
        // The index here is the store's position in the stores list, starting at 0, and is what
        // gets reported as the position on the page.
        items(stores.size) { index ->
            val storeItem = stores[index]
            // Maps each of the three store notification statuses to the matching icon state used
            // by NjuTechStore.
            val notificationIconState = when (storeItem.storeNotificationStatus) {
                NotificationStatus.Disabled -> NotificationIconState.DISABLED
                NotificationStatus.TurnedOff -> NotificationIconState.TURNED_OFF
                NotificationStatus.TurnedOn -> NotificationIconState.TURNED_ON
            }

            // For article and catalogue clicks, the store's list index is passed as the first
            // argument of onStorePreviewClick, with the clicked item's position inside the store
            // as the second.
            NjuTechStore(
                storeTitle = storeItem.name,
                distance = storeItem.distance,
                workingHours = storeItem.workingStatus,
                storeImageUrl = storeItem.imageUrl,
                articles = storeItem.articles,
                catalogues = storeItem.catalogues,
                onArticleClick = { textId, position ->
                    onArticleClick(textId)
                    onStorePreviewClick(
                        index,
                        position,
                        storeItem.name
                    )
                },
                onCataloguesClick = { catalogueId, position ->
                    onCatalogueClick(catalogueId)
                    onStorePreviewClick(
                        index,
                        position,
                        storeItem.name
                    )
                },
                onStoreClick = { onStoreClick(storeItem.id, index, storeItem.name) },
                state = notificationIconState,
                onNotificationClick = {
                    onNotificationClick(storeItem.companyId ?: "", storeItem.name)
                },
                impressionCatalogueTrackingAction = impressionCatalogueTrackingAction,
                impressionOfferTrackingAction = impressionOfferTrackingAction
            )
            // Stores other than the last are followed by a divider; the last one gets a 44dp
            // spacer instead, so there is room at the bottom of the list.
            if (index < stores.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = LocalDim.current.containerPadding44dp),
                    thickness = LocalDim.current.borderStroke1dp,
                    color = colorResource(id = R.color.divider)
                )
            } else {
                // Example: with 3 stores, the stores at indexes 0 and 1 get dividers and the store
                // at index 2 gets this spacer.
                Spacer(
                    Modifier
                        .size(LocalDim.current.containerPadding44dp)
                )
            }
        }
        // The progress row adds one item to totalItemsCount while a page is loading; that affects
        // the threshold and shouldLoadMore, but is blocked by the loading flag.
        if (isLoadingNextPage) {
            item {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

// Start loading the next page once the last visible item reaches 80% of all items.
private fun Int.threshold(): Int = (this * 0.8).toInt()
