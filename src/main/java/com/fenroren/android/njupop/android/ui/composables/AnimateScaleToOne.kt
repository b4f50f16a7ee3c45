/*
 * Suspends while the shared scale Animatable springs back to exactly 1f using the supplied spec,
 * returning once that animation finishes.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec

/**
 * Animates the scale to the minimum scale (1f).
 */
internal suspend fun animateScaleToOne(
    scale: Animatable<Float, AnimationVector1D>,
    resetAnimSpecFloat: SpringSpec<Float>,
) {
    scale.animateTo(1f, resetAnimSpecFloat)
}
