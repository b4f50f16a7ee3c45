/*
 * Holds two item lambdas for the company stores list: a spacer that delegates to the stores
 * screen's spacer, and a full-width row with a progress indicator centred in it. Both are stored
 * once as values, so every use shares the same lambda instead of creating a new one.
 */
package com.fenroren.android.njupop.android.ui.screens.stores

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenroren.android.njupop.android.ui.composables.NjuTechCircularProgressIndicator
import com.fenroren.android.njupop.android.ui.utils.LocalDim

object ComposableSingletonsCompanyStoresScreenKt {
    /**
     * This item calls the stores screen's spacerItem, so it shows the same spacer; resizing that
     * spacer changes this list too.
     */
    internal val spacerItem: @Composable LazyItemScope.() -> Unit = { ComposableSingletonsStoresScreenKt.spacerItem(this) }

    /**
     * Unlike spacerItem, this row is written out here instead of delegated, so it matches the
     * stores screen's loadingItem only as long as both are edited together.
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
