/*
 * A sealed set of three outcomes a notification-permission check can report; because it is sealed,
 * a when over it must handle each object.
 */
package com.fenroren.android.njupop.notification.domain.usecase

sealed class NotificationPermissionsStatusResult {
    data object NotificationsAreEnabled: NotificationPermissionsStatusResult()
    data object ShowNotificationPermissionDialog: NotificationPermissionsStatusResult()
    data object ShowNotificationSettingsDialog: NotificationPermissionsStatusResult()
}
