/*
 * Turns each tracker call into a PianoEvent and passes it to the injected PianoManager. The three
 * click and page methods differ only in the TrackingType they hand to buildEvent, while
 * trackImpressionView builds fixed ad parameters instead. buildEvent gathers the non-null values
 * into a string map keyed by names from the TrackingType. trackEvent then prints the event and
 * forwards it with sendEvent, one event per call.
 */
package com.fenroren.android.njupop.utils.tracking.piano

import com.fenroren.android.njupop.network.BuildConfig

class PianoTrackerImpl(private val pianoManager: PianoManager): PianoTracker {
    override fun trackPageDisplay(
        page: String,
        pageChapter1: String?,
        pageChapter2: String?,
        pageChapter3: String?,
        additionalParams: Map<String, String>?
    ) {
        // Click and click-chapter fields stay null here, so a page display carries only page-side
        // keys.
        trackEvent(
            buildEvent(
                trackingType = TrackingType.PAGE_DISPLAY,
                page = page,
                pageChapter1 = pageChapter1,
                pageChapter2 = pageChapter2,
                pageChapter3 = pageChapter3,
                additionalParams = additionalParams
            )
        )
    }

    override fun trackClickNavigation(
        page: String,
        click: String?,
        pageChapter1: String?,
        pageChapter2: String?,
        pageChapter3: String?,
        clickChapter1: String?,
        clickChapter2: String?,
        clickChapter3: String?,
        additionalParams: Map<String, String>?
    ) {
        trackEvent(
            buildEvent(
                trackingType = TrackingType.CLICK_NAVIGATION,
                page = page,
                click = click,
                pageChapter1 = pageChapter1,
                pageChapter2 = pageChapter2,
                pageChapter3 = pageChapter3,
                clickChapter1 = clickChapter1,
                clickChapter2 = clickChapter2,
                clickChapter3 = clickChapter3,
                additionalParams = additionalParams
            )
        )
    }

    /**
     * Takes the same fields as trackClickNavigation; only the TrackingType differs, and with it
     * the event name and chapter keys.
     */
    override fun trackClickAction(
        page: String,
        click: String?,
        pageChapter1: String?,
        pageChapter2: String?,
        pageChapter3: String?,
        clickChapter1: String?,
        clickChapter2: String?,
        clickChapter3: String?,
        additionalParams: Map<String, String>?
    ) {
        trackEvent(
            buildEvent(
                trackingType = TrackingType.CLICK_ACTION,
                page = page,
                click = click,
                pageChapter1 = pageChapter1,
                pageChapter2 = pageChapter2,
                pageChapter3 = pageChapter3,
                clickChapter1 = clickChapter1,
                clickChapter2 = clickChapter2,
                clickChapter3 = clickChapter3,
                additionalParams = additionalParams
            )
        )
    }

    /**
     * Example: OFFER with id "42" gives an ad format value of "o.42", while the campaign and ad
     * type are fixed strings.
     */
    override fun trackImpressionView(id: String, impressionType: ViewImpressionType) {
        val additionalParams = mapOf(
            TrackingType.VIEW_IMPRESSION.onSiteAdType to "Self promotion",
            TrackingType.VIEW_IMPRESSION.onsiteAdCampaign to "3",
            TrackingType.VIEW_IMPRESSION.onSiteAdFormat to when (impressionType) {
                ViewImpressionType.CATALOGUE -> "c"
                ViewImpressionType.OFFER -> "o"
            } + "." + id
        )

        // No page or click is passed, so the event holds only site_level2 plus the impression
        // params.
        trackEvent(
            buildEvent(
                trackingType = TrackingType.VIEW_IMPRESSION,
                additionalParams = additionalParams
            )
        )
    }

    private fun buildEvent(
        trackingType: TrackingType,
        page: String? = null,
        click: String? = null,
        pageChapter1: String? = null,
        pageChapter2: String? = null,
        pageChapter3: String? = null,
        clickChapter1: String? = null,
        clickChapter2: String? = null,
        clickChapter3: String? = null,
        additionalParams: Map<String, String>? = null
    ): PianoEvent {
        // The event name and every chapter key come from the TrackingType, so the same chapter
        // argument lands under different keys for different tracking types.
        val eventType = trackingType.event
        // site_level2 is always set. It is "Android" only when BuildConfig.devicePlatform equals
        // exactly "android", and "iOS" otherwise; "ANDROID", for example, would give "iOS".
        val eventData: MutableMap<String, String> = mutableMapOf(
            "site_level2" to if (BuildConfig.devicePlatform == "android") "Android" else "iOS"
        )
        // Null fields are skipped rather than stored, so an absent chapter produces no key at all.
        if (page != null) {
            eventData["page"] = page
        }
        if (click != null) {
            eventData["click"] = click
        }
        if (pageChapter1 != null) {
            eventData[trackingType.pageChapter1] = pageChapter1
        }
        if (pageChapter2 != null) {
            eventData[trackingType.pageChapter2] = pageChapter2
        }
        if (pageChapter3 != null) {
            eventData[trackingType.pageChapter3] = pageChapter3
        }
        if (clickChapter1 != null) {
            eventData[trackingType.clickChapter1] = clickChapter1
        }
        if (clickChapter2 != null) {
            eventData[trackingType.clickChapter2] = clickChapter2
        }
        if (clickChapter3 != null) {
            eventData[trackingType.clickChapter3] = clickChapter3
        }
        // These are applied last, so an extra param with the same key overrides any value set
        // above, including site_level2.
        if (additionalParams != null) {
            eventData.putAll(additionalParams)
        }

        // toMap returns a read-only copy, so later changes to eventData cannot reach the event.
        return PianoEvent(eventType, eventData.toMap())
    }

    private fun trackEvent(event: PianoEvent) {
        // Prints every event to standard output before delivery, with no build check.
        println("trackingg eventType: ${event.eventType} / eventData: ${event.data}")
        pianoManager.sendEvent(event)
    }
}
