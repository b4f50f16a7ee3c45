/*
 * Builds the store details header card for a lazy grid from a StoreDetails that may be null, with
 * the expanded-hours flag and three click callbacks supplied by the caller. invoke maps each field
 * onto NjuTechStoreDetailsCard, so the card can render before any details arrive.
 */
package com.fenroren.android.njupop.android.ui.screens.stores

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenroren.android.njupop.android.ui.composables.NjuTechStoreDetailsCard
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.storedetails.domain.model.StoreDetails

internal class CataloguesStoreDetailsCard(
    private val storeDetails: StoreDetails?,
    private val isExpanded: Boolean,
    private val onToggleHours: () -> Unit,
    private val onAddressClick: () -> Unit,
    private val onAllStoresClick: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // When storeDetails is null, or a nested step such as company, logo or location is null,
        // the value falls back to an empty string or an empty list, so none of these parameters
        // receives null. The vertical padding comes from LocalDim's containerPadding48dp.
        NjuTechStoreDetailsCard(
            modifier = Modifier.padding(vertical = LocalDim.current.containerPadding48dp),
            imageUrl = storeDetails?.company?.logo?.thumbnailUrl ?: "",
            storeName = storeDetails?.name ?: "",
            distance = storeDetails?.distance ?: "",
            status = storeDetails?.workingStatus ?: "",
            address = storeDetails?.location?.address ?: "",
            openingHours = storeDetails?.workingHours ?: listOf(),
            isOpenTodayExpanded = isExpanded,
            onToggleHours = onToggleHours,
            onAddressClick = onAddressClick,
            onAllStoresClick = onAllStoresClick
        )
    }

}
