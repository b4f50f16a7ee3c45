/*
 * Builds the article details screen in Jetpack Compose from the state of an
 * ArticleDetailsViewModel, which is obtained through a Hilt-provided wrapper. ArticleDetailsScreen
 * starts loading with onInit(id), collects the offer, related offers and screen state, and picks
 * empty, loading, error or content views under a top bar with back and share actions. In the
 * content state, ArticleDetails lays out a two-column grid: one full-width header item, then the
 * related offers, then an optional loading row. A scroll watcher asks for more offers near the end
 * of the grid. The remaining composables draw parts of an offer (images, titles, prices,
 * description), and shareArticle hands the offer URL to the system share sheet.
 */
package com.fenroren.android.njupop.android.ui.screens.article

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel

import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.ArticleDiscount
import com.fenroren.android.njupop.android.ui.composables.NjuTechErrorScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechImageView
import com.fenroren.android.njupop.android.ui.composables.NjuTechEmptyScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechLoadingScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechTopBar
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.articledetails.ArticleDetailsViewModel
import com.fenroren.android.njupop.image.domain.Image
import com.fenroren.android.njupop.offers.domain.model.Offer
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import com.fenroren.android.njupop.ui.ScreenState

import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Entry composable for one article; id is passed to onInit both on first composition and on every
 * retry from the error view.
 */
@Composable
fun ArticleDetailsScreen(
    id: String,
    onBackClick: () -> Unit,
    onStoreClick: (query: String) -> Unit,
    onArticleClick: (id: String) -> Unit,
) {
    // Hilt supplies the wrapper, and the screen then uses the ArticleDetailsViewModel held in its
    // viewModel property.
    val articleDetailsViewModel: ArticleDetailsViewModel =
        hiltViewModel<ArticleDetailsViewModelWrapper>().viewModel

    val context = LocalContext.current

    // collectAsState recomposes the screen on every new value; offer stays null until the view
    // model publishes one, so every use below must handle null.
    val offer = articleDetailsViewModel.offer.collectAsState().value
    val relatedOffers = articleDetailsViewModel.offerRelated.collectAsState().value
    // The grid state is remembered here, above the when, so the scroll position is not lost when
    // the screen state changes and the grid leaves and re-enters composition.
    val offersGridState = rememberLazyGridState()

    // Keyed on Unit, this effect runs onInit once when the screen enters composition; a different
    // id passed in a later recomposition does not restart it.
    LaunchedEffect(Unit) {
        articleDetailsViewModel.onInit(id)
    }

    // While offer is null the title is an empty string and the share click does nothing, because
    // shareArticle is only reached when detailViewUrl is non-null.
    Scaffold(
        topBar = {
            NjuTechTopBar(
                title = offer?.title ?: "",
                leftIcon = R.drawable.ic_back_24,
                leftIconContentDesc = Translations.getValue(TranslationsKey.BACK),
                onLeftClick = onBackClick,
                rightIcon = R.drawable.ic_share_24,
                rightIconContentDesc = articleDetailsViewModel.getTranslation(TranslationsKey.SHARE_ARTICLE),
                onRightClick = {
                    offer?.detailViewUrl?.let { shareArticle(context, it) }
                },
            )
        },
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(top = padding.calculateTopPadding())
                .fillMaxSize()
                .background(colorResource(id = R.color.background_default)),
            contentAlignment = Alignment.TopStart,
        ) {
            // The screen state decides which of the four views fills the body; only ShowScreen
            // uses the offer data collected above.
            when (articleDetailsViewModel.screenState.collectAsState().value) {
                ScreenState.Empty -> {
                    NjuTechEmptyScreen()
                }
                ScreenState.Loading -> {
                    NjuTechLoadingScreen()
                }
                // Retry calls onInit(id) again, so the view model goes back through its own state
                // changes for the same article.
                ScreenState.Error -> {
                    NjuTechErrorScreen(
                        onClick = {
                            articleDetailsViewModel.onInit(id)
                        },
                    )
                }
                // The tracking lambda only forwards the campaign id to the view model, so
                // ArticleDetails and its children can report impressions without knowing about
                // tracking.
                ScreenState.ShowScreen -> {
                    ArticleDetails(
                        offer = offer,
                        offerRelated = relatedOffers,
                        offersGridState = offersGridState,
                        onArticleClick = onArticleClick,
                        onStoreClick = onStoreClick,
                        viewModel = articleDetailsViewModel,
                        impressionOfferTrackingAction = { campaignId ->
                            articleDetailsViewModel.impressionOfferTrackingAction(campaignId)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Draws the scrollable content and triggers paging; offer may still be null here, and offerRelated
 * may be empty, in which case only the header item is shown.
 */
@Composable
fun ArticleDetails(
    offer: Offer?,
    offerRelated: List<Offer>,
    offersGridState: LazyGridState,
    onArticleClick: (id: String) -> Unit,
    onStoreClick: (query: String) -> Unit,
    viewModel: ArticleDetailsViewModel,
    impressionOfferTrackingAction: (offerId: String) -> Unit,
) {
    // The flag controls both the loading footer below and the scroll watcher's key, so one value
    // change updates both.
    val isLoadingNextPage = viewModel.isLoadingNextPage.collectAsState().value
    val storeDetails = viewModel.storeDetails.collectAsState().value

    // Keyed on isLoadingNextPage because the snapshotFlow reads it as a captured value, not as
    // state. Each change of the flag restarts the effect with the new value. Only a true emission
    // requests the next page.
    LaunchedEffect(offersGridState, isLoadingNextPage) {
        // Emits true once the last visible item is within 4 items of the end of the grid.
        snapshotFlow {
            // Example: the header plus 18 related offers give a total of 19 items; the check
            // passes once the last visible index reaches 15 (19 − 4) and no page is loading.
            val layoutInfo = offersGridState.layoutInfo
            val visibleItems = layoutInfo.visibleItemsInfo
            // Despite its name, lastIndex holds the item count, which includes the header and the
            // loading footer when it is present.
            val lastIndex = layoutInfo.totalItemsCount
            // With no visible items the index is −1, which never passes the check because
            // lastIndex must also be above 0.
            val lastVisibleIndex = visibleItems.lastOrNull()?.index ?: -1
            lastIndex > 0 && lastVisibleIndex >= lastIndex - 4 && !isLoadingNextPage
        }
            .distinctUntilChanged()
            .collect(OffersPageCollector(viewModel))
    }

    // A fixed two-column grid: full-width items take both cells with GridItemSpan(2), and each
    // related offer takes one cell.
    LazyVerticalGrid(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.background_default)),
        columns = GridCells.Fixed(2),
        state = offersGridState,
    ) {
        // The header is always item 0, so related offer n sits at grid index n + 1; the paging
        // threshold above counts this extra item.
        item(span = { GridItemSpan(2) }) {
            // Builds the header object from the offer, store details and related list, then draws
            // it by calling invoke inside with.
            with(ArticleDetailsContent(
                offer = offer,
                details = storeDetails,
                offerRelated = offerRelated,
                onStoreClick = onStoreClick,
                viewModel = viewModel,
            )) { invoke() }
        }
        // A new RelatedOfferItem is built for each index, and the index into offerRelated is
        // passed to its invoke.
        items(offerRelated.size) { index ->
            with(RelatedOfferItem(
                offerRelated = offerRelated,
                onArticleClick = onArticleClick,
                viewModel = viewModel,
                impressionOfferTrackingAction = impressionOfferTrackingAction,
            )) { invoke(index) }
        }
        // The footer row exists only while a page is loading, so the item count, and with it the
        // paging threshold, grows by one during a load.
        if (isLoadingNextPage) {
            item(span = { GridItemSpan(2) }) {
                NjuTechLoadingScreen()
            }
        }
    }
}

/**
 * Shows the selected image at full width and, when there are several images, a row of thumbnails
 * that share the selection state.
 */
@Composable
fun ArticleMainImage(
    images: List<Image>,
) {
    // Remembered without a key, so the selection survives recomposition but is not reset if a new
    // images list arrives; with an empty list it starts as null.
    val selectedImage = remember { mutableStateOf(images.firstOrNull()) }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Nothing is drawn for the main image when there is no selection or the selected image has
        // no originalUrl.
        selectedImage.value?.originalUrl?.let {
            NjuTechImageView(
                imageUrl = it,
                contentDescription = null,
                modifier = Modifier
                    .padding(LocalDim.current.containerPadding16dp)
                    .height(LocalDim.current.size200dp)
                    .fillMaxWidth(),
            )
        }
        // With exactly one image the thumbnail row is left out, since there would be nothing else
        // to choose.
        if (images.size > 1) {
            LazyRow(
                horizontalArrangement = Arrangement.SpaceAround,
            ) {
                items(images.size) { index ->
                    ArticleMainImageItem(
                        images = images,
                        selectedImage = selectedImage,
                        index = index,
                        content = { image ->
                            with(ArticleMainImageCard(image)) { invoke() }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Stacks shop, title and subtitle 4dp apart; any null field is skipped and leaves no gap.
 */
@Composable
fun TitleDetails(
    shop: String?,
    articleTitle: String?,
    articleSubtitle: String?,
) {
    Column(
        modifier = Modifier
            .padding(all = LocalDim.current.containerPadding16dp),
        verticalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding4dp),
        horizontalAlignment = Alignment.Start,
    ) {

        shop?.let {
            Text(
                text = it,
                color = colorResource(id = R.color.text_emphasis_low),
                style = LocalStyle.current.body14Regular,
            )
        }

        articleTitle?.let {
            Text(
                text = it,
                color = colorResource(id = R.color.text_emphasis),
                style = LocalStyle.current.title24Regular,
            )
        }

        articleSubtitle?.let {
            Text(
                text = it,
                color = colorResource(id = R.color.text_emphasis_low),
                style = LocalStyle.current.body14Regular,
            )
        }
    }
}

/**
 * Every argument is optional; each part of the price block appears only when its own value is
 * non-null.
 */
@Composable
fun PriceDetails(
    discount: String?,
    oldPriceDescription: String?,
    oldPrice: String?,
    titlePriceDescription: String?,
    price: String?,
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = LocalDim.current.containerPadding16dp,
                vertical = LocalDim.current.containerPadding8dp,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding8dp),
        horizontalAlignment = Alignment.Start,
    ) {
        discount?.let { discountString ->
            ArticleDiscount(
                modifier = Modifier,
                discount = discountString,
            )
        }

        // The bordered old-price box depends only on oldPrice; a missing description just leaves
        // the box with the price alone.
        oldPrice?.let {
            Column(
                modifier = Modifier
                    .border(
                        width = LocalDim.current.borderStroke1dp,
                        color = colorResource(id = R.color.outline_medium),
                        shape = RoundedCornerShape(LocalDim.current.containerCornerRadius6dp),
                    )
                    .padding(
                        horizontal = LocalDim.current.containerPadding8dp,
                        vertical = LocalDim.current.containerPadding4dp,
                    )
                    .semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Inside this lambda, it refers to oldPriceDescription; the outer oldPrice is
                // named directly in the Text that follows.
                oldPriceDescription?.let {
                    Text(
                        text = it,
                        color = colorResource(id = R.color.text_emphasis_low),
                        style = LocalStyle.current.body14Regular,
                    )
                }

                Text(
                    text = oldPrice,
                    color = colorResource(id = R.color.text_emphasis),
                    style = LocalStyle.current.title24Medium,
                )
            }
        }
        price?.let {
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding4dp),
                verticalAlignment = Alignment.Top,
            ) {
                // This inner it shadows price only within the lambda; once the lambda closes, it
                // refers to price again.
                titlePriceDescription?.let {
                    Text(
                        text = it,
                        color = colorResource(id = R.color.text_emphasis_low),
                        style = LocalStyle.current.body14Regular,
                    )
                }

                // Here it is the price, followed by a space and an asterisk; for example "9,99 €"
                // becomes "9,99 € *".
                Text(
                    text = "$it *",
                    color = colorResource(id = R.color.text_emphasis),
                    style = LocalStyle.current.body14Regular,
                )
            }
        }
    }
}

@Composable
fun ArticleDescription(description: String, showDisclaimer: Boolean) {
    Column(
        modifier = Modifier
            .padding(all = LocalDim.current.containerPadding16dp),
        verticalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding4dp),
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = Translations.getValue(TranslationsKey.DESCRIPTION),
            color = colorResource(id = R.color.text_emphasis),
            style = LocalStyle.current.subBody16Semibold,
        )
        Text(
            text = description,
            color = colorResource(id = R.color.text_emphasis),
            style = LocalStyle.current.subBody16Regular,
        )

        if (showDisclaimer) {
            Text(
                modifier = Modifier
                    .padding(top = LocalDim.current.containerPadding16dp),
                text = Translations.getValue(TranslationsKey.LOWEST_PRICE_IN_LAST_MONTH),
                color = colorResource(id = R.color.text_emphasis_low),
                style = LocalStyle.current.body14Regular,
            )
        }
    }
}

/**
 * Sends the URL as plain text through ACTION_SEND, so any app that accepts plain text can receive
 * it.
 */
fun shareArticle(context: Context, url: String) {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, url)
    }
    // createChooser wraps the intent so the system share sheet, titled with the fixed "Share via"
    // text, is shown instead of a default app being picked.
    context.startActivity(Intent.createChooser(shareIntent, "Share via"))
}
