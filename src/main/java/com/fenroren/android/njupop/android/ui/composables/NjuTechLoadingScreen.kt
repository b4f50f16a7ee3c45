/*
 * Shows a full-screen loading state: a Box that fills the available width and height, painted with
 * the default background color, with NjuTechCircularProgressIndicator in the middle.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.fenroren.android.njupop.android.R

@Composable
fun NjuTechLoadingScreen() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(R.color.background_default)),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier.align(Center) overrides the Box's TopStart contentAlignment for this child
        // alone.
        NjuTechCircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}
