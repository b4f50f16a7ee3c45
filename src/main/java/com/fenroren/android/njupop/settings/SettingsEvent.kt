/*
 * One-off events the settings screen emits to show or hide Didomi.
 */
package com.fenroren.android.njupop.settings

import com.fenroren.android.njupop.BaseViewEvent

sealed class SettingsEvent : BaseViewEvent {
    data object ShowDidomi : SettingsEvent()

    data object HideDidomi : SettingsEvent()
}
