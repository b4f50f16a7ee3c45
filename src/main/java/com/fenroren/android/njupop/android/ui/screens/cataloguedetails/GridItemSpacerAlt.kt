/*
 * Adds a square blank gap inside a lazy grid item, sized exactly like GridItemSpacer.
 */
package com.fenroren.android.njupop.android.ui.screens.cataloguedetails

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fenroren.android.njupop.android.ui.utils.LocalDim

@Composable
internal fun LazyGridItemScope.GridItemSpacerAlt() {
    // LocalDim.current is read during composition, so the size follows whichever dimension set is
    // provided higher in the tree.
    Spacer(Modifier.size(LocalDim.current.containerPadding8dp))
}
