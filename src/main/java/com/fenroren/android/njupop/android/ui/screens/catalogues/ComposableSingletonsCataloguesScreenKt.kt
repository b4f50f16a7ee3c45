package com.fenroren.android.njupop.android.ui.screens.catalogues

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.fenroren.android.njupop.android.ui.composables.NjuTechCircularProgressIndicator
import com.fenroren.android.njupop.android.ui.utils.LocalDim

internal object ComposableSingletonsCataloguesScreenKt {
    /**
     * Grid item that only adds an 8dp spacer.
     *
     * size sets both width and height, so the item takes 8dp in each direction. The object holds
     * one lambda instance that every use shares.
     */
    val topSpacer: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(
            Modifier.size(LocalDim.current.containerPadding8dp)
        )
    }

    /**
     * Grid item showing a centered loading indicator.
     *
     * Padding comes before height, so the item is 16 + 48 + 16 = 80dp tall no matter how large the
     * indicator is. Full width keeps the indicator centered across its grid cell.
     */
    val loadingItem: @Composable LazyGridItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = LocalDim.current.containerPadding16dp)
                .height(LocalDim.current.containerPadding48dp),
            contentAlignment = Alignment.Center
        ) { NjuTechCircularProgressIndicator() }
    }

    /**
     * Grid item that only adds an 8dp spacer.
     *
     * size gives the same 8dp in width and height. The object keeps a single lambda instance that
     * every use shares.
     */
    val bottomSpacer: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(
            Modifier.size(LocalDim.current.containerPadding8dp)
        )
    }
}
