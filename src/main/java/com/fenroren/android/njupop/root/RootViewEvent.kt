/*
 * Defines the three one-shot navigation targets that RootViewModel emits to choose the first
 * screen.
 */
package com.fenroren.android.njupop.root

import com.fenroren.android.njupop.BaseViewEvent

sealed class RootViewEvent : BaseViewEvent {
    data object NavigateToLocationConsentScreen : RootViewEvent()
    data object NavigateToLocationEntryScreen : RootViewEvent()
    data object NavigateToCataloguesScreen : RootViewEvent()
}
