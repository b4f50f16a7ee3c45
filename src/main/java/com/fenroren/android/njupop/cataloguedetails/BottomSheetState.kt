/*
 * Sealed two-value state for whether a bottom sheet is shown or hidden.
 */
package com.fenroren.android.njupop.cataloguedetails

sealed class BottomSheetState {
    data object Show : BottomSheetState()
    data object Hide : BottomSheetState()
}
