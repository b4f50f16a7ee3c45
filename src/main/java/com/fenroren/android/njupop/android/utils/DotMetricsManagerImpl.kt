/*
 * Forwards consent updates and page views to the Dotmetrics SDK, throttling page-view tags by the
 * wall-clock time stored in lastPageTag.
 */
package com.fenroren.android.njupop.android.utils

import android.app.Application
import android.util.Log

import com.fenroren.android.njupop.network.BuildConfig
import com.fenroren.android.njupop.utils.tracking.dotmetrics.DotmetricsManager

import dotmetrics.analytics.Dotmetrics

class DotMetricsManagerImpl(val app: Application) : DotmetricsManager {
  private var lastPageTag = 0L

  override fun updateConsent() {
    Dotmetrics.tcfInit(app, BuildConfig.dotMetricsUrlAndroid, true)
  }

  override fun tagPageView(pageName: String) {
    val currentTime = System.currentTimeMillis()
    // Drops a tag that arrives within 100 ms of the last accepted one, so tags at 1000 and 1050 ms
    // send only the first. The first call passes because lastPageTag starts at 0.
    if (currentTime - lastPageTag > MIN_PAGE_TAG_DIFFERENCE) {
      lastPageTag = currentTime
      Log.i("DotMetrics log","Dotmetrics: new page view: $pageName")
      // pageName only reaches the log; the sent event carries no properties.
      val properties: Map<String, Any> = mapOf()
      Dotmetrics.tagEvent("PageView", properties)
    }
  }

  companion object {
    private const val MIN_PAGE_TAG_DIFFERENCE = 100
  }
}
