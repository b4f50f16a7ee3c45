/*
 * Springs a 2D offset back to the origin with the supplied spec, suspending until it settles or is
 * interrupted.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset

internal suspend fun animateOffsetToZero(
    offset: Animatable<Offset, AnimationVector2D>,
    resetAnimSpecOffset: SpringSpec<Offset>
) {
    // The spring starts from the offset's current value and velocity, so a reset that interrupts
    // motion carries that motion into the return.
    offset.animateTo(targetValue = Offset.Zero, animationSpec = resetAnimSpecOffset)
}
