/*
 * Sealed marker error state: shown with a description text, or hidden.
 */
package com.fenroren.android.njupop.cataloguedetails

sealed class MarkerErrorState {
    data class Shown(
        val errorDesc: String
    ) : MarkerErrorState()

    data object Hidden : MarkerErrorState()
}
