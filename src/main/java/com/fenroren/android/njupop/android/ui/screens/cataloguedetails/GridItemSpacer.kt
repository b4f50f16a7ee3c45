/*
 * Adds a square blank gap inside a lazy grid item; the LazyGridItemScope receiver means it can
 * only be called from a grid item's content.
 */
package com.fenroren.android.njupop.android.ui.screens.cataloguedetails

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fenroren.android.njupop.android.ui.utils.LocalDim

@Composable
internal fun LazyGridItemScope.GridItemSpacer() {
    // Width and height both take the padding value, giving an equal gap in either direction.
    Spacer(Modifier.size(LocalDim.current.containerPadding8dp))
}
