/*
 * Installs a pointer-input loop that reacts only to double taps. Each tap's position and the
 * container size go to zoomOnDoubleTap, which toggles between 1x and 2x zoom and tells the pager
 * whether it may swipe. Work runs in the supplied scope, so the animations outlive the tap
 * callback.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 单一职责：双击缩放手势检测（仅处理双击事件）
internal suspend fun PointerInputScope.detectDoubleTapZoom(
    scope: CoroutineScope,
    scale: Animatable<Float, AnimationVector1D>,
    requestDisallowPagerSwipe: (Boolean) -> Unit,
    offset: Animatable<Offset, AnimationVector2D>,
    containerWidth: Float,
    containerHeight: Float,
    doubleTapScaleAnimSpec: SpringSpec<Float>,
    doubleTapOffsetAnimSpec: SpringSpec<Offset>,
) {
    // detectTapGestures keeps suspending until the pointerInput coroutine is cancelled, so this
    // function does not return while gestures are being watched.
    detectTapGestures(
        onDoubleTap = { tapOffset ->
            scope.launch {
                // The callback cannot suspend, so the zoom is launched in the given scope;
                // zoomOnDoubleTap then starts its two animations as children of that job.
                zoomOnDoubleTap(
                    scale = scale,
                    requestDisallowPagerSwipe = requestDisallowPagerSwipe,
                    offset = offset,
                    tapOffset = tapOffset,
                    containerWidth = containerWidth,
                    containerHeight = containerHeight,
                    doubleTapScaleAnimSpec = doubleTapScaleAnimSpec,
                    doubleTapOffsetAnimSpec = doubleTapOffsetAnimSpec
                )
            }
        }
    )
}
