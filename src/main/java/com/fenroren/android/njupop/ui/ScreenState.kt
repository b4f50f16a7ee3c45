/*
 * Sealed set of four screen states: loading, empty, error, or showing content.
 */
package com.fenroren.android.njupop.ui

sealed class ScreenState {
    data object Loading: ScreenState()
    data object Empty: ScreenState()
    data object Error: ScreenState()
    data object ShowScreen: ScreenState()
}
