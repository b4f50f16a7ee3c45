/*
 * Springs a 2D offset to a point whose coordinates the caller has already constrained, using the
 * caller's bounce-back spring spec.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset

private suspend fun animateOffsetToBounds(
    offset: Animatable<Offset, AnimationVector2D>,
    constrainedX: Float,
    constrainedY: Float,
    bounceBackAnimSpec: SpringSpec<Offset>
) {
    // Suspends until the spring settles, or returns early if another animation on this Animatable
    // cancels it.
    offset.animateTo(
        targetValue = Offset(constrainedX, constrainedY),
        animationSpec = bounceBackAnimSpec
    )
}
