/*
 * Reusable screen scaffold with a large top app bar, a tab row and a divider stacked in the topBar
 * slot, and the caller's content below them. One exit-until-collapsed scroll behaviour links the
 * parts: the Scaffold's nested-scroll connection passes the content's scroll to the bar, which
 * shrinks to its small height as the content moves up and grows back only once the content returns
 * to its top. Every slot is filled by the caller; the preview fills them with fixed sample pieces.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle

/**
 * Screen with a collapsible top app bar (navigation icon, title and actions) and a tab row under
 * it. The bar collapses while the content scrolls up and expands again at the content's top.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NjuTechCollapsibleTopBarScreenWithTabs(
    title: String,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    tabRow: @Composable () -> Unit,
    content: @Composable (innerPadding: PaddingValues) -> Unit,
) {
    // The same behaviour object must reach both the nested-scroll modifier and the bar; otherwise
    // the bar would not react to the content's scrolling.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    // nestedScroll sits on the Scaffold, above the content, so scroll events from any scrollable
    // inside the content reach the bar. The content receives innerPadding unchanged and must apply
    // it itself, or it draws under the bar.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        containerColor = colorResource(id = R.color.background_default),
        topBar = {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .background(colorResource(id = R.color.background_default))
            ) {
                // The title is a single line cut with an ellipsis. The insets set only a left
                // value, so the bar adds no top system padding of its own. Both container colours
                // equal the background, so collapsing the bar causes no colour change.
                LargeTopAppBar(
                    title = {
                        Text(
                            text = title,
                            color = colorResource(id = R.color.text_emphasis),
                            style = LocalStyle.current.title24Semibold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    },
                    navigationIcon = navigationIcon,
                    actions = {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Actions are laid out left to right in a Row and centred vertically.
                            actions()
                        }
                    },
                    scrollBehavior = scrollBehavior,
                    windowInsets = WindowInsets(
                        left = LocalDim.current.containerPadding0dp
                    ),
                    colors = TopAppBarDefaults.largeTopAppBarColors(
                        containerColor = colorResource(id = R.color.background_default),
                        scrolledContainerColor = colorResource(id = R.color.background_default)
                    ),
                )
                // Being inside topBar, the tab row stays pinned while the bar above it shrinks,
                // and Scaffold counts its height in innerPadding.
                tabRow()
                // The divider spans the full width under the tabs, with its thickness and colour
                // taken from the app's dimensions and palette.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = LocalDim.current.borderStroke2dp,
                    color = colorResource(id = R.color.divider)
                )
            }
        },
    ) { innerPadding ->
        content(innerPadding)
    }
}

@Preview
@Composable
fun NjuTechCollapsibleTopBarScreenWithTabsPreview() {
    // Renders the scaffold with a sample title and with the sample slots held in
    // ComposableSingletonsNjuTechCollapsibleTopBarScreenWithTabsKt.
    NjuTechCollapsibleTopBarScreenWithTabs(
        title = "Trgovine",
        navigationIcon = ComposableSingletonsNjuTechCollapsibleTopBarScreenWithTabsKt.backIcon,
        actions = ComposableSingletonsNjuTechCollapsibleTopBarScreenWithTabsKt.locationIcon,
        tabRow = ComposableSingletonsNjuTechCollapsibleTopBarScreenWithTabsKt.previewTabRow,
        content = ComposableSingletonsNjuTechCollapsibleTopBarScreenWithTabsKt.previewContent,
    )
}
