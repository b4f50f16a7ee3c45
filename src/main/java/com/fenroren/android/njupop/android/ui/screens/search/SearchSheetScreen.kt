/*
 * Shows a search sheet that pairs an active search bar with live auto-suggestions drawn from an
 * injected view model. SearchSheetScreen collects the query, suggestion list and screen state as
 * Compose state, and the state picks loading, empty, error or list content below the bar.
 * SearchSheetSuggestions splits the list into company entries and all other entries, then renders
 * each group under its own header. Choosing a row or submitting the bar both call the same
 * onSearchClick callback with a query string.
 */
package com.fenroren.android.njupop.android.ui.screens.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel

import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.NjuTechEmptyScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechErrorScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechLoadingScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechSearchBar
import com.fenroren.android.njupop.android.ui.composables.SearchBarMode
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.search.autosuggestion.domain.model.AutoSuggestion
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import com.fenroren.android.njupop.ui.ScreenState

/**
 * Suggestions whose suggestionType equals this value go in the stores section, and every other
 * value, null included, goes in the searches section.
 */
private const val SUGGESTION_TYPE_COMPANY = "company"

@Composable
fun SearchSheetScreen(
    initialQuery: String = "",
    onBackClick: () -> Unit,
    onSearchClick: (String) -> Unit
) {
    // The view model comes from a Hilt-provided wrapper, and the collected query and suggestions
    // recompose this screen when they change.
    val viewModel = hiltViewModel<AutoSuggestionViewModelWrapper>().viewModel
    val searchQuery by viewModel.searchQuery.collectAsState()
    val autoSuggestions by viewModel.autoSuggestions.collectAsState()

    // Keyed on initialQuery, so the effect runs again only when that argument changes. An empty
    // initialQuery pushes nothing, which leaves the view model's current query as it is.
    LaunchedEffect(initialQuery) {
        if (initialQuery.isNotEmpty())
            viewModel.onSearchQueryChanged(initialQuery)
    }

    // Only the bottom inset from the Scaffold is applied, so the search bar sits directly at the
    // top of the column.
    Scaffold(
        modifier = Modifier.background(colorResource(id = R.color.background_default)),
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.background_default))
                .padding(bottom = paddingValues .calculateBottomPadding()),
        ) {
            // Typing and clearing both route through onSearchQueryChanged, and clearing sends an
            // empty string. Submitting skips the view model and calls onSearchClick directly.
            NjuTechSearchBar(
                query = searchQuery,
                onQueryChange = viewModel::onSearchQueryChanged,
                onSearchClick = onSearchClick,
                onClearClick = { viewModel.onSearchQueryChanged("") },
                onBackClick = onBackClick,
                mode = SearchBarMode.ACTIVE
            )

            // Collected inside the column, so a state change recomposes this scope along with the
            // content it selects.
            val screenState by viewModel.screenState.collectAsState()

            when (screenState) {
                ScreenState.Loading -> NjuTechLoadingScreen()
                ScreenState.Empty -> NjuTechEmptyScreen(description = Translations.getValue(TranslationsKey.NO_RESULTS_FOR_THIS_SEARCH))
                // Retrying is left to the view model, which reports the outcome back through
                // screenState.
                ScreenState.Error -> NjuTechErrorScreen(onClick = {
                    viewModel.onRetryClicked()
                })

                // Suggestions are shown only in the ShowScreen state, and autoSuggestions is
                // passed through unchanged.
                ScreenState.ShowScreen -> {
                    SearchSheetSuggestions(
                        autoSuggestions = autoSuggestions,
                        onSearchClick = onSearchClick
                    )
                }
            }
        }
    }
}

@Composable
fun SearchSheetSuggestions(
    autoSuggestions: List<AutoSuggestion>,
    onSearchClick: (String) -> Unit
) {
    // The connection is remembered without keys, so it keeps the keyboard controller captured on
    // first composition.
    val keyboardController = LocalSoftwareKeyboardController.current
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Any scroll gesture hides the soft keyboard first. Returning Offset.Zero consumes
                // no scroll, so the list still moves by the full amount.
                keyboardController?.hide()
                return Offset.Zero
            }
        }
    }
    // Example: suggestions typed company "A", query "B" and company "C" give stores [A, C] and
    // searches [B], each keeping its original order.
    val storeSuggestions = autoSuggestions.filter { it.suggestionType == SUGGESTION_TYPE_COMPANY }
    val searchSuggestions = autoSuggestions.filter { it.suggestionType != SUGGESTION_TYPE_COMPANY }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
            .padding(horizontal = LocalDim.current.containerPadding16dp)
            .padding(bottom = LocalDim.current.containerPadding16dp)
    ) {
        // Suggestions Section
        if (searchSuggestions.isNotEmpty()) {
            // The header item is emitted only when the section has rows, so an empty group shows
            // no stray title.
            item {
                ComposableSingletonsSearchSheetScreenKt.searchesHeader(this)
            }

            // Rows are created by index into the filtered list and have no stable keys.
            items(searchSuggestions.size) { suggestion ->
                SuggestionItem(suggestion = searchSuggestions[suggestion], isStore = false, onSuggestionClick = onSearchClick)
            }
        }

        // Stores Section
        if (storeSuggestions.isNotEmpty()) {
            item {
                // The stores section always follows the searches section, whatever order the
                // source list has.
                ComposableSingletonsSearchSheetScreenKt.storesHeader(this)
            }

            items(storeSuggestions.size) { store ->
                SuggestionItem(suggestion = storeSuggestions[store], isStore = true, onSuggestionClick = onSearchClick)
            }
        }
    }
}

@Composable
fun SectionHeader(text: String) {
    // The heading semantics let accessibility services treat this text as a section title.
    Text(
        text = text,
        modifier = Modifier
            .padding(
                top = LocalDim.current.containerPadding16dp,
                bottom = LocalDim.current.containerPadding8dp
            )
            .semantics { heading() },
        color = colorResource(id = R.color.text_emphasis_low),
        style = LocalStyle.current.body14Regular
    )
}

@Composable
fun SuggestionItem(
    suggestion: AutoSuggestion,
    isStore: Boolean,
    onSuggestionClick: (String) -> Unit = {}
) {
    // The whole row is the click target, and a null label is sent as an empty string.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onSuggestionClick(suggestion.label.orEmpty()) }
            .padding(vertical = LocalDim.current.containerPadding8dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is the only visual difference between store rows and search rows. A null
        // contentDescription marks it as decorative, so the label text carries the meaning.
        Icon(
            painter = painterResource(id = if (isStore) R.drawable.ic_store_20_top_aline else R.drawable.ic_search_20_top_aline),
            contentDescription = null,
            tint = colorResource(id = R.color.icon_emphasis_medium),
            modifier = Modifier.padding(end = LocalDim.current.containerPadding8dp)
        )
        Text(
            text = suggestion.label.orEmpty(),
            color = colorResource(id = R.color.text_emphasis),
            style = LocalStyle.current.subBody16Medium
        )
    }
}
