/*
 * Renders one pager page of catalogue details. Indexes below the page count show a zoomable page
 * image with its markers, and any index at or past it shows a two-column grid of related
 * catalogues. The class is itself the composable pager content lambda, so the pager calls it with
 * each page index. A snapshot map keyed by page index carries zoom-reset requests. A shared
 * mutable state carries whether the pager may be swiped while an image is zoomed.
 */
package com.fenroren.android.njupop.android.ui.screens.cataloguedetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.NjuTechZoomableImageView
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.cataloguedetails.data.model.CataloguePage
import com.fenroren.android.njupop.cataloguedetails.domain.model.CataloguePageMarkerItem
import com.fenroren.android.njupop.catalogues.domain.model.Catalogue

internal class CataloguesDetailsPageContent(
    private val data: List<CataloguePage>,
    private val pagerState: PagerState,
    private val relatedCatalogues: List<Catalogue>,
    private val impressionCatalogueTrackingAction: (String) -> Unit,
    private val onRecommendedCatalogueClick: (id: Int, title: String) -> Unit,
    private val resetTriggers: SnapshotStateMap<Int, Boolean>,
    private val onMarkerClick: (CataloguePageMarkerItem) -> Unit,
    private val pagerGesturesEnabledDelegate: MutableState<Boolean>,
) : @Composable (PagerScope, Int) -> Unit {

    @Composable
    override fun invoke(pagerScope: PagerScope, index: Int) {
        // With 5 pages in data, indexes 0 to 4 show images and index 5 shows the grid.
        if (index < data.size) {
            // A page whose image or original URL is null renders nothing, not even a placeholder.
            data[index].image?.originalUrl?.let { imageUrl ->
                val resetTrigger = resetTriggers.getOrPut(index) { false }
                NjuTechZoomableImageView(
                    modifier = Modifier
                        .fillMaxSize(),
                    imageUrl = imageUrl,
                    markers = data[index].markers ?: emptyList(),
                    resetTrigger = resetTrigger,
                    requestDisallowPagerSwipe = { scaleChanged ->
                        // Pager swiping is disabled while the image is zoomed
                        pagerGesturesEnabledDelegate.value = !scaleChanged
                    },
                    onMarkerClick = onMarkerClick,
                )

                // The flag is cleared after this composition, so the image view sees true once and
                // later recompositions do not repeat the reset. Once the flag is false the effect
                // leaves composition, so a later request starts it again.
                if (resetTrigger) {
                    LaunchedEffect(key1 = index) {
                        resetTriggers[index] = false
                    }
                }
            }
        } else {
            // This is true only while the pager actually sits on the grid page, so merely
            // composing the page does not count impressions.
            val isFeedPage = pagerState.currentPage == data.size
            // The map is remembered only while this page stays in composition, so positions
            // already tracked are skipped until the page is disposed and the map is lost.
            val recentlyViewedList = remember { mutableStateMapOf<Int, Boolean>() }
            LaunchedEffect(
                key1 = isFeedPage,
                key2 = relatedCatalogues,
            ) {
                // Tracks one impression per related catalogue once the feed page is shown
                if (isFeedPage) {
                    // Marks are keyed by list position, not catalogue id. When relatedCatalogues
                    // changes, the effect restarts but skips marked positions. For example, after
                    // tracking 3 items, a new list of 4 tracks only position 3, even if different
                    // catalogues now fill positions 0 to 2.
                    relatedCatalogues.forEachIndexed { position, catalogue ->
                        if (recentlyViewedList[position] != true) {
                            recentlyViewedList[position] = true
                            impressionCatalogueTrackingAction(catalogue.id)
                        }
                    }
                }
            }

            // The grid uses two fixed columns, with the same container padding used for side
            // padding and for spacing between rows and columns.
            LazyVerticalGrid(
                columns = GridCells.Fixed(count = 2),
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = colorResource(R.color.background_default))
                    .padding(horizontal = LocalDim.current.containerPadding16dp),
                verticalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding16dp),
                horizontalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding16dp),
            ) {
                // This full-width spacer spans both columns and adds top padding inside the
                // scrolling content.
                item(
                    span = { GridItemSpan(2) },
                ) {
                    Spacer(modifier = Modifier.height(LocalDim.current.containerPadding16dp))
                }

                // Each item gets an empty impression callback because impressions for this page
                // are tracked by the effect above.
                items(
                    count = relatedCatalogues.size,
                ) { index ->
                    RelatedCatalogueItem(
                        relatedCatalogues = relatedCatalogues,
                        index = index,
                        onRecommendedCatalogueClick = onRecommendedCatalogueClick,
                        impressionCatalogueTrackingAction = {},
                    )
                }

                // This matching full-width spacer adds bottom padding after the last row.
                item(
                    span = { GridItemSpan(2) },
                ) {
                    Spacer(modifier = Modifier.height(LocalDim.current.containerPadding16dp))
                }
            }
        }
    }
}
