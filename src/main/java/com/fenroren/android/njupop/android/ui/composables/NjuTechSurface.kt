/*
 * Wraps Material 3 Surface so that its container colour is the app's default background and its
 * content colour is the emphasis text colour, while the shape and both elevations pass through
 * unchanged.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import com.fenroren.android.njupop.android.R

/**
 * A Surface in the app's background and text colours.
 */
@Composable
fun NjuTechSurface(
    shape: Shape,
    tonalElevation: Dp,
    shadowElevation: Dp,
    content: @Composable () -> Unit
) {
    Surface(
        shape = shape,
        color = colorResource(R.color.background_default),
        contentColor = colorResource(R.color.text_emphasis),
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
        content = content
    )
}
