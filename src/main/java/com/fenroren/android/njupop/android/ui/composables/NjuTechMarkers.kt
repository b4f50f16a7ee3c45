/*
 * Draws a small clickable card for a catalogue page marker, showing a spinner while the marker is
 * loading and a link icon otherwise. A click anywhere on the card goes straight to onMarkerClick,
 * and sizes, corner radius and elevation are read from LocalDim.current.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.cataloguedetails.domain.model.CataloguePageMarkerItem

@Composable
fun NjuTechMarkers(
    marker: CataloguePageMarkerItem,
    onMarkerClick: () -> Unit,
) {
    val cardColors = CardDefaults.cardColors(
        containerColor = colorResource(id = R.color.overlay_default),
    )
    val cardElevation = CardDefaults.cardElevation(
        defaultElevation = LocalDim.current.elevation0dp,
    )
    val cardShape = RoundedCornerShape(LocalDim.current.containerCornerRadius8dp)

    // The whole card is the click target, and nothing here disables it, so onMarkerClick also
    // fires while the marker is loading.
    Card(
        onClick = onMarkerClick,
        shape = cardShape,
        colors = cardColors,
        elevation = cardElevation
    ) {
        // A fixed-size box with centred content gives the spinner and the icon the same footprint,
        // so the card keeps its size when isLoading flips.
        Box(
            modifier = Modifier
                .size(LocalDim.current.size40dp),
            contentAlignment = Alignment.Center
        ) {
            // The branch is re-evaluated on recomposition, so a new marker with a different
            // isLoading swaps the content.
            if (marker.isLoading) {
                NjuTechCircularProgressIndicator(
                    modifier = Modifier.size(LocalDim.current.size16dp)
                )
            } else {
                // Color.Unspecified draws the drawable in its own colours rather than tinting it
                // with the content colour.
                Icon(
                    painter = painterResource(id = R.drawable.ic_click_out_link),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
            }
        }
    }
}
