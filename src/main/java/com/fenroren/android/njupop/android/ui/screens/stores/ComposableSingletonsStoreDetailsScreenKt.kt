package com.fenroren.android.njupop.android.ui.screens.stores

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

object ComposableSingletonsStoreDetailsScreenKt {
    /**
     * cataloguesTopSpacer and offersTopSpacer draw the same spacer but are separate values, so
     * editing one leaves the other unchanged.
     */
    internal val cataloguesTopSpacer: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(LocalDim.current.containerPadding8dp))
    }

    internal val bottomSpacer: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(LocalDim.current.containerPadding24dp))
    }

    /**
     * This is the same loading row as offersLoadingItem. Because padding is applied before height,
     * the total height is the 48dp dimension plus twice the 16dp one.
     */
    internal val cataloguesLoadingItem: @Composable LazyGridItemScope.() -> Unit = {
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

    internal val offersTopSpacer: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(LocalDim.current.containerPadding8dp))
    }

    /**
     * This duplicates cataloguesLoadingItem, so a change to one loading row has to be repeated here
     * to keep them matching.
     */
    internal val offersLoadingItem: @Composable LazyGridItemScope.() -> Unit = {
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
