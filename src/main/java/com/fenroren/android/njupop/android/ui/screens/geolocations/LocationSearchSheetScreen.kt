/*
 * Renders a location search sheet with a search bar bound to the view model's query and a body
 * that switches on the view model's screen state between a loading view, a suggestion list, an
 * error view with retry and an empty view. Typing flows from the search bar into the view model,
 * and every new query value relaunches an effect that asks the view model to fetch results. A
 * second effect listens for one-off view model events and turns the close event into the caller's
 * back callback. Apart from the search bar's back button, the sheet closes only when the view
 * model emits that event.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.NjuTechEmptyScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechErrorScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechLoadingScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechSearchBar
import com.fenroren.android.njupop.android.ui.composables.SearchBarMode
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.geolocations.LocationSearchEvent
import com.fenroren.android.njupop.geolocations.LocationSearchViewModel
import com.fenroren.android.njupop.geolocations.domain.model.LocalitySuggestion
import com.fenroren.android.njupop.translations.TranslationsKey
import com.fenroren.android.njupop.ui.ScreenState

@Composable
fun LocationSearchSheetScreen(
    onBackClick: () -> Unit,
) {
    // Hilt supplies the wrapper, scoped to the current view model store owner, and the screen uses
    // the view model it holds.
    val viewModel: LocationSearchViewModel = hiltViewModel<LocationSearchViewModelWrapper>().viewModel
    val searchQuery by viewModel.searchQuery.collectAsState()
    val autoSuggestions by viewModel.autoSuggestions.collectAsState()

    // Because the effect is keyed on the query, it also runs once on first composition with the
    // starting query. Each later change cancels the previous block if it is still suspended.
    LaunchedEffect(searchQuery) {
        viewModel.fetchResults(searchQuery)
    }

    // Keyed on Unit, so the event collection starts once and stays alive across recompositions
    // until the screen leaves composition. Keying it on the query would resubscribe on every
    // keystroke.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                LocationSearchEvent.CloseScreen -> onBackClick()
            }
        }
    }

    // The clear button sends an empty string through the same handler as typing, so it also
    // relaunches the fetch effect with an empty query.
    Scaffold(
        modifier = Modifier.background(colorResource(R.color.background_default)),
        topBar = {
            NjuTechSearchBar(
                query = searchQuery,
                placeholder = viewModel.getTranslation(TranslationsKey.INSERT_YOUR_LOCATION),
                mode = SearchBarMode.ACTIVE,
                onQueryChange = viewModel::onSearchQueryChanged,
                onBackClick = onBackClick,
                onClearClick = { viewModel.onSearchQueryChanged("") },
                modifier = Modifier.padding(top = LocalDim.current.containerPadding8dp)
            )
        }
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.background_default))
                .padding(top = contentPadding.calculateTopPadding())
        ) {
            val screenState by viewModel.screenState.collectAsState()
            when (screenState) {
                ScreenState.Loading -> {
                    NjuTechLoadingScreen()
                }

                // The list state is remembered inside this branch, so moving to loading or error
                // and back resets the scroll to the top.
                ScreenState.ShowScreen -> {
                    LocationSearchResultList(
                        searchResultItems = autoSuggestions,
                        listDesc = viewModel.getTranslation(TranslationsKey.CHOSE_LOCATION),
                        listState = rememberLazyListState(),
                        onLocationClick = { viewModel.onLocationSelected(it) }
                    )
                }
                ScreenState.Error -> {
                    NjuTechErrorScreen(onClick = { viewModel.onRetryClicked() })
                }
                ScreenState.Empty -> {
                    NjuTechEmptyScreen()
                }
            }
        }
    }
}

/**
 * Shows a heading only when there are suggestions, then one entry per suggestion. Suggestions
 * without a full address get no row but still get a divider. For example, three suggestions where
 * one has a null address produce the heading, two rows and three dividers.
 */
@Composable
fun LocationSearchResultList(
    searchResultItems: List<LocalitySuggestion>,
    listDesc: String,
    listState: LazyListState,
    onLocationClick: (LocalitySuggestion) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = LocalDim.current.containerPadding8dp)
            .background(colorResource(R.color.background_default)),
        state = listState
    ) {
        // Skipping the heading for an empty list means the column draws nothing at all.
        if (searchResultItems.isNotEmpty()) {
            item {
                Text(
                    text = listDesc,
                    modifier = Modifier.padding(
                        start = LocalDim.current.containerPadding16dp,
                        end = LocalDim.current.containerPadding16dp,
                        bottom = LocalDim.current.containerPadding8dp
                    ),
                    color = colorResource(R.color.text_emphasis_low),
                    style = LocalStyle.current.body14Regular
                )
            }
        }
        // Items are addressed by index with no stable keys, so a changed list is matched to rows
        // by position.
        items(searchResultItems.size) { index ->
            val resultItem = searchResultItems[index]

            resultItem.fullAddress?.let {
                LocationItem(
                    title = it,
                    onClick = { onLocationClick(resultItem) }
                )
            }
            VerticalDivider(thickness = LocalDim.current.containerPadding24dp)
        }
    }
}
