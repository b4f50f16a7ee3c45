/*
 * Draws a full-width rounded container holding one equal-width tab per string in the list, and
 * reports taps back by position. NjuTechTabRow lays out the items and marks as selected the one
 * whose position equals selectedIndex. NjuTechTabItem draws a single tab and forwards clicks.
 * Three private helpers turn the selected flag into background colour, text colour and text style.
 * The caller owns the selection: a tap only invokes onTabSelected, and the highlight moves only
 * when the caller passes a new selectedIndex.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle

@Composable
fun NjuTechTabRow(
    modifier: Modifier = Modifier,
    tabs: List<String>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    // Padding comes before clip and background, so the top and bottom margins stay transparent and
    // only the inner area gets the rounded, coloured container.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                end = 0.dp,
                top = LocalDim.current.containerPadding4dp,
                bottom = LocalDim.current.containerPadding16dp,
            )
            .clip(RoundedCornerShape(LocalDim.current.containerCornerRadius8dp))
            .background(colorResource(R.color.background_container_medium)),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Each tab takes weight 1, so the width is split evenly whatever the title lengths;
            // with two tabs each gets half. An empty list still draws the padded, coloured
            // container with nothing in it.
            tabs.forEachIndexed { index, tab ->
                NjuTechTabItem(
                    modifier = Modifier
                        .weight(1f)
                        .semantics(mergeDescendants = false) {
                            contentDescription = tab
                            // Each tab uses its own position, so duplicate titles are selected
                            // and clicked independently. An out-of-range selectedIndex highlights
                            // no tab.
                            this.selected = index == selectedIndex
                            role = Role.Button
                        },
                    title = tab,
                    selected = index == selectedIndex,
                    onClick = { onTabSelected(index) },
                )
            }
        }
    }
}

@Composable
fun NjuTechTabItem(
    modifier: Modifier = Modifier,
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Clickable is applied first, so the touch target covers the whole weighted cell, including
    // the background and the 8dp padding.
    Box(
        modifier = modifier
            .clickable { onClick() }
            .background(
                color = tabItemBackgroundColor(selected),
                shape = RoundedCornerShape(8.dp),
            )
            .padding(all = LocalDim.current.containerPadding8dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = title,
            color = tabItemTextColor(selected),
            style = tabItemTextStyle(selected),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * An unselected tab uses the same colour as the row container, so it blends in and only the
 * selected tab stands out with the primary fill.
 */
@Composable
private fun tabItemBackgroundColor(
    isSelected: Boolean,
): Color {
    val colorId = if (isSelected) R.color.primary else R.color.background_container_medium
    return colorResource(colorId)
}

@Composable
private fun tabItemTextColor(
    isSelected: Boolean,
): Color {
    // The selected tab's text colour pairs with the primary background chosen for it above.
    val colorId = if (isSelected) R.color.text_on_primary else R.color.text_emphasis
    return colorResource(colorId)
}

@Composable
private fun tabItemTextStyle(
    isSelected: Boolean,
): TextStyle {
    // Both styles are read from LocalStyle, so they follow whichever style provider surrounds the
    // row.
    return if (isSelected) LocalStyle.current.body14Semibold else LocalStyle.current.body14Medium
}

/**
 * selectedIndex 1 highlights the second tab. The empty callback means taps in the preview never
 * move the highlight.
 */
@Preview
@Composable
fun NjuTechTabRowPreview() {
    val tabs = listOf("Katalozi (25)", "Artikli (33)")
    NjuTechTabRow(
        tabs = tabs,
        selectedIndex = 1,
        onTabSelected = { },
    )
}
