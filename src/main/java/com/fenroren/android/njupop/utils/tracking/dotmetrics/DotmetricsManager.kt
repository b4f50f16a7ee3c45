/*
 * Tags page views by name and refreshes consent state for Dotmetrics.
 */
package com.fenroren.android.njupop.utils.tracking.dotmetrics

interface DotmetricsManager {
    fun tagPageView(pageName: String)
    fun updateConsent()
}
