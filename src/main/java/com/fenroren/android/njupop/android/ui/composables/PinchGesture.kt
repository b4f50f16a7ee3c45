/*
 * Tracks a single touch gesture from the first down until every pointer is lifted, turning pinch
 * and pan deltas into spring animations on the shared scale and offset. For each event with a
 * pointer down, it builds new targets from the current target values: scale is limited to 1 to 5,
 * and the offset keeps the pinch centroid fixed and is limited so the content still covers the
 * container. Animations are launched in the given scope, so the loop keeps reading events while
 * they run. Once all pointers are up, the content either bounces back inside its bounds or resets
 * to scale 1 with no offset. The pager-swipe callback is blocked while the content is zoomed above
 * 1.05 and released otherwise.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Handles pinch-to-zoom and pan gestures for zoomable content.
 */
internal suspend fun AwaitPointerEventScope.pinchGesture(
    scale: Animatable<Float, AnimationVector1D>,
    offset: Animatable<Offset, AnimationVector2D>,
    requestDisallowPagerSwipe: (Boolean) -> Unit,
    containerWidth: Float,
    containerHeight: Float,
    scope: CoroutineScope,
    pinchScaleAnimSpec: SpringSpec<Float>,
    pinchOffsetAnimSpec: SpringSpec<Offset>,
    resetAnimSpecOffset: SpringSpec<Offset>,
    bounceBackAnimSpec: SpringSpec<Offset>,
    resetAnimSpecFloat: SpringSpec<Float>
) {
    // With requireUnconsumed = false the gesture starts even if another handler already consumed
    // the down. This code consumes the down only after it takes over the gesture, so taps and
    // pager swipes at scale 1 reach other handlers.
    val firstDown = awaitFirstDown(requireUnconsumed = false)
    var firstDownConsumed = false

    do {
        val event = awaitPointerEvent()
        val isPressed = event.changes.any { it.pressed }

        if (isPressed) {
            val zoomChange = event.calculateZoom()
            val panChange = event.calculatePan()
            val pinchCentroid = event.calculateCentroid()
            val currentTargetScale = scale.targetValue
            val currentTargetOffset = offset.targetValue
            // Example: a target of 2f with a zoomChange of 3f gives 6f, which is clamped to 5f.
            val newTargetScale = (currentTargetScale * zoomChange).coerceIn(1f, 5f)

            val isPinchingEvent = zoomChange != 1f
            // A squared distance of 0.01 is a movement of 0.1 px.
            val isPanningEvent = panChange.getDistanceSquared() > 0.01f // Check if pan delta is significant

            // At scale 1, a one-finger drag is claimed only if an earlier pinch already claimed
            // the gesture; otherwise the pager can swipe.
            if (scale.value > 1.05f || isPinchingEvent || (firstDownConsumed && isPanningEvent)) {
                if (!firstDownConsumed) {
                    firstDown.consume()
                    firstDownConsumed = true
                }
                event.changes.forEach { it.consume() }
                requestDisallowPagerSwipe(true)

                val newTargetOffsetX: Float
                val newTargetOffsetY: Float

                // This check avoids dividing by a scale that is close to zero.
                if (abs(currentTargetScale) > 1e-5f) {
                    // The origin is the centroid mapped into unscaled content coordinates around
                    // the container center. Example: width 1000, centroid x 700, offset 0 and
                    // scale 1 give originX 200; at a new scale of 2, targetOffsetX is 700 − 500 −
                    // 400 = −200.
                    val originX = (pinchCentroid.x - containerWidth / 2f - currentTargetOffset.x) / currentTargetScale
                    val originY = (pinchCentroid.y - containerHeight / 2f - currentTargetOffset.y) / currentTargetScale

                    val targetOffsetX = pinchCentroid.x - containerWidth / 2f - originX * newTargetScale
                    val targetOffsetY = pinchCentroid.y - containerHeight / 2f - originY * newTargetScale

                    // The pan delta is added on top of the centroid-anchored target
                    newTargetOffsetX = targetOffsetX + panChange.x
                    newTargetOffsetY = targetOffsetY + panChange.y
                } else {
                    newTargetOffsetX = currentTargetOffset.x + panChange.x
                    newTargetOffsetY = currentTargetOffset.y + panChange.y
                }

                // The allowed offset is half of the overflow. Example: width 1000 at scale 2 gives
                // maxX 500. At scale 1 the limit is 0, which forces the offset to zero.
                val maxX = (containerWidth * (newTargetScale - 1f)) / 2f
                val maxY = (containerHeight * (newTargetScale - 1f)) / 2f
                val coercedXOffset = newTargetOffsetX.coerceIn(-maxX, maxX)
                val coercedYOffset = newTargetOffsetY.coerceIn(-maxY, maxY)

                // Animate scale if it has changed or if we started pinching
                if (abs(currentTargetScale - newTargetScale) > 0.001f || isPinchingEvent) {
                    // Each new animateTo on the same Animatable cancels the one still running, so
                    // the value follows the latest target.
                    scope.launch { scale.animateTo(newTargetScale, pinchScaleAnimSpec) }
                }
                // Animate offset if it has changed or if we started panning
                if ((currentTargetOffset - Offset(coercedXOffset, coercedYOffset)).getDistanceSquared() > 0.01f || isPanningEvent) {
                    scope.launch { offset.animateTo(Offset(coercedXOffset, coercedYOffset), pinchOffsetAnimSpec) }
                }

                // Condition for resetting offset when zooming out to scale 1
                if (newTargetScale <= 1.05f && currentTargetScale > 1.05f) {
                    scope.launch { offset.animateTo(Offset.Zero, resetAnimSpecOffset) }
                    requestDisallowPagerSwipe(false)
                } else if (newTargetScale <= 1.05f) { // Scale stays low: recenter and ensure pager is enabled
                     if (offset.targetValue != Offset.Zero) {
                         scope.launch {
                             offset.animateTo(Offset.Zero, resetAnimSpecOffset)
                         }
                    }
                    requestDisallowPagerSwipe(false)
                }

            } else {
                // The gesture is not claimed, so the pager keeps control of the drag.
                requestDisallowPagerSwipe(false)
            }
        }

        // This check also runs after the pressed branch, because the final event of a gesture
        // arrives with all pointers up.
        val noPressedPointers = event.changes.none { it.pressed }

        if (noPressedPointers) {
            val currentScaleNoPressed = scale.value
            val currentOffset = offset.value

            // This uses the live value rather than the target, so bounds follow the scale reached
            // at release.
            if (currentScaleNoPressed > 1.05f) {
                requestDisallowPagerSwipe(true)

                val maxX: Float
                val maxY: Float

                maxX = (containerWidth * (currentScaleNoPressed - 1f)) / 2f
                maxY = (containerHeight * (currentScaleNoPressed - 1f)) / 2f

                val coercedX = currentOffset.x.coerceIn(-maxX, maxX)
                val coercedY = currentOffset.y.coerceIn(-maxY, maxY)
                // The offset bounces back only if it is more than 0.1 px outside the bounds.
                if (abs(currentOffset.x - coercedX) > 0.1f || abs(currentOffset.y - coercedY) > 0.1f) {
                    scope.launch {
                        offset.animateTo(
                            Offset(coercedX, coercedY),
                            bounceBackAnimSpec
                        )
                    }
                }
            } else { // Scale is <= 1.05f
                // A scale more than 0.01 away from 1, or an offset more than 0.1 px from zero,
                // animates back; smaller leftovers are snapped below.
                if ((abs(currentScaleNoPressed - 1f) > 0.01f) || (currentOffset - Offset.Zero).getDistanceSquared() > 0.01f) {
                     scope.launch { animateScaleToOne(scale, resetAnimSpecFloat) }
                     scope.launch { offset.animateTo(Offset.Zero, resetAnimSpecOffset) }
                } else {
                    // Already at a good state, ensure values are exactly 1f and Offset.Zero
                    if (scale.value != 1f) {
                         // Snapping removes the small leftover error so later checks see exactly
                         // 1f.
                         scope.launch { scale.snapTo(1f) }
                    }
                    if (offset.value != Offset.Zero) {
                        scope.launch { offset.snapTo(Offset.Zero) }
                    }
                }
                // Pager should be enabled if scale is minimal
                requestDisallowPagerSwipe(false)
            }
        }
    } while (event.changes.any { it.pressed })
}
