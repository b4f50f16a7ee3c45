/*
 * Builds the catalogues screen: a collapsible search top bar with filter chips above a two-column
 * grid whose content depends on the selected chip. CataloguesScreen gets the view model through
 * Hilt, collects its state flows, and forwards lifecycle create and resume events to it. It then
 * picks the grid, error, loading or empty screen from the view model's screen state.
 * CataloguesGrid shows either plain catalogues or mixed super content, scrolls back to the top
 * when the selected filter's title changes, and asks for the next page as the user nears the end.
 * Clicks go first to the navigation callbacks and then to the view model, with the item's list
 * index.
 */
package com.fenroren.android.njupop.android.ui.screens.catalogues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.NjuTechCatalogue
import com.fenroren.android.njupop.android.ui.composables.NjuTechCollapsibleSearchTopBarWithTabs
import com.fenroren.android.njupop.android.ui.composables.NjuTechEmptyScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechErrorScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechLoadingScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechScrollableFilterChipRow
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.filters.CatalogueFilterChip
import com.fenroren.android.njupop.supercontent.domain.model.SuperContent
import com.fenroren.android.njupop.supercontent.domain.model.SuperContentCatalogue
import com.fenroren.android.njupop.supercontent.domain.model.SuperContentTopic
import com.fenroren.android.njupop.supercontent.domain.model.SuperContentType
import com.fenroren.android.njupop.ui.ScreenState

import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun CataloguesScreen(
    onCataloguesDetailsClick: (id: String) -> Unit,
    onLocationClick: () -> Unit,
    onSearchBarClick: () -> Unit,
    onTopicDetailsClick: (topicId: String) -> Unit,
) {
    // The Hilt-provided wrapper is unwrapped here, and every flow below is read from the inner
    // view model.
    val homeViewModel = hiltViewModel<CataloguesViewModelWrapper>().viewModel
    val lifecycleOwner = LocalLifecycleOwner.current

    // Each collectAsState value is read on every recomposition, so any emission from these flows
    // recomposes this screen with the new value.
    val cataloguesFilter: List<CatalogueFilterChip> = homeViewModel.catalogueFilters
        .collectAsState().value

    val catalogues = homeViewModel.catalogues.collectAsState().value
    val superContent: List<SuperContent> = homeViewModel.superContent.collectAsState().value

    val isLoadingNextPage: Boolean = homeViewModel.isLoadingNextPage.collectAsState().value
    val location = homeViewModel.location.collectAsState().value

    val cataloguesGridState = rememberLazyGridState()

    val selectedFilterChip = homeViewModel.selectedFilterChip.collectAsState().value

    // The initial value is taken only on first composition and kept by remember after that. The
    // grid therefore sees no title change on first show and does not scroll then.
    val previousFilterLabel = remember { mutableStateOf<CatalogueFilterChip?>(selectedFilterChip) }

    // Keyed on the lifecycle owner, so if the owner changes, the old observer is removed and a new
    // one is added.
    DisposableEffect(lifecycleOwner) {
        // A lifecycle replays the events up to its current state to a newly added observer. Adding
        // this observer to an already resumed owner therefore calls onCreate and then onResumed
        // right away.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    homeViewModel.onCreate()
                }

                Lifecycle.Event.ON_RESUME -> {
                    homeViewModel.onResumed()
                }

                else -> Unit
            }
        }
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps a screen that has left composition from still
        // driving the view model.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    // A null location shows an empty location text. The grid state is shared with the top bar,
    // which collapses against the same scroll position.
    NjuTechCollapsibleSearchTopBarWithTabs(
        locationText = location?.address ?: "",
        onLocationClick = onLocationClick,
        onSearchBarClick = onSearchBarClick,
        gridState = cataloguesGridState,
        tabRow = {
            NjuTechScrollableFilterChipRow(
                chips = cataloguesFilter,
                onChipSelected = {
                    homeViewModel.onFilterClicked(it)
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize()
                .background(colorResource(R.color.background_default))
                .padding(top = padding.calculateTopPadding())
        ) {
            // Only ShowScreen renders the grid. The other three states replace it entirely under
            // the top bar.
            val state by homeViewModel.screenState.collectAsState()

            when (state) {
                ScreenState.ShowScreen -> {
                    CataloguesGrid(
                        catalogues = catalogues,
                        superContent = superContent,
                        listGridState = cataloguesGridState,
                        filter = selectedFilterChip,
                        previousFilter = previousFilterLabel,
                        isLoadingNextPage = isLoadingNextPage,
                        onEndReached = {
                            homeViewModel.loadNextPage()
                        },
                        onCataloguesDetailsClick = { index, id, brandName ->
                            onCataloguesDetailsClick(id)
                            homeViewModel.onCatalogueClick(index, id, brandName)
                        },
                        onTopicDetailsClick = { index, id, brandName ->
                            onTopicDetailsClick(id)
                            homeViewModel.onTopicDetailsClick(index, id, brandName)
                        },
                        impressionCatalogueTrackingAction = { catalogueId ->
                            homeViewModel.trackCatalogueImpression(catalogueId)
                        },
                    )
                }

                // Retry is left to the view model, which is expected to move the screen state back
                // through loading.
                ScreenState.Error -> NjuTechErrorScreen(
                    onClick = {
                        homeViewModel.onRetryClicked()
                    }
                )

                ScreenState.Loading -> NjuTechLoadingScreen()
                ScreenState.Empty -> NjuTechEmptyScreen()
            }
        }
    }
}

@Composable
fun CataloguesGrid(
    modifier: Modifier = Modifier,
    catalogues: List<Catalogue>,
    superContent: List<SuperContent>,
    listGridState: LazyGridState,
    filter: CatalogueFilterChip? = null,
    previousFilter: MutableState<CatalogueFilterChip?>,
    isLoadingNextPage: Boolean,
    onEndReached: () -> Unit,
    onCataloguesDetailsClick: (index: Int, id: String, brandName: String) -> Unit,
    onTopicDetailsClick: (index: Int, id: String, brandName: String) -> Unit,
    impressionCatalogueTrackingAction: (String) -> Unit,
) {
    // Restarts whenever the filter changes, but compares by title. A new chip object with the same
    // title, such as a re-emitted AllCatalogues, neither scrolls nor updates previousFilter.
    LaunchedEffect(key1 = filter) {
        if (previousFilter.value?.title != filter?.title) {
            listGridState.animateScrollToItem(0)
            previousFilter.value = filter
        }
    }

    val listState = listGridState
    // Keyed on isLoadingNextPage as well, so the collector restarts when a load finishes. If the
    // user is still near the end, the fresh first emission is true and triggers the next page at
    // once.
    LaunchedEffect(listState, isLoadingNextPage) {
        // Requests the next page once the last visible item is within the last four items
        snapshotFlow {
            val layoutInfo = listState.layoutInfo
            val visibleItems = layoutInfo.visibleItemsInfo
            val lastVisibleItemIndex = visibleItems.lastOrNull()?.index ?: -1
            val totalItemsCount = layoutInfo.totalItemsCount
            // totalItemsCount includes the top spacer, the bottom spacer and any loading item.
            // With 20 grid items the threshold is 20 - 1 - 3 = 16, so the load fires once the item
            // at grid index 16 becomes visible.
            totalItemsCount > 0 &&
                    lastVisibleItemIndex >= totalItemsCount - 1 - 3 &&
                    !isLoadingNextPage
        }.distinctUntilChanged()
            .collect { shouldLoadMore ->
                if (shouldLoadMore) {
                    onEndReached()
                }
            }
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.fillMaxSize()
            .padding(horizontal = LocalDim.current.containerPadding16dp)
            .background(colorResource(R.color.background_default)),
        state = listGridState,
        verticalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding16dp),
        horizontalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding16dp)
    ) {
        // This full-width spacer item sits at grid index 0. Every content item is shifted by one,
        // and the index passed to the click callbacks is the list index, not the grid index.
        item(span = { GridItemSpan(2) }) {
            ComposableSingletonsCataloguesScreenKt.topSpacer(this)
        }

        // A null filter renders no content items, leaving only the spacers and possibly the
        // loading item.
        when (filter) {
            is CatalogueFilterChip.AllCatalogues -> {
                // Items are added by count with no keys, so compose identity follows position.
                // Reordering or filtering the list rebinds cells by index.
                items(catalogues.size) { index ->

                    val catalogue = catalogues[index]

                    NjuTechCatalogue(
                        imageUrl = catalogue.imageData?.thumbnailUrl,
                        title = catalogue.title,
                        id = catalogue.id,
                        onClick = {
                            onCataloguesDetailsClick(
                                index,
                                catalogue.id,
                                catalogue.company?.name ?: ""
                            )
                        },
                        impressionCatalogueTrackingAction = impressionCatalogueTrackingAction,
                    )
                }
            }

            is CatalogueFilterChip.SupperOffer -> {
                items(superContent.size) { index ->
                    when (superContent[index].type) {
                        SuperContentType.TOPIC -> {
                            val topic = superContent[index] as SuperContentTopic
                            NjuTechCatalogue(
                                imageUrl = topic.imageData?.thumbnailUrl,
                                title = topic.title,
                                id = topic.id,
                                onClick = {
                                    onTopicDetailsClick(index, topic.id, topic.title ?: "")
                                },
                                impressionCatalogueTrackingAction = impressionCatalogueTrackingAction,
                            )
                        }

                        SuperContentType.CATALOGUE -> {
                            val catalogue = superContent[index] as SuperContentCatalogue
                            NjuTechCatalogue(
                                imageUrl = catalogue.imageData?.thumbnailUrl,
                                title = catalogue.title,
                                id = catalogue.id,
                                onClick = {
                                    onCataloguesDetailsClick(
                                        index,
                                        catalogue.id,
                                        catalogue.company?.name ?: ""
                                    )
                                },
                                impressionCatalogueTrackingAction = impressionCatalogueTrackingAction,
                            )
                        }
                    }
                }
            }

            // The chip row can leave the selection unset, and that case is drawn as an empty grid,
            // not as an error.
            null -> {}
        }

        // The full-width loading row is added only during a page load. It raises totalItemsCount
        // by one while present.
        if (isLoadingNextPage) {
            item(span = { GridItemSpan(2) }) {
                ComposableSingletonsCataloguesScreenKt.loadingItem(this)
            }
        }
        // The bottom spacer is always the last grid item, after the content and any loading row.
        item(span = { GridItemSpan(2) }) {
            ComposableSingletonsCataloguesScreenKt.bottomSpacer(this)
        }
    }
}
