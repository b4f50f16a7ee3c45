/*
 * Turns a Boolean flow into a callback: each true value calls onEndReached, and false values are
 * ignored.
 */
package com.fenroren.android.njupop.android.ui.screens.stores

import kotlinx.coroutines.flow.FlowCollector

internal class CataloguesEndReachedCollector(
    private val onEndReached: () -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) onEndReached()
    }
}
