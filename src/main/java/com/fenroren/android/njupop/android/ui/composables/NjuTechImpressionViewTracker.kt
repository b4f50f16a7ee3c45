/*
 * Wraps content in a Box and runs a callback once the content has stayed at least half visible for
 * 500 ms without a break. On every layout pass, the modifier measures how much of the content lies
 * within its parent's bounds and reports true or false. The tracker turns those reports into a
 * timer: a change from below to above the threshold starts a 500 ms coroutine, and dropping below
 * cancels it. A flag stops the callback from firing more than once.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Runs [trackingAction] once, after the content has stayed at least half visible for 500 ms.
 */
@Composable
fun NjuTechImpressionViewTracker(
    modifier: Modifier = Modifier,
    trackingAction: () -> Unit,
    scope: CoroutineScope = rememberCoroutineScope(),
    content: @Composable () -> Unit
) {
    // Latches true and is never reset, so trackingAction fires at most once while this composable
    // stays in the composition.
    var hasTracked by remember { mutableStateOf(false) }
    var isAboveThreshold by remember { mutableStateOf(false) }
    var pendingJob by remember { mutableStateOf<Job?>(null) }
    // Keyed on scope and trackingAction, so the lambda is rebuilt when either changes, but the
    // remembered flags and job carry over.
    val onVisibilityChange: (Boolean) -> Unit =
        remember(scope, trackingAction) {
            { isVisible ->
                if (isVisible) {
                    // Starts the timer only when visibility changes from false to true, so
                    // repeated true reports start no extra timers.
                    if (!isAboveThreshold && pendingJob == null && !hasTracked) {
                        pendingJob =
                            scope.launch {
                                delay(500L)
                                // Re-checks both flags after the delay because state may have
                                // changed while the coroutine slept.
                                if (isAboveThreshold && !hasTracked) {
                                    hasTracked = true
                                    trackingAction()
                                }
                                pendingJob = null
                            }
                    }
                } else {
                    // Going below the threshold cancels the timer, so the 500 ms must be unbroken.
                    pendingJob?.cancel()
                    pendingJob = null
                }
                // Set last, so the check above compares against the previous report.
                isAboveThreshold = isVisible
            }
        }

    Box(
        modifier = modifier
            .isVisibleForThresholdPercentage(50, onVisibilityChange)
    ) {
        content()
    }
}

/**
 * Reports whether at least [threshold] percent of the composable's height lies within its parent's bounds.
 */
fun Modifier.isVisibleForThresholdPercentage(
    threshold: Int,
    onVisibilityChange: (Boolean) -> Unit,
): Modifier =
    composed {
        val thresholdHeight: (LayoutCoordinates) -> Unit = remember(threshold, onVisibilityChange) {
            { layoutCoordinates: LayoutCoordinates ->
                val composableHeight = layoutCoordinates.size.height
                // Integer division truncates, so at 50 percent a height of 301 gives 150.
                val actualHeight = threshold * composableHeight / 100
                val top = layoutCoordinates.positionInRoot().y
                val bottom = top + composableHeight

                // Without parent coordinates, nothing is reported.
                layoutCoordinates.parentLayoutCoordinates?.boundsInRoot()?.apply {
                    // When the root's y = 0 falls within the content (top ≤ 0 ≤ bottom), it counts
                    // as visible whatever the parent bounds, provided the part below y = 0 exceeds
                    // the threshold. E.g. top -100, height 300: 100 + 200 == 300.
                    if (composableHeight.toFloat() == abs(top) + abs(bottom) && bottom > actualHeight) {
                        onVisibilityChange(true)
                    } else if (this.bottom - top > actualHeight && this.top < bottom - actualHeight) {
                        onVisibilityChange(true)
                    } else {
                        onVisibilityChange(false)
                    }
                }
            }
        }

        // Called again whenever the global position changes, such as during scrolling.
        Modifier.onGloballyPositioned(thresholdHeight)
    }
