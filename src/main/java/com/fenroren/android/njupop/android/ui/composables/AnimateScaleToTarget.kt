/*
 * Springs a single float scale to a new target using the supplied pinch spring spec.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec

private suspend fun animateScaleToTarget(
    scale: Animatable<Float, AnimationVector1D>,
    newTargetScale: Float,
    pinchScaleAnimSpec: SpringSpec<Float>
) {
    // The target is used exactly as passed, with no clamping, so any limit on scale must be
    // applied before the call.
    scale.animateTo(targetValue = newTargetScale, animationSpec = pinchScaleAnimSpec)
}
