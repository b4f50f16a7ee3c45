package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset

// 辅助：仅重置偏移
internal suspend fun animateOffsetToZero(
    offset: Animatable<Offset, AnimationVector2D>,
    doubleTapOffsetAnimSpec: SpringSpec<Offset>,
) {
    // Returns the pan to the origin; cancelled if another animateTo on offset starts first.
    offset.animateTo(Offset.Zero, animationSpec = doubleTapOffsetAnimSpec)
}
