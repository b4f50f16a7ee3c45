/*
 * Suspends while the pager animates one page forward, so it must run in a coroutine.
 */
package com.fenroren.android.njupop.android.ui.screens.cataloguedetails

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToNextPage(
    pagerState: PagerState,
    currentPage: Int,
) {
    // The passed page is the base, so 3 goes to 4.
    pagerState.animateScrollToPage(currentPage + 1)
}
