/*
 * Two view events for the notification bottom sheet, sent as BaseViewEvent: opening the settings
 * screen or showing notification permission.
 */
package com.fenroren.android.njupop.notification

import com.fenroren.android.njupop.BaseViewEvent

sealed class NotificationBottomSheetEvent : BaseViewEvent {
    data object OpenSettingsScreen : NotificationBottomSheetEvent()
    data object ShowNotificationPermission : NotificationBottomSheetEvent()
}
