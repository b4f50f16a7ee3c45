/*
 * Handles a tapped push notification by comparing its open action with known action types, one
 * after another, and builds the matching in-app route. Routes that need a target take the
 * payload's openActionId.
 */
package com.fenroren.android.njupop.notification

import com.fenroren.android.njupop.deeplink.data.domain.MatchingRoute
import com.fenroren.android.njupop.push.domain.OpenActionType
import com.fenroren.android.njupop.push.domain.PushNotificationPayload

class PushNotificationHandlerImpl : PushNotificationHandler {

    override fun handle(payload: PushNotificationPayload): MatchingRoute {
        val actionId = payload.openAction
        return if (actionId == OpenActionType.OFFER.typeValue) {
            // A missing openActionId becomes an empty string for every route that carries an id.
            MatchingRoute.Article(payload.openActionId ?: "")
        } else if (actionId == OpenActionType.CATALOGUE_DETAIL.typeValue ||
            actionId == OpenActionType.CATALOGUE.typeValue
        ) {
            // Catalogue detail and catalogue actions both lead to the same Catalogue route.
            MatchingRoute.Catalogue(payload.openActionId ?: "")
        } else if (actionId == OpenActionType.STORE.typeValue) {
            MatchingRoute.StoresDetails(payload.openActionId ?: "")
        } else if (actionId == OpenActionType.COMPANY.typeValue) {
            MatchingRoute.Company(payload.openActionId ?: "")
        } else if (actionId == OpenActionType.TOPIC.typeValue) {
            MatchingRoute.TopicPage(payload.openActionId ?: "")
        } else if (actionId == OpenActionType.NOTIFICATION_CENTER.typeValue) {
            // This route takes no id, so openActionId is not used.
            MatchingRoute.Notifications
        } else {
            // Any action that matches none of the listed types opens Home.
            MatchingRoute.Home
        }
    }
}
