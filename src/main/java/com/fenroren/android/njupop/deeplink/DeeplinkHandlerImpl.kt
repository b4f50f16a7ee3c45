/*
 * Turns a deeplink path into a MatchingRoute by substring checks; host is carried in Params but
 * never read.
 */
package com.fenroren.android.njupop.deeplink

import com.fenroren.android.njupop.deeplink.data.domain.MatchingRoute

class DeeplinkHandlerImpl() : DeeplinkHandler {

    data class Params(
        val host: String?,
        val path: String?,
    )

    /**
     * Branches are tried in order and the first match wins; a null path matches none and gives
     * Home.
     */
    override fun handleDeeplink(params: Params): MatchingRoute {
        return when {
            params.path?.contains("nove-akcije") == true -> {
                MatchingRoute.Notifications
            }

            params.path?.contains("trgovine") == true -> {
                MatchingRoute.Stores
            }

            params.path?.contains("katalog") == true -> {
                // The id is the text after the last DELIMITER: "x/katalog-42" yields "42".
                MatchingRoute.Catalogue(params.path.split(DELIMITER).last())
            }

            params.path?.contains("akcija/") == true -> {
                MatchingRoute.Article(params.path.split(DELIMITER).last())
            }

            else -> {
                MatchingRoute.Home
            }
        }
    }
}
