/*
 * Defines the items the stores list reuses: a square spacer and a loading row. Each is a stored
 * lambda with a LazyItemScope receiver, so it can also be invoked from other lists, as the company
 * stores screen does with spacerItem(this). Sizes are read from LocalDim when the item composes,
 * so they follow whatever dimensions that local supplies at that point.
 */
package com.fenroren.android.njupop.android.ui.screens.stores

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenroren.android.njupop.android.ui.composables.NjuTechCircularProgressIndicator
import com.fenroren.android.njupop.android.ui.utils.LocalDim

object ComposableSingletonsStoresScreenKt {
    /**
     * The company stores list also shows this spacer through its own spacerItem, so changing this
     * size affects both screens.
     */
    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(LocalDim.current.containerPadding36dp))
    }

    /**
     * Vertical padding comes before the height, so the padding adds to the row's height instead of
     * fitting inside it. The indicator is centred across the full width.
     */
    internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = LocalDim.current.containerPadding16dp)
                .height(LocalDim.current.containerPadding48dp),
            contentAlignment = Alignment.Center,
        ) {
            NjuTechCircularProgressIndicator()
        }
    }
}
