/*
 * Registers the AppsFlyer SDK as the app's marketing analytics tool and keeps its GDPR consent in
 * step with the user's choice. setUp initializes and starts the SDK, then pushes the stored
 * consent flag; updateConsent replaces that flag and pushes it again. Both paths share
 * userHasConsented and end in updateConsentData.
 */
package com.fenroren.android.njupop.android.tracking.appsflyer

import android.app.Application
import android.util.Log
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerLib
import com.fenroren.android.njupop.network.BuildConfig
import com.fenroren.android.njupop.tracking.appsflyer.MarketingAnalyticsToolManager

private const val APPS_FLYER_PUSH_NOTIFICATION_DEEP_LINK_PATH = "af_push_link"

class AppsFlyerManagerImpl(
    private val application: Application
) : MarketingAnalyticsToolManager {

    /**
     * Starts false, so calling setUp before any updateConsent reports that the user has not
     * consented.
     */
    private var userHasConsented = false

    override fun setUp() {
        AppsFlyerLib.getInstance().init(BuildConfig.appsFlyerApiKey, null, application)
        AppsFlyerLib.getInstance().setDebugLog(true)
        AppsFlyerLib.getInstance()
            .addPushNotificationDeepLinkPath(APPS_FLYER_PUSH_NOTIFICATION_DEEP_LINK_PATH)
        AppsFlyerLib.getInstance().start(application)
        this.updateConsentData(userHasConsented)
    }

    override fun updateConsent(isMarketingAnalyticsToolManagerEnabled: Boolean?) {
        // A null choice counts as no consent.
        userHasConsented = isMarketingAnalyticsToolManagerEnabled == true
        this.updateConsentData(userHasConsented)
    }

    private fun updateConsentData(hasConsent: Boolean) {
        try {
            // The same flag is passed for both consent arguments.
            val gdprUser = AppsFlyerConsent.forGDPRUser(hasConsent, hasConsent)
            AppsFlyerLib.getInstance().setConsentData(gdprUser)
        } catch (e: Exception) {
            Log.e(e.message, "AppsFlyer: Failed to set consent data")
        }
    }

}
