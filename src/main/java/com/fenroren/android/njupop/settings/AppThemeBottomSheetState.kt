/*
 * Two-value state for whether the app-theme bottom sheet is visible.
 */
package com.fenroren.android.njupop.settings

sealed class AppThemeBottomSheetState {
    data object Hidden : AppThemeBottomSheetState()
    data object Shown : AppThemeBottomSheetState()
}
