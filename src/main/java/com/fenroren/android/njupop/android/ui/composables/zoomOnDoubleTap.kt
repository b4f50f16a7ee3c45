/*
 * Decides what a double tap does. Below 2x it zooms to 2x around the tapped point, otherwise it
 * resets to 1x. Scale and offset animate at the same time in separate coroutines. The pager swipe
 * flag is set right away, not when the animations finish.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 主逻辑：处理双击事件（缩放/重置）
internal fun CoroutineScope.zoomOnDoubleTap(
    scale: Animatable<Float, AnimationVector1D>,
    requestDisallowPagerSwipe: (Boolean) -> Unit,
    offset: Animatable<Offset, AnimationVector2D>,
    tapOffset: Offset,
    containerWidth: Float,
    containerHeight: Float,
    doubleTapScaleAnimSpec: SpringSpec<Float>,
    doubleTapOffsetAnimSpec: SpringSpec<Offset>,
) {
    // Uses targetValue rather than value, so a second double tap during a running zoom toggles
    // from where the animation is headed, not from a midway scale.
    val curScale = scale.targetValue
    val targetScale = if (curScale < 2f) 2f else 1f  // 目标缩放：未放大则设为2倍，否则重置为1倍
    val screenCenter = Offset(containerWidth / 2f, containerHeight / 2f)
    if (targetScale == 1f) {
        // 重置缩放和偏移
        launch { animateScaleToOne(scale, doubleTapScaleAnimSpec) }
        launch { animateOffsetToZero(offset, doubleTapOffsetAnimSpec) }
        // 重置后允许Pager滑动
        requestDisallowPagerSwipe(false)
    } else {
        // 计算目标偏移：以双击位置为中心调整
        val curOffset = offset.value
        // 偏移量 = 当前偏移 + (双击位置-中心) * (1-目标缩放) → 实现"以点击点为中心放大"
        val targetOffsetX = curOffset.x + (tapOffset.x - screenCenter.x) * (1 - targetScale)
        // Example: a 1000x800 container with a tap at (700, 400) and zero offset gives X = (700 -
        // 500) * (1 - 2) = -200 and Y = 0, which pulls the tapped side toward the center.
        val targetOffsetY = curOffset.y + (tapOffset.y - screenCenter.y) * (1 - targetScale)

        // 限制偏移在可视范围内
        val maxOffsetX = (containerWidth * (targetScale - 1)) / 2f
        // At 2x the content overhangs by half the container on each side, so in the example X may
        // range from -500 to 500 and -200 is kept.
        val maxOffsetY = (containerHeight * (targetScale - 1)) / 2f
        val coercedOffsetX = targetOffsetX.coerceIn(-maxOffsetX, maxOffsetX)
        val coercedOffsetY = targetOffsetY.coerceIn(-maxOffsetY, maxOffsetY)

        // 动画过渡到目标缩放和偏移
        launch { animateScaleTo(scale, targetScale, doubleTapScaleAnimSpec) }
        launch { animateOffsetTo(offset, coercedOffsetX, coercedOffsetY, doubleTapOffsetAnimSpec) }
        // 已放大后禁止Pager滑动
        requestDisallowPagerSwipe(true)
    }
}
