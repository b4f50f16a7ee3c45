/*
 * Connects the Didomi consent SDK to the app's tracking tools. initialize has to run first: it
 * starts Didomi with the build's API key and language, then registers a listener. That listener
 * calls onReady once the SDK is ready. On every consent change it pushes the new choices to
 * Dotmetrics, the marketing analytics tool and, in production builds, Piano, and then calls
 * onConsentChanged. The two query methods read Didomi's current user status and give false or
 * UNKNOWN while the SDK is not both initialized and ready.
 */
package com.fenroren.android.njupop.android.utils

import android.app.Application

import com.fenroren.android.njupop.network.BuildConfig
import com.fenroren.android.njupop.tracking.appsflyer.MarketingAnalyticsToolManager
import com.fenroren.android.njupop.utils.tracking.didomi.ConsentManager
import com.fenroren.android.njupop.utils.tracking.didomi.DidomiVendor
import com.fenroren.android.njupop.utils.tracking.dotmetrics.DotmetricsManager
import com.fenroren.android.njupop.utils.tracking.piano.Piano

import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.ReadyEvent

class ConsentManagerImpl(
  private val application: Application,
  private val dotMetricsManager: DotmetricsManager,
  private val marketingAnalyticsToolManager: MarketingAnalyticsToolManager
) : ConsentManager {

  override fun initialize(
    onReady: () -> Unit,
    onConsentChanged: () -> Unit
  ) {
    Didomi.getInstance().initialize(
      application,
      DidomiInitializeParameters(
        apiKey = BuildConfig.didomiApiKey,
        languageCode = BuildConfig.languageCode
      )
    )
    Didomi.getInstance().addEventListener(object : EventListener() {
      override fun ready(event: ReadyEvent) {
        onReady()
      }

      override fun consentChanged(event: ConsentChangedEvent) {
        updateConsents(onConsentChanged)
      }

      override fun error(event: ErrorEvent) {
        // no-op
      }
    })
  }

  override fun isConsentGiven(): Boolean {
    val didomi = Didomi.getInstance()
    // The user status is only read when both flags hold; before that the answer is false.
    return if (didomi.isInitialized && didomi.isReady) {
      val consentChoices = didomi.currentUserStatus.purposes
      var results = 0
      if (consentChoices.isNotEmpty()) {
        consentChoices.forEach {
          if (it.value.enabled) results++
        }
      }
      // At least two enabled purposes are required: with purposes {a: enabled, b: disabled} the
      // count is 1 and the result is false. An empty purpose map also gives false.
      results > 1
    } else false
  }

  override fun getVendorConsentStatus(vendor: DidomiVendor): DidomiVendor.ConsentStatus {
    return if (Didomi.getInstance().isInitialized && Didomi.getInstance().isReady) {
      // A vendor id missing from the status map is reported as UNKNOWN, not DISABLED.
      val status = Didomi.getInstance().currentUserStatus.vendors[vendor.getVendorId()]
      if (status == null) {
        DidomiVendor.ConsentStatus.UNKNOWN
      } else if (status.enabled) {
        DidomiVendor.ConsentStatus.ENABLED
      } else DidomiVendor.ConsentStatus.DISABLED
    } else {
      DidomiVendor.ConsentStatus.UNKNOWN
    }
  }

  private fun updateConsents(onConsentChanged: () -> Unit) {
    // The Piano flag is written only in production builds; elsewhere its current value is kept.
    if (BuildConfig.isProduction) {
      Piano.enabled = getVendorConsentStatus(DidomiVendor.PIANO) == DidomiVendor.ConsentStatus.ENABLED
    }
    // updates Dotmetrics consent
    dotMetricsManager.updateConsent()

    // updates marketing analytics tool consent
    marketingAnalyticsToolManager.updateConsent(getVendorConsentStatus(
      DidomiVendor.APPS_FLYER) == DidomiVendor.ConsentStatus.ENABLED)

    // The caller's callback runs last, after every tool has received the new consent.
    onConsentChanged()
  }
}
