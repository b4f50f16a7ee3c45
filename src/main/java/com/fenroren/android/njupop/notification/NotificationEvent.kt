/*
 * Events that notification code sends as BaseViewEvent to open other screens; notifications,
 * permission settings, stores and home are plain objects.
 */
package com.fenroren.android.njupop.notification

import com.fenroren.android.njupop.BaseViewEvent

sealed class NotificationEvent : BaseViewEvent {
    data object OpenNotifications : NotificationEvent()
    data object OpenNotificationPermissionSettings : NotificationEvent()
    data object OpenStoresScreen : NotificationEvent()
    data object OpenHome : NotificationEvent()
    /**
     * These four data classes carry an openActionId, so two events with equal ids compare equal.
     */
    data class OpenStoreDetails(val openActionId: String) : NotificationEvent()
    data class OpenArticle(val openActionId: String) : NotificationEvent()
    data class OpenTopic(val openActionId: String) : NotificationEvent()
    data class OpenCatalogueDetails(val openActionId: String) : NotificationEvent()
}
