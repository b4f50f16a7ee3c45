package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec

// 辅助：仅重置缩放
internal suspend fun animateScaleToOne(
    scale: Animatable<Float, AnimationVector1D>,
    doubleTapScaleAnimSpec: SpringSpec<Float>,
) {
    // Suspends until the spring settles at 1; a later animateTo on scale cancels it.
    scale.animateTo(1f, animationSpec = doubleTapScaleAnimSpec)
}
