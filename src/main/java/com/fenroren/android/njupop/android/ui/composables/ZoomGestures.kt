package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/**
 * Main function to handle zoom gestures (pinch, pan).
 * It awaits each new gesture to handle pinch-to-zoom and drag-to-pan functionality.
 *
 * @param scale The animatable scale factor of the content.
 * @param offset The animatable offset of the content.
 * @param requestDisallowPagerSwipe Callback to request disabling parent (e.g., pager) swipe.
 * @param containerWidth The width of the zoomable container.
 * @param containerHeight The height of the zoomable container.
 * @param scope The coroutine scope used to launch the animations.
 * @param pinchScaleAnimSpec Animation spec for scale changes during pinch.
 * @param pinchOffsetAnimSpec Animation spec for offset changes during pinch/pan.
 * @param resetAnimSpecFloat Animation spec for resetting scale to 1.
 * @param resetAnimSpecOffset Animation spec for resetting offset to zero.
 * @param bounceBackAnimSpec Animation spec for bouncing back offset if out of bounds.
 */
internal suspend fun PointerInputScope.zoomGestures(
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
    // awaitEachGesture restarts pinchGesture after every pointer has lifted, so each touch
    // sequence starts fresh. Scale and offset are passed in rather than created here, so the zoom
    // level and position carry over from one gesture to the next.
    awaitEachGesture {
        // Arguments are forwarded unchanged; the reset and bounce specs only take effect when
        // scale drops to about 1 or when all pointers lift.
        pinchGesture(
            scale,
            offset,
            requestDisallowPagerSwipe,
            containerWidth,
            containerHeight,
            scope,
            pinchScaleAnimSpec,
            pinchOffsetAnimSpec,
            resetAnimSpecOffset,
            bounceBackAnimSpec,
            resetAnimSpecFloat
        )
    }
}
