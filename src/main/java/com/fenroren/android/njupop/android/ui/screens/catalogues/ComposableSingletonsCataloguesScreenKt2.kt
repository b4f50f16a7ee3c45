package com.fenroren.android.njupop.android.ui.screens.catalogues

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

/** Grid item showing a centered loading indicator. */
internal object ComposableSingletonsCataloguesScreenKt2 {
    /**
     * Padding comes before height, so the item is 16 + 48 + 16 = 80dp tall no matter how large the
     * indicator is. Full width keeps the indicator centered across its grid cell.
     */
    val lambda2: @Composable LazyGridItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = LocalDim.current.containerPadding16dp)
                .height(LocalDim.current.containerPadding48dp),
            contentAlignment = Alignment.Center
        ) { NjuTechCircularProgressIndicator() }
    }
}
