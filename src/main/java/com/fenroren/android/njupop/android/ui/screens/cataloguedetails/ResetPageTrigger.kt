/*
 * Clears the reset flag of one page by storing false for its index in the shared snapshot map.
 */
package com.fenroren.android.njupop.android.ui.screens.cataloguedetails

import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * 重置页面的触发器
 */
internal suspend fun resetPageTrigger(resetTriggers: SnapshotStateMap<Int, Boolean>, pageIndex: Int) {
    resetTriggers[pageIndex] = false
}
