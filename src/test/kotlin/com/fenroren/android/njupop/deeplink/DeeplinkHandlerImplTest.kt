/*
 * Checks that DeeplinkHandlerImpl turns a link on the njupop.hr host into a MatchingRoute: known
 * path prefixes pick notifications, stores, a catalogue or an article, and an unknown or null path
 * falls back to Home.
 */
package com.fenroren.android.njupop.deeplink

import com.fenroren.android.njupop.deeplink.data.domain.MatchingRoute
import org.junit.Assert.assertEquals
import org.junit.Test

class DeeplinkHandlerImplTest {

    private fun route(path: String?) = DeeplinkHandlerImpl().handleDeeplink(DeeplinkHandlerImpl.Params("njupop.hr", path))

    @Test
    fun eachPathPicksItsRouteAndTheFirstMatchWins() {
        assertEquals(MatchingRoute.Notifications, route("/nove-akcije"))
        // This path also contains "katalog", yet the expected route is Stores, so the stores rule
        // has to be tried before the catalogue rule.
        assertEquals(MatchingRoute.Stores, route("/trgovine/katalog-5"))
        // The route carries the number after the hyphen as its id: "konzum-12" gives "12".
        assertEquals(MatchingRoute.Catalogue("12"), route("/katalog/konzum-12"))
        assertEquals(MatchingRoute.Article("7"), route("/akcija/mlijeko-7"))
    }

    @Test
    fun anUnknownOrMissingPathGoesHome() {
        assertEquals(MatchingRoute.Home, route("/nesto-drugo"))
        assertEquals(MatchingRoute.Home, route(null))
    }
}
