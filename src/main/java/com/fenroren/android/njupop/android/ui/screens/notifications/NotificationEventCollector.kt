/*
 * Turns each NotificationEvent collected from a flow into navigation by calling the matching
 * callback supplied at construction. Events that carry an id pass their openActionId to a String
 * callback, while the rest call a no-argument callback. The collector holds no state, so one
 * instance can be reused across collections.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications

import com.fenroren.android.njupop.notification.NotificationEvent
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationEventCollector(
    private val openNotificationSettings: () -> Unit,
    private val openStore: () -> Unit,
    private val openCatalogueDetails: (String) -> Unit,
    private val openArticle: (String) -> Unit,
    private val openHome: () -> Unit,
    private val openTopic: (String) -> Unit,
    private val openStoreDetails: (String) -> Unit,
) : FlowCollector<NotificationEvent> {
    /**
     * The callbacks are plain, non-suspending functions, so emit returns as soon as the chosen
     * callback returns.
     */
    override suspend fun emit(value: NotificationEvent) {
        when (value) {
            NotificationEvent.OpenNotificationPermissionSettings -> openNotificationSettings()
            NotificationEvent.OpenStoresScreen -> openStore()
            is NotificationEvent.OpenCatalogueDetails -> openCatalogueDetails(value.openActionId)
            is NotificationEvent.OpenArticle -> openArticle(value.openActionId)
            NotificationEvent.OpenHome -> openHome()
            // Opening notifications is ignored here, which is why there is no constructor callback
            // for it.
            NotificationEvent.OpenNotifications -> Unit
            is NotificationEvent.OpenTopic -> openTopic(value.openActionId)
            is NotificationEvent.OpenStoreDetails -> openStoreDetails(value.openActionId)
        }
    }
}
