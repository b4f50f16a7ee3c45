/*
 * Checks how PushNotificationHandlerImpl turns a push payload's openAction into a MatchingRoute.
 * Each known action yields its route carrying the payload's openActionId, and an unknown or null
 * action yields Home.
 */
package com.fenroren.android.njupop.notification

import com.fenroren.android.njupop.deeplink.data.domain.MatchingRoute
import com.fenroren.android.njupop.push.domain.PushNotificationPayload
import org.junit.Assert.assertEquals
import org.junit.Test

class PushNotificationHandlerImplTest {

    private fun route(openAction: String?) =
        PushNotificationHandlerImpl().handle(PushNotificationPayload(openAction = openAction, openActionId = "9"))

    @Test
    fun eachOpenActionPicksItsRoute() {
        assertEquals(MatchingRoute.Article("9"), route("offer"))
        assertEquals(MatchingRoute.Catalogue("9"), route("catalog_detail"))
        assertEquals(MatchingRoute.Catalogue("9"), route("catalog"))
        assertEquals(MatchingRoute.StoresDetails("9"), route("store"))
        assertEquals(MatchingRoute.Company("9"), route("company"))
        assertEquals(MatchingRoute.TopicPage("9"), route("topic"))
        assertEquals(MatchingRoute.Notifications, route("NotificationCenter"))
    }

    @Test
    fun anUnknownOrMissingOpenActionGoesHome() {
        // The match on openAction is case sensitive: this lowercase spelling of the
        // NotificationCenter action falls through to Home.
        assertEquals(MatchingRoute.Home, route("notificationcenter"))
        assertEquals(MatchingRoute.Home, route(null))
    }
}
