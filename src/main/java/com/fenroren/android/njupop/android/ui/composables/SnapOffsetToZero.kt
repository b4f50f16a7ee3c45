/*
 * Moves a 2D offset straight to the origin with no animation.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset

private suspend fun snapOffsetToZero(offset: Animatable<Offset, AnimationVector2D>) {
    // snapTo cancels any running animation and sets the value at once.
    offset.snapTo(Offset.Zero)
}
