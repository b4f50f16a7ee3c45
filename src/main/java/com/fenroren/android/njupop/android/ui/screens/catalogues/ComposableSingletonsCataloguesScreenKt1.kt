package com.fenroren.android.njupop.android.ui.screens.catalogues

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fenroren.android.njupop.android.ui.utils.LocalDim

/** Grid item that only adds an 8dp spacer. */
internal object ComposableSingletonsCataloguesScreenKt1 {
    /**
     * size sets both width and height, so the item takes 8dp in each direction. The object holds
     * one lambda instance that every use shares.
     */
    val lambda1: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(
            Modifier.size(LocalDim.current.containerPadding8dp)
        )
    }
}
