/*
 * Shows search results under a search bar and a row of filter chips, with a body chosen by the
 * view model's screen state. SearchResultScreen gets the view model through Hilt, starts a fetch
 * for the search term and collects its flows as state. SearchResultsList receives those values,
 * plus the click and tracking callbacks, as plain parameters. The list shows store results first,
 * one per row, then the other results two per row. Scrolling near the end asks the view model for
 * the next page, and changing the filter scrolls back to the top.
 */
package com.fenroren.android.njupop.android.ui.screens.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.NjuTechArticle
import com.fenroren.android.njupop.android.ui.composables.NjuTechCatalogue
import com.fenroren.android.njupop.android.ui.composables.NjuTechEmptyScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechErrorScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechLoadingScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechScrollableFilterChipRow
import com.fenroren.android.njupop.android.ui.composables.NjuTechSearchBar
import com.fenroren.android.njupop.android.ui.composables.NjuTechStoreInfo
import com.fenroren.android.njupop.android.ui.composables.SearchBarMode
import com.fenroren.android.njupop.android.ui.composables.StoreInfoType
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.filters.FilterChip
import com.fenroren.android.njupop.search.searchresult.domain.model.SearchResult
import com.fenroren.android.njupop.search.searchresult.domain.model.SearchResultType
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import com.fenroren.android.njupop.ui.ScreenState

import kotlinx.coroutines.flow.distinctUntilChanged

import com.fenroren.android.njupop.search.searchresult.domain.model.SearchCatalogue
import com.fenroren.android.njupop.search.searchresult.domain.model.SearchOffer
import com.fenroren.android.njupop.search.searchresult.domain.model.SearchStore

@Composable
fun SearchResultScreen(
    searchTerm: String,
    onBackClick: () -> Unit,
    onSearchBarClick: () -> Unit,
    onStoreClick: (String) -> Unit,
    onArticleClick: (String) -> Unit,
    onCataloguesClick: (String) -> Unit,
) {
    // The view model is reached through a Hilt-provided wrapper, so it lives as long as the
    // wrapper, which is scoped to the current view model store owner.
    val viewModel = hiltViewModel<SearchResultsViewModelWrapper>().viewModel
    val isFetchingNextPage by viewModel.isLoadingNextPage.collectAsState()

    // Keyed on searchTerm, so the fetch runs on first composition and again only when the term
    // changes; recomposition alone does not fetch again.
    LaunchedEffect(searchTerm) {
        viewModel.fetchResults(searchTerm)
    }

    val searchFilters by viewModel.searchFilters.collectAsState()
    val filteredResults by viewModel.filteredResults.collectAsState()
    val selectedFilterChip by viewModel.selectedFilterChip.collectAsState()
    // The list state is remembered here, above the state switch, so the scroll position survives
    // when SearchResultsList leaves composition during Loading or Error and comes back.
    val listState = rememberLazyListState()

    Scaffold(
        modifier = Modifier.background(colorResource(R.color.background_default)),
        topBar = {
            NjuTechSearchBar(
                mode = SearchBarMode.RESULTS,
                query = searchTerm,
                onClick = onSearchBarClick,
                onBackClick = onBackClick,
            )
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.background_default))
                .padding(top = contentPadding.calculateTopPadding()),
        ) {
            // The chip row sits outside the when, so filters stay usable in every screen state,
            // including error and empty.
            NjuTechScrollableFilterChipRow(
                chips = searchFilters,
                onChipSelected = { viewModel.onFilterChipClick(it) },
            )
            when (val screenState = viewModel.screenState.collectAsState().value) {
                ScreenState.Error -> {
                    // Retry goes through the view model, because the LaunchedEffect above only
                    // runs again for a new search term.
                    NjuTechErrorScreen(onClick = { viewModel.onRetryClicked() })
                }

                ScreenState.Loading -> {
                    NjuTechLoadingScreen()
                }

                ScreenState.ShowScreen -> {
                    // Gets the filtered results rather than the full set, so the list always
                    // matches the selected chip.
                    SearchResultsList(
                        searchResultItems = filteredResults,
                        selectedFilter = selectedFilterChip,
                        listState = listState,
                        isLoadingNextPage = isFetchingNextPage,
                        onStoreClick = onStoreClick,
                        onEndReached = { viewModel.loadNextPage() },
                        onArticleClick = onArticleClick,
                        onCataloguesClick = onCataloguesClick,
                        impressionCatalogueTrackingAction = { viewModel.onTrackingCatalogueImpression(it) },
                        impressionOfferTrackingAction = { viewModel.onTrackingOfferImpression(it) }
                    )
                }

                ScreenState.Empty -> {
                    NjuTechEmptyScreen(
                        description = Translations.getValue(TranslationsKey.NO_RESULTS_FOR_THIS_SEARCH)
                    )
                }
            }
        }
    }
}

/**
 * Lays out the results and reports two kinds of events upward: reaching the end of the list, and
 * filter changes, which it handles itself by scrolling to the top.
 */
@Composable
fun SearchResultsList(
    searchResultItems: List<SearchResult>,
    selectedFilter: FilterChip,
    listState: LazyListState,
    onStoreClick: (String) -> Unit,
    isLoadingNextPage: Boolean,
    onEndReached: () -> Unit,
    onArticleClick: (String) -> Unit,
    onCataloguesClick: (String) -> Unit,
    impressionCatalogueTrackingAction: (id: String) -> Unit,
    impressionOfferTrackingAction: (id: String) -> Unit,
) {
    val stores = searchResultItems.filter { it.type == SearchResultType.STORE }
    // Both filters keep the original order, and the non-store items are split into pairs. For
    // example, [S1, O1, S2, C1, O2] gives stores [S1, S2] and rest [[O1, C1], [O2]].
    val rest = searchResultItems.filter { it.type != SearchResultType.STORE }.chunked(2)

    // Use a remember to keep track of the last selected filter title
    var lastSelectedFilterTitle by remember { mutableStateOf(selectedFilter.title) }

    // Scroll to the top when the selected filter chip changes
    LaunchedEffect(
        selectedFilter.title
    ) {
        // On the first run the remembered title equals the current one, so opening the screen does
        // not scroll. The title is stored only after a scroll, so a change made while the list is
        // empty does not update it.
        if (lastSelectedFilterTitle != selectedFilter.title) {
            // Only scroll to top if the list is not empty
            if (searchResultItems.isNotEmpty()) {
                // Scroll to the top of the list
                listState.scrollToItem(0)
                lastSelectedFilterTitle = selectedFilter.title
            }
        }
    }

    // isLoadingNextPage is read inside the snapshot lambda as a plain captured value, so the
    // effect must restart to see a new value. Each restart also begins a fresh
    // distinctUntilChanged, so a true result right after a page finishes loads again if the user
    // is still near the end.
    LaunchedEffect(listState, isLoadingNextPage) {
        snapshotFlow {
            val layoutInfo = listState.layoutInfo
            val visibleItems = layoutInfo.visibleItemsInfo
            val totalItemsCount = layoutInfo.totalItemsCount
            val lastVisibleItemIndex = visibleItems.lastOrNull()?.index ?: -1

            // Counts lazy items, not results: store rows, paired rows and any loading item. With
            // totalItemsCount 10, loading starts once the last visible index reaches 6, which
            // means within the final four items.
            totalItemsCount > 0 && lastVisibleItemIndex >= totalItemsCount - 4 && !isLoadingNextPage
        }.distinctUntilChanged()
            .collect { shouldLoadMore ->
                if (shouldLoadMore) {
                    // Because of distinctUntilChanged, only a change from false to true calls
                    // this, not every scroll frame while near the end.
                    onEndReached()
                }
            }
    }
    val dim = LocalDim.current

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = dim.containerPadding16dp,
                end = dim.containerPadding16dp,
                top = dim.containerPadding8dp,
                bottom = 0.dp
            )
            .background(colorResource(R.color.background_default)),
        state = listState
    ) {
        // Each store takes a full row. A divider separates consecutive stores, and a 48dp spacer
        // after the last store separates the store block from the grid below.
        items(stores.size) { index ->
            val store = stores[index] as SearchStore
            NjuTechStoreInfo(
                type = StoreInfoType.SEARCH_LIST,
                title = store.name.orEmpty(),
                distance = store.distanceLabel.orEmpty(),
                workingStatus = store.workingHours.orEmpty(),
                address = store.address,
                onCardClick = {
                    onStoreClick(store.id)
                },
            )
            if (index < stores.lastIndex)
                HorizontalDivider(
                    thickness = dim.borderStroke1dp,
                    modifier = Modifier.padding(vertical = dim.containerPadding20dp),
                    color = colorResource(R.color.divider),
                )
            else
                Spacer(Modifier.size(dim.containerPadding48dp))
        }


        // Includes all non-store items
        items(rest.size) { index ->
            Row(Modifier.fillMaxWidth()) {
                // Each chunk holds one or two items, and each gets weight 1f, so two cards share
                // the row width equally.
                rest[index].forEach { item ->
                    Box(modifier = Modifier.weight(1f).padding(dim.containerPadding8dp)) {
                        when (item.type) {
                            SearchResultType.OFFER -> {
                                // Items typed OFFER are read as SearchOffer, so the offer-specific
                                // fields such as prices and validity are available.
                                val offer = item as SearchOffer
                                NjuTechArticle(
                                    imageUrl = offer.imageData?.originalUrl,
                                    discount = offer.discountPercent,
                                    title = offer.title.orEmpty(),
                                    validUntil = offer.validUntilString,
                                    price = offer.priceString.orEmpty(),
                                    oldPrice = offer.originalPriceString,
                                    id = offer.id,
                                    onClick = {
                                        onArticleClick(offer.id)
                                    },
                                    impressionOfferTrackingAction = impressionOfferTrackingAction,
                                )
                            }

                            else -> {
                                // Every non-OFFER type reaches this branch and is read as
                                // SearchCatalogue. Stores never arrive here because they were
                                // filtered out of rest.
                                val catalogue = item as SearchCatalogue

                                NjuTechCatalogue(
                                    id = catalogue.id,
                                    imageUrl = catalogue.imageData?.originalUrl,
                                    title = catalogue.title.orEmpty(),
                                    onClick = { onCataloguesClick(catalogue.id) },
                                    impressionCatalogueTrackingAction = impressionCatalogueTrackingAction,
                                )
                            }
                        }
                    }
                }

                // add an empty spacer when the row has only one item
                if (rest[index].size == 1)
                    // With three non-store results, the last chunk holds one card. This spacer
                    // takes the other half of the row, so the lone card keeps half width instead
                    // of stretching.
                    Spacer(Modifier.weight(1f))
            }
        }
        // The loading item is added after all rows only while the next page loads, and it adds one
        // to the totalItemsCount used by the load threshold.
        if (isLoadingNextPage) {
            item { ComposableSingletonsSearchResultScreenKt.loadingItem(this) }
        }
    }
}
