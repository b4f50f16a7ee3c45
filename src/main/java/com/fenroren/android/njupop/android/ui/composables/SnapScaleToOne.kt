/*
 * Sets a scale straight to 1f with no animation, cancelling any animation in progress.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private suspend fun snapScaleToOne(scale: Animatable<Float, AnimationVector1D>) {
    scale.snapTo(1f)
}
