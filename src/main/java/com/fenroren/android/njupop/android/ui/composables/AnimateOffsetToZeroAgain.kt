/*
 * Animates a 2D offset back to Offset.Zero with the given spring, doing the same work as
 * animateOffsetToZero but visible only inside this file.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset

private suspend fun animateOffsetToZeroAgain(
    offset: Animatable<Offset, AnimationVector2D>,
    resetAnimSpecOffset: SpringSpec<Offset>
) {
    // Any animation already running on this Animatable is cancelled before this one starts.
    offset.animateTo(targetValue = Offset.Zero, animationSpec = resetAnimSpecOffset)
}
