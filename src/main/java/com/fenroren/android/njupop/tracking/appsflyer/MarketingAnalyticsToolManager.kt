/*
 * Declares a set-up call and a consent update that takes a nullable flag.
 */
package com.fenroren.android.njupop.tracking.appsflyer

interface MarketingAnalyticsToolManager {
    fun setUp()

    fun updateConsent(isMarketingAnalyticsToolManagerEnabled: Boolean?)
}
