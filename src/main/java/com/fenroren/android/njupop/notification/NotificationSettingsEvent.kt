/*
 * One-off screen events: show the notification permission prompt, or open notification settings.
 */
package com.fenroren.android.njupop.notification

import com.fenroren.android.njupop.BaseViewEvent

sealed class NotificationSettingsEvent : BaseViewEvent {
    data object ShowNotificationPermission : NotificationSettingsEvent()

    data object OpenNotificationSettings : NotificationSettingsEvent()

}
