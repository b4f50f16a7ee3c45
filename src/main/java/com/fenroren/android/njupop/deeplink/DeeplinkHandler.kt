/*
 * Contract for turning deeplink Params into a MatchingRoute.
 */
package com.fenroren.android.njupop.deeplink

import com.fenroren.android.njupop.deeplink.data.domain.MatchingRoute

interface DeeplinkHandler {
    fun handleDeeplink(params: DeeplinkHandlerImpl.Params): MatchingRoute
}
