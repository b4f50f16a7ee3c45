/*
 * Suspends while the 2D offset Animatable springs to the given X/Y point and returns when it
 * settles; a later animateTo on the same Animatable cancels this one.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset

// 辅助：动画过渡到目标偏移
internal suspend fun animateOffsetTo(
    offset: Animatable<Offset, AnimationVector2D>,
    coercedOffsetX: Float,
    coercedOffsetY: Float,
    doubleTapOffsetAnimSpec: SpringSpec<Offset>,
) {
    offset.animateTo(Offset(coercedOffsetX, coercedOffsetY), animationSpec = doubleTapOffsetAnimSpec)
}
