/*
 * Springs a 2D offset toward a target taken from two mutable float holders, which lets the caller
 * build the target in shared mutable state before calling.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

private suspend fun animateOffsetToTarget(
    offset: Animatable<Offset, AnimationVector2D>,
    newTargetOffsetX: Ref.FloatRef,
    newTargetOffsetY: Ref.FloatRef,
    pinchOffsetAnimSpec: SpringSpec<Offset>
) {
    // Each holder is read once, when the target Offset is built, so changing a holder after the
    // animation starts does not move its target.
    offset.animateTo(
        targetValue = Offset(newTargetOffsetX.element, newTargetOffsetY.element),
        animationSpec = pinchOffsetAnimSpec
    )
}
