/*
 * Suspends while the scale Animatable springs to targetScale with the given spring spec;
 * zoomOnDoubleTap launches it alongside the offset animation.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec

// 辅助：动画过渡到目标缩放
internal suspend fun animateScaleTo(
    scale: Animatable<Float, AnimationVector1D>,
    targetScale: Float,
    doubleTapScaleAnimSpec: SpringSpec<Float>,
) {
    scale.animateTo(targetScale, animationSpec = doubleTapScaleAnimSpec)
}
