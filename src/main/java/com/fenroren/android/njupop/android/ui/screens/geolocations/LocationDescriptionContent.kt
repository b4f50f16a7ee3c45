/*
 * Shows the address of an optional Coordinate inside an animated visibility scope.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.fenroren.android.njupop.geolocations.domain.model.Coordinate

internal class LocationDescriptionContent(private val location: Coordinate?) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Nothing is emitted when either the location or its address is null.
        val address = location?.address
        address?.let {
            MyLocationDescription(it)
        }
    }

}
