/*
 * Shows a topic's detail page: a top bar with the topic title, then one of an error, loading,
 * empty or content view chosen by the view model's screen state. TopicDetailsScreen reads the view
 * model's flows, asks it to load the topic once, and passes the data and callbacks down to
 * ContentGrid. ContentGrid draws a two-column grid with a full-width banner image and headline,
 * then offer and catalogue cards, and an optional progress row. The grid watches its own scroll
 * position to ask for further pages, and forwards clicks and impressions back so the view model
 * can track them.
 */
package com.fenroren.android.njupop.android.ui.screens.topicdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel

import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.NjuTechArticle
import com.fenroren.android.njupop.android.ui.composables.NjuTechCatalogue
import com.fenroren.android.njupop.android.ui.composables.NjuTechEmptyScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechErrorScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechImageView
import com.fenroren.android.njupop.android.ui.composables.NjuTechLoadingScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechTopBar
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.topicdetails.domain.model.TopicContent
import com.fenroren.android.njupop.topicdetails.domain.model.TopicContentCatalogue
import com.fenroren.android.njupop.topicdetails.domain.model.TopicContentOffer
import com.fenroren.android.njupop.topicdetails.domain.model.TopicContentType
import com.fenroren.android.njupop.topicdetails.domain.model.TopicDetails
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import com.fenroren.android.njupop.ui.ScreenState

import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun TopicDetailsScreen(
    topicId: String,
    onCatalogueClick: (String) -> Unit,
    onArticleClick: (String) -> Unit,
    onBackClick: () -> Unit,
) {
    // The real view model is taken from a Hilt-provided wrapper, so it lives as long as the
    // wrapper's scope rather than this composable.
    val viewModel = hiltViewModel<TopicDetailsViewModelWrapper>().viewModel
    // Each collectAsState call subscribes to a state flow and recomposes this screen whenever that
    // flow emits a new value.
    val topicDetails = viewModel.topicDetails.collectAsState().value
    val topicContent = viewModel.topicContent.collectAsState().value
    val isLoadingNextPage = viewModel.isLoadingNextPage.collectAsState().value
    // The grid state is remembered here, above the screen-state switch, so it is kept while the
    // screen moves between states.
    val gridState = rememberLazyGridState()

    // Keyed on Unit, so onInit runs once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onInit(id = topicId)
    }

   Scaffold(
       modifier = Modifier.background(colorResource(id = R.color.background_default)),
       topBar = {
           NjuTechTopBar(
               title = topicDetails?.title.orEmpty(),
               leftIcon = R.drawable.ic_back_24,
               leftIconContentDesc = Translations.getValue(TranslationsKey.BACK),
               onLeftClick = onBackClick,
           )
       }
   ) { padding ->
       Column(
           modifier = Modifier
               .fillMaxSize()
               .background(colorResource(id = R.color.background_default))
               .padding(
                   top = padding.calculateTopPadding(),
                   bottom = padding.calculateBottomPadding()
               ),
           verticalArrangement = Arrangement.Top,
           horizontalAlignment = Alignment.Start
       ) {
           // The screen state is collected inline, so a change in it alone is enough to swap the
           // content shown below the top bar.
           when(viewModel.screenState.collectAsState().value) {
               // Retry repeats the same onInit call with the original topic id.
               ScreenState.Error -> NjuTechErrorScreen { viewModel.onInit(topicId) }
               ScreenState.Loading -> NjuTechLoadingScreen()
               // Arguments are positional up to the named click callbacks, so their order must
               // match ContentGrid's parameter list.
               ScreenState.ShowScreen -> ContentGrid(
                   topicContent,
                   gridState,
                   isLoadingNextPage,
                   { viewModel.loadNextContentPage() },
                   onCatalogueClick = { catalogueId, index ->
                       onCatalogueClick(catalogueId)
                       viewModel.onTrackingCatalogClick(catalogueId, index)
                   },
                   onArticleClick = { articleId, index ->
                       onArticleClick(articleId)
                       viewModel.onTrackingOfferClick(articleId, index)
                   },
                   topicDetails,
                   { catalogueId -> viewModel.onTrackingCatalogueImpression(catalogueId) },
                   { articleId -> viewModel.onTrackingOfferImpression(articleId) }
               )
               ScreenState.Empty -> NjuTechEmptyScreen()
           }
       }
   }
}

@Composable
fun ContentGrid(
    content: List<TopicContent>,
    listGridState: LazyGridState,
    isLoadingNextPage: Boolean,
    onEndReached: () -> Unit,
    onCatalogueClick: (String, Int) -> Unit,
    onArticleClick: (String, Int) -> Unit,
    topicDetails: TopicDetails?,
    impressionCatalogueTrackingAction: (String) -> Unit,
    impressionOfferTrackingAction: (String) -> Unit
) {
    // Keyed on isLoadingNextPage, so the effect restarts when loading starts or ends, and the flow
    // captures the new flag value. A restarted flow emits its first value again, so if the list is
    // still near its end once loading ends, another page is requested.
    LaunchedEffect(listGridState, isLoadingNextPage) {
        // Request the next page once the last visible item is within the threshold of the end
        snapshotFlow {
            val visibleItemsInfo = listGridState.layoutInfo.visibleItemsInfo
            val totalItemsNumber = listGridState.layoutInfo.totalItemsCount
            // With no visible items this is -1, which can never reach the threshold.
            val lastVisibleItemIndex = (visibleItemsInfo.lastOrNull()?.index ?: -1)

            val loadMoreThreshold = 4

            // Counts include the banner, headline and progress items. For example, 10 content
            // items give 12 grid items, and the condition becomes true once item index 8 or higher
            // is visible.
            totalItemsNumber > 0 && lastVisibleItemIndex >= (totalItemsNumber - loadMoreThreshold) && !isLoadingNextPage
        }
            .distinctUntilChanged()
            .collect { shouldLoadMore ->
                if (shouldLoadMore) {
                    // distinctUntilChanged above means this fires only when the condition turns
                    // from false to true, not on every scroll frame while it stays true.
                    onEndReached()
                }
            }
    }

    // Two fixed columns; items spanning 2 fill a whole row.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = LocalDim.current.containerPadding16dp,
                vertical = LocalDim.current.containerPadding8dp,
            )
            .background(colorResource(id = R.color.background_default)),
        state = listGridState,
        verticalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding16dp),
        horizontalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding16dp)
    ) {

        // This item is always emitted, even when there is no image, so the grid indices of the
        // items below do not change.
        item(
            span = { GridItemSpan(2) }
        ) {
            // Without an original image URL, the item renders nothing.
            topicDetails?.imageData?.originalUrl?.let {
                NjuTechImageView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(LocalDim.current.size200dp),
                    imageUrl = it,
                    contentDescription = null
                )
            }
        }

        // The headline row is always present; a missing headline shows as an empty string.
        item(span = { GridItemSpan(2) }) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = LocalDim.current.containerPadding16dp,
                        top = LocalDim.current.containerPadding16dp,
                        end = LocalDim.current.containerPadding16dp,
                        bottom = LocalDim.current.containerPadding24dp
                    ),
                text = topicDetails?.headline.orEmpty(),
                color = colorResource(R.color.text_emphasis),
                textAlign = TextAlign.Center,
                style = LocalStyle.current.title24Regular
            )
        }
        // Items are identified by position only, so an index here matches the same index in the
        // view model's content list.
        items(content.size) { index ->
            val topicContent = content[index]
            when (topicContent.type) {
                TopicContentType.OFFER -> {
                    // The cast relies on an OFFER type always coming with a TopicContentOffer; any
                    // other class would throw a ClassCastException.
                    val offer = topicContent as TopicContentOffer
                    // Missing title and price become empty strings, while the image URL and old
                    // price are passed on as null.
                    NjuTechArticle(
                        imageUrl = offer.imageData?.originalUrl,
                        discount = offer.discountPercent,
                        id = offer.id,
                        title = offer.title.orEmpty(),
                        validUntil = offer.validUntil,
                        oldPrice = offer.originalPriceString,
                        price = offer.priceString.orEmpty(),
                        onClick = {
                            onArticleClick(offer.id, index)
                        },
                        impressionOfferTrackingAction = impressionOfferTrackingAction
                    )
                }
                // Only OFFER and CATALOGUE are handled, so the when must cover every
                // TopicContentType value for this to compile.
                TopicContentType.CATALOGUE -> {
                    // As with offers, the cast expects CATALOGUE content to be a
                    // TopicContentCatalogue.
                    val catalogue = topicContent as TopicContentCatalogue
                    // Catalogues use the thumbnail URL, while offers use the original image URL.
                    NjuTechCatalogue(
                        imageUrl = catalogue.imageData?.thumbnailUrl,
                        title = catalogue.title,
                        id = catalogue.id,
                        onClick = {
                            onCatalogueClick(catalogue.id, index)
                        },
                        impressionCatalogueTrackingAction = impressionCatalogueTrackingAction
                    )
                }
            }
        }

        // While a page loads, this adds one more full-width row, which also raises totalItemsCount
        // in the load check above.
        if (isLoadingNextPage) {
            item(span = { GridItemSpan(2) }, content = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(LocalDim.current.containerPadding16dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            })
        }
    }
}
