/*
 * Shows a loading placeholder for a lazy grid: a box that fills the row width, with vertical
 * padding and a fixed height taken from LocalDim, and a circular progress indicator centered
 * inside it.
 */
package com.fenroren.android.njupop.android.ui.screens.article

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenroren.android.njupop.android.ui.composables.NjuTechCircularProgressIndicator
import com.fenroren.android.njupop.android.ui.utils.LocalDim

/** Grid item showing a centered progress indicator while more content loads. */
internal val ArticleDetailsLoadingItem: @Composable LazyGridItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = LocalDim.current.containerPadding16dp)
            .height(LocalDim.current.containerPadding48dp),
        contentAlignment = Alignment.Center
    ) {
        // The box height is fixed, so the item keeps the same size whatever size the indicator
        // draws at.
        NjuTechCircularProgressIndicator()
    }
}
