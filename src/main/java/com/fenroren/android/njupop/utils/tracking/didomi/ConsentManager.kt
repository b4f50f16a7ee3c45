/*
 * Reports overall and per-vendor consent, and initializes with callbacks for readiness and for
 * consent changes.
 */
package com.fenroren.android.njupop.utils.tracking.didomi

interface ConsentManager {
    fun isConsentGiven(): Boolean
    fun getVendorConsentStatus(vendor: DidomiVendor): DidomiVendor.ConsentStatus
    fun initialize(onReady: () -> Unit, onConsentChanged: () -> Unit)
}
