// Stand-in for the AppsFlyer attribution SDK: only what the app calls. The served SDK can't start
// here (it needs optional store-referrer and licence libraries that no registry here serves), and an
// attribution service is not rebuilt: it sends nothing and logs what it is given.
package com.appsflyer

import android.content.Context
import android.util.Log

class AppsFlyerLib private constructor() {
    private var debugLog = false

    fun init(devKey: String, listener: Any?, context: Context): AppsFlyerLib {
        log("init with key $devKey")
        return this
    }

    fun setDebugLog(enabled: Boolean) {
        debugLog = enabled
    }

    fun addPushNotificationDeepLinkPath(vararg path: String) {
        log("push deep-link path ${path.joinToString("/")}")
    }

    fun start(context: Context) {
        log("start")
    }

    fun setConsentData(consent: AppsFlyerConsent) {
        log("consent: $consent")
    }

    private fun log(message: String) {
        if (debugLog) Log.d("AppsFlyer", message) else Log.i("AppsFlyer", message)
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}

data class AppsFlyerConsent(val isUserSubjectToGDPR: Boolean, val hasConsentForDataUsage: Boolean, val hasConsentForAdsPersonalization: Boolean) {
    companion object {
        @JvmStatic
        fun forGDPRUser(hasConsentForDataUsage: Boolean, hasConsentForAdsPersonalization: Boolean) =
            AppsFlyerConsent(true, hasConsentForDataUsage, hasConsentForAdsPersonalization)
    }
}
