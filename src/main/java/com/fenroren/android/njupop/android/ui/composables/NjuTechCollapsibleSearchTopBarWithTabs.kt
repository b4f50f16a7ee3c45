/*
 * Builds a screen scaffold whose top area is a Material 3 large top app bar, with a search bar as
 * its title and a location card among its actions, followed by a caller-supplied tab row and a
 * divider. Scroll deltas from the content reach the bar's exit-until-collapsed scroll behavior
 * through the scaffold's nested scroll connection. The collapsed fraction of that same state sets
 * the title padding and whether the location text is shown. A separately passed LazyGridState
 * decides when a floating button appears, and pressing it animates that grid back to its first
 * item. The caller's content receives the scaffold's inner padding, and the button only tracks the
 * grid that actually uses the given gridState.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle

import kotlinx.coroutines.launch

/**
 * Collapsible top app bar with location and search, plus a tab row.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("LongMethod")
fun NjuTechCollapsibleSearchTopBarWithTabs(
    locationText: String,
    onLocationClick: () -> Unit,
    onSearchBarClick: () -> Unit,
    gridState: LazyGridState,
    tabRow: @Composable () -> Unit,
    content: @Composable (innerPadding: PaddingValues) -> Unit,
) {
    // The scope belongs to this composition, so a scroll animation started by the floating button
    // is cancelled if the bar leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // With exit-until-collapsed, upward scrolling first shrinks the bar to its collapsed height.
    // The bar expands again only as the content scrolls back toward its top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // Holds the collapsed fraction, not a height: 0 means fully expanded and 1 means fully
    // collapsed.
    val topAppBarHeight = scrollBehavior.state.collapsedFraction

    // derivedStateOf makes readers recompose only when this boolean flips, not on every scroll
    // offset change. The button stays hidden while item 0 is still the first visible item, even if
    // it is partly scrolled off.
    val showFab by remember { derivedStateOf { gridState.firstVisibleItemIndex > 0 } }
    // Both thresholds leave a middle band. At a fraction of 0.05 the bar counts as expanded, at
    // 0.95 as collapsed, and at 0.5 it is neither: the location text is hidden and the title keeps
    // its 16dp end padding.
    val isExpanded = (topAppBarHeight < 0.1f)
    val isCollapsed = (topAppBarHeight > 0.9f)

    // The nestedScroll modifier on the scaffold passes the content's scroll events to
    // scrollBehavior; without it the bar would never collapse.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .background(colorResource(id = R.color.background_default))
            ) {
                // The bar has one expanded height from the dimension set, and its window insets
                // are all zero, so it ignores system bar insets. Container and scrolled colors are
                // equal, so the bar does not change tint when content scrolls under it.
                LargeTopAppBar(
                    title = {
                        // Less end padding once the bar is collapsed
                        val horizontalPadding = if (isCollapsed) {
                            // When collapsed, the search bar shares one row with the action icons,
                            // so only a 4dp gap is kept at its end.
                            LocalDim.current.containerPadding4dp
                        } else {
                            // Used while expanded and in the middle band between the thresholds.
                            LocalDim.current.containerPadding16dp
                        }
                        Box(
                            modifier = Modifier
                                .padding(
                                    start = 0.dp,
                                    end = horizontalPadding,
                                    top = 0.dp,
                                    bottom = 0.dp
                                )
                        ) {
                            // Search bar
                            NjuTechSearchBar(
                                defaultHorizontalPaddingDp = LocalDim.current.containerPadding0dp,
                                onClick = { onSearchBarClick() }
                            )
                        }
                    },
                    actions = {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The card and the icon button inside it both call onLocationClick, so
                            // a tap on either the text or the icon opens the location picker.
                            Card(
                                onClick = onLocationClick,
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentSize(),
                                colors = CardColors(
                                    containerColor = colorResource(id = R.color.background_default),
                                    disabledContentColor = colorResource(id = R.color.background_default),
                                    disabledContainerColor = colorResource(id = R.color.background_default),
                                    contentColor = colorResource(id = R.color.text_emphasis),
                                ),
                            ) {
                                // The text sits before the icon in this row, so hiding the text
                                // lets the card shrink to just the icon.
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The location text is visible only while the bar is nearly
                                    // expanded. It animates out once the collapsed fraction
                                    // reaches 0.1, leaving just the icon in the collapsed row.
                                    AnimatedVisibility(
                                        visible = isExpanded,
                                    ) {
                                        // Location text
                                        Text(
                                            text = locationText,
                                            color = colorResource(id = R.color.text_emphasis),
                                            style = LocalStyle.current.body14Regular,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                        )
                                    }
                                    // The fixed 48dp size keeps the icon's touch target constant
                                    // while the text beside it appears and disappears.
                                    IconButton(
                                        modifier = Modifier.size(
                                            LocalDim.current.containerPadding48dp
                                        ),
                                        onClick = onLocationClick,
                                        content = ComposableSingletonsNjuTechCollapsibleSearchTopBarWithTabsKt.locationIcon
                                    )
                                }
                            }
                        }
                    },
                    scrollBehavior = scrollBehavior,
                    expandedHeight = LocalDim.current.containerPadding120dp,
                    windowInsets = WindowInsets(
                        left = LocalDim.current.containerPadding0dp
                    ),
                    colors = TopAppBarDefaults.largeTopAppBarColors(
                        containerColor = colorResource(id = R.color.background_default),
                        scrolledContainerColor = colorResource(id = R.color.background_default)
                    ),
                )
                // Tab row directly under bar content
                tabRow()
                // Spans the full width under the tab row and belongs to the top bar slot, so it
                // stays above the content while the bar collapses.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = LocalDim.current.borderStroke2dp,
                    color = colorResource(id = R.color.divider)
                )
            }
        },
        floatingActionButton = {
            // Back-to-top FAB appears when content is scrolled
            AnimatedVisibility(
                visible = showFab,
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut()
            ) {
                // animateScrollToItem is a suspending call, so it runs in a coroutine from the
                // remembered scope rather than directly in the click handler.
                NjuTechFloatingActionButton(onClick = {
                    coroutineScope.launch { gridState.animateScrollToItem(0) }
                })
            }
        },
    ) { innerPadding ->
        content(innerPadding)
    }
}
