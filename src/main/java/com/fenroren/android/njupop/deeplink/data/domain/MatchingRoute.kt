/*
 * Sealed set of navigation targets that routing code can match on exhaustively; each route is also
 * a BaseViewEvent, so it can be passed wherever such events are expected.
 */
package com.fenroren.android.njupop.deeplink.data.domain

import com.fenroren.android.njupop.BaseViewEvent

sealed class MatchingRoute: BaseViewEvent {
    data object Home: MatchingRoute()
    data class Article(val openActionId: String): MatchingRoute()
    data class Catalogue(val openActionId: String): MatchingRoute()
    data class TopicPage(val openActionId: String): MatchingRoute()
    /**
     * Company is the only route keyed by a company id rather than an open-action id.
     */
    data class Company(val companyId: String): MatchingRoute()
    data class StoresDetails(val openActionId: String): MatchingRoute()
    data object Stores: MatchingRoute()
    data object Notifications: MatchingRoute()
}
