/*
 * Collects store details events from a flow: an OpenMapsActionSheet event opens maps at its
 * coordinate through openMapsByCoordinates on the held Context.
 */
package com.fenroren.android.njupop.android.ui.screens.stores

import android.content.Context
import com.fenroren.android.njupop.storedetails.StoreDetailsEvent
import kotlinx.coroutines.flow.FlowCollector

internal class StoreDetailsEventCollector(
    val context: Context,
) : FlowCollector<StoreDetailsEvent> {
    override suspend fun emit(value: StoreDetailsEvent) {
        when (value) {
            is StoreDetailsEvent.OpenMapsActionSheet -> context.openMapsByCoordinates(value.coordinate)
        }
    }
}
