/*
 * Shows one catalogue as a swipeable set of pages, with one extra page after the last catalogue
 * page for related catalogues. CataloguesDetailsScreen gets a view model through Hilt and starts
 * it with the catalogue id. It collects the view model's state flows and sends its one-off events
 * to the navigation callbacks. CataloguesDetails runs the pager and reports each settled page back
 * through onPageChange, so the view model's current page feeds the pager's initial page on later
 * compositions. Page changes also switch the top bar between the catalogue title with its validity
 * range and a recommended-catalogues heading. A modal "more" sheet offers notifications, opening
 * the store and sharing the link through the Android share chooser.
 */
package com.fenroren.android.njupop.android.ui.screens.cataloguedetails

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.NjuTechEmptyScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechErrorScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechImageView
import com.fenroren.android.njupop.android.ui.composables.NjuTechLoadingScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechNotificationsBottomSheet
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.cataloguedetails.BottomSheetState
import com.fenroren.android.njupop.cataloguedetails.CatalogueDetailsEvent
import com.fenroren.android.njupop.cataloguedetails.MarkerErrorState
import com.fenroren.android.njupop.cataloguedetails.data.model.CataloguePage
import com.fenroren.android.njupop.cataloguedetails.domain.model.CataloguePageMarkerItem
import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.notification.NotificationBottomSheetState
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import com.fenroren.android.njupop.ui.ScreenState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CataloguesDetailsScreen(
    catalogueId: String,
    onOpenStore: (storeId: String) -> Unit,
    openCatalogueDetails: (cardData: String) -> Unit,
    onCloseAction: () -> Unit,
    openSettingsScreen: () -> Unit,
    openWebViewAction: (title: String, link: String) -> Unit,
) {
    val viewModel = hiltViewModel<CatalogueDetailsViewModelWrapper>().viewModel
    val context = LocalContext.current
    // Keyed on catalogueId, so initScreen runs again whenever the screen is composed with a
    // different id, and not on ordinary recompositions.
    LaunchedEffect(catalogueId) { viewModel.initScreen(catalogueId) }


    val catalogueDetails = viewModel.catalogueDetails.collectAsState().value
    val relatedCatalogues = viewModel.relatedCatalogues.collectAsState().value
    // True only when the sheet state equals BottomSheetState.Show. Every other state, including
    // any other variant, yields false.
    val showBottomSheet = viewModel.bottomSheet.collectAsState().value.takeIf { it == BottomSheetState.Show }?.let { true }?:false


    val storeLogoUrl = viewModel.storeLogoUrl.collectAsState().value

val bottomSheetState by viewModel.notificationBottomSheet.collectAsState()

    val markerErrorState = viewModel.markerErrorState.collectAsState().value

    if (showBottomSheet) {
        // storeId and url are passed as nullable values because catalogueDetails may still be
        // null. MoreBottomSheet skips the store and share actions when they are null.
        MoreBottomSheet(catalogueDetails?.storeId, catalogueDetails?.url, viewModel::onReceiveNotificationClick, onOpenStore, viewModel::onBottomSheetDismiss)
    }

    // Copied into a local val so the smart cast to Visible works. Kotlin cannot smart cast the
    // delegated bottomSheetState property itself.
    when (val sheetState = bottomSheetState) {
        is NotificationBottomSheetState.Visible -> {
            NjuTechNotificationsBottomSheet(
                id = sheetState.storeId,
                storeName = sheetState.storeName,
                openSettingsScreen = openSettingsScreen,
                onDismissRequest = viewModel::onNotificationBottomSheetDismiss
            )
        }

        else -> Unit
    }


    // Keyed on Unit, so events are collected once for as long as this composable stays in
    // composition. Event types other than the two handled here are ignored.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                is CatalogueDetailsEvent.OpenWebView -> openWebViewAction(event.title, event.url)
                is CatalogueDetailsEvent.OpenCatalogueDetailsScreen -> openCatalogueDetails(event.id)
                else -> Unit
            }
        }
    }

    // Re-runs each time markerErrorState changes. A toast appears only for the Shown variant, and
    // the view model is then told through onMarkerErrorHidden that the error has been displayed.
    LaunchedEffect(markerErrorState) {
        if (markerErrorState is MarkerErrorState.Shown) {
            Toast.makeText(context, (markerErrorState as MarkerErrorState.Shown).errorDesc, Toast.LENGTH_SHORT).show()
            viewModel.onMarkerErrorHidden()
        }
    }

    // remember has no key, so this captures the title only on first composition; it may be empty
    // if the details have not loaded yet. Later values arrive only through onTopBarChange.
    var topBarTitle by remember {
        mutableStateOf(catalogueDetails?.title ?:"")
    }
    var topBarSubTitle by remember {
        mutableStateOf("")
    }

    Scaffold(
        topBar = {
            CataloguesDetailsTopBarContent(topBarTitle, topBarSubTitle, storeLogoUrl, onCloseAction, viewModel)()

        },
        ) { contentPadding ->

        when(viewModel.screenState.collectAsState().value){
          // Each ScreenState value maps to exactly one body. Only Error offers a retry, which
          // reloads with the same catalogueId.
          ScreenState.Empty -> NjuTechEmptyScreen()
          ScreenState.Error -> NjuTechErrorScreen(onClick = {viewModel.onRetryClick(catalogueId)})
          ScreenState.Loading -> NjuTechLoadingScreen()
          // ShowScreen renders nothing at all if the details or their page list are still null.
          ScreenState.ShowScreen -> {
              val pages = catalogueDetails?.pages
              if (catalogueDetails != null && pages != null) {

              // The page last stored through setCurrentPage becomes the pager's start page. This
              // keeps the position across recompositions that rebuild the pager.
              val initialPage = viewModel.currentPage.collectAsState().value

              CataloguesDetails(
                  initialPage = initialPage,
                  data = pages,
                  relatedCatalogues = relatedCatalogues,
                  contentPadding = contentPadding,
                  onCatalogSwipe = {
                      viewModel.onCatalogueSwipe(
                          catalogueDetails.company?.name ?: "",
                          catalogueDetails.title.orEmpty(),
                          catalogueId
                      )
                  },
                  onRecommendedCatalogueShown = {
                      viewModel.recommendedScreenShown(
                          catalogueDetails.company?.name ?: "",
                          catalogueDetails.title.orEmpty(),
                          catalogueId
                      )
                  },
                  onRecommendedCatalogueClick = { index, cardData ->
                      viewModel.onCatalogueClick(cardData)
                      viewModel.onRecommendedCatalogueClick(index,catalogueDetails.title.orEmpty() )
                  },
                  onTopBarChange = { isRecommendedCatalogues ->
                      topBarTitle = if (isRecommendedCatalogues) {
                          // On the related-catalogues page the title becomes the translated
                          // recommended heading and the subtitle is cleared. On a catalogue page
                          // the subtitle is "validFrom - validUntil".
                          Translations.getValue(TranslationsKey.RECOMMENDED_CATALOGUES)
                      } else {
                          catalogueDetails.title.orEmpty()
                      }
                      topBarSubTitle =
                          if (!isRecommendedCatalogues) "${catalogueDetails.validFromLabel} - ${catalogueDetails.validUntilLabel}" else ""
                  },
                  impressionCatalogueTrackingAction = { cardData ->
                      viewModel.trackCatalogueImpression(cardData)
                  },
                  onMarkerClick = { item -> viewModel.onMarkerItemClick(item) },
                  onPageChange = { page -> viewModel.setCurrentPage(page) }
              )
              }
          }
      }


    }
}

/**
 * Top bar with a back button, an optional logo, a title with an optional subtitle, and a trailing
 * button. enabled controls whether that trailing button can be clicked.
 */
@Composable
fun CataloguesDetailsTopBar(
    title: String,
    subTitle: String? = null,
    imageUrl: String? = null,
    enabled: Boolean = true,
    onCloseClickAction: () -> Unit,
    onSettingsClickAction: () -> Unit
) {

    val dim = LocalDim.current
    val style = LocalStyle.current
    Column(modifier = Modifier
        .background(colorResource(R.color.background_default))
        .fillMaxWidth()) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(dim.containerSize64dp)
            .padding(horizontal = dim.containerPadding4dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onCloseClickAction) {
                Icon(painter = painterResource(R.drawable.ic_arrow_back_120), tint = colorResource(R.color.icon_emphasis), contentDescription = "back")
            }
            Row(modifier = Modifier
                .weight(1f)
                .fillMaxHeight(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                // The logo is drawn only when imageUrl is non-null. The title column then follows
                // it with an 8dp start padding either way.
                imageUrl?.let {
                    NjuTechImageView(imageUrl = it, contentDescription = null, placeHolderImage = null, modifier = Modifier
                        .size(dim.iconSize40dp)
                        .clip(
                            RoundedCornerShape(dim.containerCornerRadius4dp)
                        ))
                }
                Column(
                    modifier = Modifier.padding(start = dim.containerPadding8dp),
                    verticalArrangement = Arrangement.spacedBy(dim.containerPadding4dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title style depends on the subtitle. A null or blank subtitle gives the
                    // larger subBody16Medium; otherwise body14Semibold is used so the two lines
                    // fit in the 64dp bar.
                    Text(title, modifier = Modifier.semantics{heading()}, color = colorResource(R.color.text_emphasis), overflow = TextOverflow.Ellipsis, maxLines = 1, style =  if (subTitle.isNullOrBlank()) style.subBody16Medium else style.body14Semibold)
                    // Mirrors the style check above, so a blank subtitle never produces an empty
                    // second line.
                    if (subTitle?.isNotBlank() == true) {
                        Text(subTitle, color = colorResource(R.color.text_emphasis), overflow = TextOverflow.Ellipsis, maxLines = 1, style =  style.body14Regular)
                    }
                }
            }
            // The same enabled flag disables the button and is passed to the icon as
            // shouldShowMoreIcon.
            IconButton(onClick = onSettingsClickAction, modifier = Modifier.size(dim.size40dp), enabled = enabled) {
                CataloguesDetailsTopBarMoreIcon(shouldShowMoreIcon = enabled)()
            }
        }
        HorizontalDivider(thickness = dim.borderStroke2dp, color = colorResource(R.color.divider))
    }
}

/**
 * Pager over the catalogue pages plus one trailing page, which is index data.size, for related
 * catalogues. It reports the settled page, which page is visible, and top-bar changes through
 * callbacks.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CataloguesDetails(
    initialPage: Int,
    data: List<CataloguePage>,
    relatedCatalogues: List<Catalogue>,
    contentPadding: PaddingValues,
    onCatalogSwipe: () -> Unit,
    onRecommendedCatalogueShown: () -> Unit,
    onRecommendedCatalogueClick: (Int, String) -> Unit,
    onTopBarChange: (isTransition: Boolean) -> Unit,
    impressionCatalogueTrackingAction: (String) -> Unit,
    onMarkerClick: (CataloguePageMarkerItem) -> Unit,
    onPageChange: (Int) -> Unit
) {
    val dim = LocalDim.current
    // One extra page beyond the data. For example, 5 catalogue pages give pgCount 6, and index 5
    // is the related-catalogues page.
    val pgCount = data.size + 1
    // The initial page is clamped to 0..data.size. With 5 pages, an initialPage of 9 becomes 5 and
    // an initialPage of -2 becomes 0.
    val pagerState = rememberPagerState(initialPage = initialPage
        .coerceAtLeast(0)
        .coerceAtMost(data.size),
        pageCount = { pgCount})

    // Fires only when the settled page changes, not on every frame of a swipe. Each settled index
    // is passed to onPageChange.
    LaunchedEffect(pagerState.settledPage) {
        onPageChange(pagerState.settledPage)
    }

    // rememberPagerState reads its initial page only when the state is first created. This effect
    // moves the pager when initialPage or the page count changes later.
    LaunchedEffect(initialPage, pgCount) {

        // Clamps again against the pager's current pageCount. The outer coerceAtLeast(0) keeps the
        // upper bound valid if pageCount were 0. With pageCount 6 and initialPage 8, the result is
        // 5.
        val safeInitialPage = initialPage.coerceAtLeast(0).coerceAtMost((pagerState.pageCount - 1).coerceAtLeast(0))
        if (pagerState.settledPage != safeInitialPage) {
            // Scrolls only when the pager is not already on that page, so an unchanged value does
            // not reset a user's position.
            pagerState.scrollToPage(safeInitialPage)
        }

    }

    // Map from page index to Boolean, shared with every page's content along with isPagerEnabled.
    // The latter's value also controls userScrollEnabled.
    val newCatalogueShown = remember { mutableStateMapOf<Int, Boolean>() }
    val isPagerEnabled = remember { mutableStateOf(true) }

    // For each catalogue page index, every page except the settled one is marked true and the
    // settled page is marked false. The related-catalogues index is never written.
    LaunchedEffect(pagerState.settledPage) {
        val settlePage = pagerState.settledPage
        data.foldIndexed(newCatalogueShown){ i, acc, _ ->
            when(i != settlePage){
                // Writes only when the stored value differs, which avoids redundant writes to an
                // observed snapshot map.
                true -> if (acc[i] != true) acc[i] = true
                false -> if (acc[i] != false) acc[i] = false
            }
            acc
        }
    }

    // Watches currentPage, which changes during a swipe before the page settles.
    // distinctUntilChanged stops repeats of the same index.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collect { page ->
                if (page >= data.size) {
                    onRecommendedCatalogueShown()
                    onTopBarChange(true)
                } else {
                    onCatalogSwipe()
                    onTopBarChange(false)
                }
            }
    }


    Box(
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_default))
            .padding(top = contentPadding.calculateTopPadding()), contentAlignment = Alignment.TopStart
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The progress bar appears only on catalogue pages. Its pageCount is data.size rather
            // than pgCount, so the bar is full on the last catalogue page.
            AnimatedVisibility(visible = pagerState.currentPage < data.size) {
                PagerStepper(currentPage = pagerState.currentPage, pageCount = data.size, modifier = Modifier.fillMaxWidth())
            }
            // beyondViewportPageCount = 1 also composes one page on each side of the visible one,
            // beyond the viewport.
            HorizontalPager(state = pagerState,
                Modifier
                    .weight(1f)
                    .padding(bottom = dim.containerPadding16dp),
                    beyondViewportPageCount = 1,
                    userScrollEnabled = isPagerEnabled.value
            ) {pageIndex ->
                CataloguesDetailsPageContent(data, pagerState, relatedCatalogues, impressionCatalogueTrackingAction, onRecommendedCatalogueClick, newCatalogueShown, onMarkerClick, isPagerEnabled)(this, pageIndex)

            }
            // Same visibility rule as the stepper, so the numbered controls hide on the
            // related-catalogues page.
            AnimatedVisibility(visible = pagerState.currentPage < data.size || (pgCount == 1 && data.isNotEmpty()) ) {
                NumberedPager(pagerState)
            }
        }
    }
}

/**
 * Modal "more" sheet with three actions. Its visibility is owned by the caller and closed through
 * onDismissRequest.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MoreBottomSheet(storeId: String?, shareUrl: String?,
                    onReceiveNotificationsClick: () -> Unit, onOpenStore: (storeId: String) -> Unit, onDismissRequest: () -> Unit) {
    // skipPartiallyExpanded makes the sheet open straight to its fully expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val context = LocalContext.current
    val dim = LocalDim.current
    ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState, containerColor = colorResource(R.color.background_default)){
        // Sheet content
        Column(Modifier
            .fillMaxWidth()
            .padding(
                start = dim.containerPadding16dp,
                end = dim.containerPadding16dp,
                bottom = dim.containerPadding16dp
            ), horizontalAlignment = Alignment.Start) {

            // The notifications row is the only one with a trailing chevron. It does not call
            // onDismissRequest itself.
            MoreBottomSheetItem(trailingIconId = R.drawable.ic_chevron_right_16, leadingIconId = R.drawable.ic_notification_24, title = Translations.getValue(TranslationsKey.RECEIVE_NOTIFICATIONS), onClick = onReceiveNotificationsClick)
            // Dismisses the sheet first, then opens the store only if storeId is non-null.
            MoreBottomSheetItem(leadingIconId = R.drawable.ic_store_24, title = Translations.getValue(TranslationsKey.SEE_STORE), onClick = {onDismissRequest()
                storeId?.let{it1 -> onOpenStore(it1)}
            })
            // Does nothing when shareUrl is null. The sheet stays open while the chooser is shown.
            MoreBottomSheetItem(leadingIconId = R.drawable.ic_share_24, title = Translations.getValue(TranslationsKey.SHARE_CATALOGUE), onClick = {shareUrl?.let{
                shareCatalogue(context, it)
            }})

        }
    }
}

/**
 * Full-width clickable card row with a leading icon, a title taking the remaining width, and an
 * optional trailing icon drawn in the low-emphasis color.
 */
@Composable
fun MoreBottomSheetItem(@DrawableRes leadingIconId: Int, @DrawableRes trailingIconId: Int? = null, title: String, onClick: () -> Unit) {
    val dim = LocalDim.current
    val style = LocalStyle.current
    // Both disabled colors are set to the background color. The Card is left at its default
    // enabled state here.
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth(), colors = CardColors(
        containerColor = colorResource(R.color.background_default),
        contentColor = colorResource(R.color.text_emphasis),
        disabledContainerColor = colorResource(R.color.background_default),
        disabledContentColor = colorResource(R.color.background_default)
    )) {
        Row(modifier = Modifier
            .height(dim.containerPadding52dp)
            .padding(horizontal = dim.containerPadding16dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(dim.containerPadding12dp)) {
            Icon(painter = painterResource(leadingIconId), contentDescription = null, tint = colorResource(R.color.icon_emphasis))
            Column(modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(dim.containerPadding2dp), horizontalAlignment = Alignment.Start) {
                Text(title,
                    color = colorResource(R.color.text_emphasis),
                    style = style.body14Medium
                )
            }
            // The trailing icon is left out entirely when trailingIconId is null, so the title
            // keeps the extra width.
            trailingIconId?.let {
                Icon(painter = painterResource(trailingIconId), contentDescription = null, tint = colorResource(R.color.icon_low))
            }
        }
    }
}

/**
 * Sends the url as plain text through ACTION_SEND, wrapped in a chooser titled "Share via" so the
 * user picks the target app each time.
 */
fun shareCatalogue(context: Context, url: String) {
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, url)
    }

    val shareIntent = Intent.createChooser(sendIntent, "Share via")
    context.startActivity(shareIntent)
}

/**
 * Thin progress bar whose filled width is (currentPage + 1) / pageCount. For example, page index 1
 * of 4 fills 0.5 of the width.
 */
@Composable
fun PagerStepper(currentPage: Int, pageCount: Int, modifier: Modifier = Modifier){
    val dim = LocalDim.current
    // A pageCount of 0 gives 0f instead of dividing by zero.
    val fillWidth = when(pageCount > 0){true -> (currentPage+1).toFloat() / pageCount.toFloat() else -> 0f}
    Box(modifier = modifier.fillMaxWidth().height(dim.containerPadding4dp).background(colorResource(R.color.background_default)), contentAlignment = Alignment.TopStart){
        Box(Modifier.fillMaxHeight().fillMaxWidth(fillWidth).clip(RoundedCornerShape(dim.containerCornerRadius4dp)).background(colorResource(R.color.primary)))
    }
}

/**
 * Previous and next buttons around a "current / total" label. The values are read from the given
 * PagerState on each recomposition.
 */
@Composable
fun NumberedPager(pagerState: PagerState, modifier: Modifier = Modifier){
    val dim = LocalDim.current
    val style = LocalStyle.current
    val selectedPage = pagerState.currentPage
    val pageCount = pagerState.pageCount
    // With CataloguesDetails' pager, end equals the number of catalogue pages, because the last
    // index is the related-catalogues page.
    val end = pageCount-1
    val animationScope = rememberCoroutineScope()
    Row(modifier = modifier.wrapContentWidth().padding(horizontal = dim.containerPadding16dp, vertical = dim.containerPadding8dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(dim.containerPadding16dp)){
        // scrollToPage jumps without an animated scroll. The button is disabled on page 0.
        IconButton(onClick = {
            if (selectedPage > 0) animationScope.launch {
                pagerState.scrollToPage(selectedPage - 1)
            }
        }, enabled = selectedPage > 0) {
            val tintColor = when(selectedPage > 0) {true -> colorResource(R.color.icon_emphasis) else -> colorResource(R.color.icon_low)}
            Icon(painter = painterResource(R.drawable.ic_chevron_left_24), contentDescription = "", tint = tintColor)
        }
        // Shows the 1-based page unless the index equals end. With 10 catalogue pages (pageCount
        // 11), index 0 reads "1 / 10" and index 9 reads "10 / 10".
        Text(text = "${when(selectedPage != end) {true -> selectedPage+1 else -> selectedPage}} / $end", modifier = Modifier.width(dim.size88dp), color = colorResource(R.color.text_emphasis), style = style.body14Medium, textAlign = TextAlign.Center)
        // Enabled while selectedPage < end. From the last catalogue page it therefore moves onto
        // the related-catalogues page.
        IconButton(onClick = {
            if (selectedPage < pageCount) animationScope.launch {
                pagerState.scrollToPage(selectedPage + 1)
            }
        }, enabled = selectedPage < end) {
            Icon(painter = painterResource(R.drawable.ic_chevron_right_24), contentDescription = "", tint = colorResource(R.color.icon_emphasis))
        }
    }
}
