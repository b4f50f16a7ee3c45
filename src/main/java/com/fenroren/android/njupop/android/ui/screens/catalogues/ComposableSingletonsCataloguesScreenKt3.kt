package com.fenroren.android.njupop.android.ui.screens.catalogues

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fenroren.android.njupop.android.ui.utils.LocalDim

/** Grid item that only adds an 8dp spacer. */
internal object ComposableSingletonsCataloguesScreenKt3 {
    /**
     * size gives the same 8dp in width and height. The object keeps a single lambda instance that
     * every use shares.
     */
    val lambda3: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(
            Modifier.size(LocalDim.current.containerPadding8dp)
        )
    }
}
