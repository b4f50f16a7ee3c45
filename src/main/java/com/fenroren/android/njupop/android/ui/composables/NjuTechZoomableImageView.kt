/*
 * Holds a zoomable image's animated scale and offset and a set of spring specs, then passes them
 * to a content composable that draws the image and its markers. Both Animatables are remembered,
 * so zoom and pan survive recomposition. A reset driven by resetTrigger animates scale back to 1
 * and then offset back to zero, and lets the pager swipe again. A Size extension tells whether a
 * size is specified.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntSize
import com.fenroren.android.njupop.cataloguedetails.domain.model.CataloguePageMarkerItem
import kotlinx.coroutines.launch

@Composable
fun NjuTechZoomableImageView(
    modifier: Modifier = Modifier,
    imageUrl: String,
    markers: List<CataloguePageMarkerItem> = emptyList(),
    resetTrigger: Boolean = false,
    requestDisallowPagerSwipe: (Boolean) -> Unit = {},
    onMarkerClick: (CataloguePageMarkerItem) -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    // Scale 1 is the unzoomed state that a reset returns to.
    val scale = remember { Animatable(1f) }
    val offset = remember { Animatable(Offset.Zero, Offset.VectorConverter) }
    val viewSize = remember { mutableStateOf(IntSize.Zero) }

    val zoomInSpring = spring<Float>(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMediumLow)
    val zoomOutSpring = spring<Float>(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMediumLow)
    val flingSpring = spring<Float>(stiffness = Spring.StiffnessMedium)
    val returnSpring = spring<Float>(stiffness = Spring.StiffnessMedium)
    // Offset springs need the Offset type so they can drive the two-dimensional offset Animatable.
    val offsetSpring = spring<Offset>(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessLow)
    val scaleSnap = spring<Float>(stiffness = Spring.StiffnessMediumLow)
    val offsetSnap = spring<Offset>(stiffness = Spring.StiffnessMediumLow)

    // The effect restarts whenever resetTrigger changes, but only a true value resets, so changing
    // back to false does nothing.
    LaunchedEffect(resetTrigger) {
        if (resetTrigger) {
            // This runs in the composition's scope, not the effect's, so restarting the effect
            // does not cancel a reset already in progress; scale finishes before the offset starts
            // moving.
            scope.launch {
                scale.animateTo(1f, scaleSnap)
                offset.animateTo(Offset.Zero, offsetSnap)
            }
            // This runs at once, before the launched animations finish.
            requestDisallowPagerSwipe(false)
        }
    }

    BoxWithConstraints(
        modifier
            .fillMaxSize()
            .graphicsLayer { clip = false }
    ) {
        NjuTechZoomableImageViewContent(
            scale = scale,
            offset = offset,
            requestDisallowPagerSwipe = requestDisallowPagerSwipe,
            scope = scope,
            zoomInSpring = zoomInSpring,
            zoomOutSpring = zoomOutSpring,
            scaleSnap = scaleSnap,
            offsetSnap = offsetSnap,
            flingSpring = flingSpring,
            returnSpring = returnSpring,
            offsetSpring = offsetSpring,
            imageUrl = imageUrl,
            markers = markers,
            onMarkerClick = onMarkerClick
        )
    }
}

/**
 * A size counts as specified whenever it differs from Size.Unspecified.
 */
fun Size.isSpecified(): Boolean = this != Size.Unspecified
