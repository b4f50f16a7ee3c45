/*
 * Sends app events to Piano Analytics. configurePiano initializes the SDK with the collect domain
 * and site id held in Piano, and the SDK instance itself is fetched lazily on the first send or
 * user call. sendEvent wraps a single event in a list and hands it to sendEvents. That method
 * converts each event to a Piano event, then sends them one by one only when the consent manager
 * reports Piano as enabled or the build is not production.
 */
package com.fenroren.android.njupop.android.utils

import android.content.Context

import com.fenroren.android.njupop.network.BuildConfig
import com.fenroren.android.njupop.utils.tracking.didomi.ConsentManager
import com.fenroren.android.njupop.utils.tracking.didomi.DidomiVendor
import com.fenroren.android.njupop.utils.tracking.piano.Piano
import com.fenroren.android.njupop.utils.tracking.piano.PianoEvent
import com.fenroren.android.njupop.utils.tracking.piano.PianoManager

import io.piano.android.analytics.Configuration
import io.piano.android.analytics.PianoAnalytics
import io.piano.android.analytics.model.Event
import io.piano.android.analytics.model.Property
import io.piano.android.analytics.model.PropertyName
import io.piano.android.analytics.model.User

class PianoManagerImpl(
  private val appContext: Context,
  private val consentManager: ConsentManager,
) : PianoManager {
  private val pa: PianoAnalytics by lazy { PianoAnalytics.getInstance() }

  override fun configurePiano() {
    val builderCollectDomain = Configuration.Builder(Piano.collectDomain, Piano.siteID).build()
    PianoAnalytics.init(appContext, builderCollectDomain)
  }

  override fun sendEvent(event: PianoEvent) {
    sendEvents(listOf(event))
  }

  override fun sendEvents(events: List<PianoEvent>) {
    val analyticsEvents = events.map {
      Event.Builder(it.eventType).properties(
        it.data.map {
          // Every property value is turned into text with toString, so a null value would be sent
          // as "null".
          Property(PropertyName(it.key), it.value.toString())
        }
      ).build()
    }
    // Consent is checked after conversion, so events are still built when they are then dropped;
    // non-production builds send them regardless of consent.
    if (consentManager.getVendorConsentStatus(DidomiVendor.PIANO) == DidomiVendor.ConsentStatus.ENABLED
      || BuildConfig.isProduction.not()
    ) {
      analyticsEvents.forEach {
        pa.sendEvents(it)
      }
    }
  }

  override fun setUser(id: String) {
    pa.userStorage.setCurrentUser(User(id,""))
  }

  override fun deleteUser() {
    pa.userStorage.setCurrentUser(null)
  }
}
