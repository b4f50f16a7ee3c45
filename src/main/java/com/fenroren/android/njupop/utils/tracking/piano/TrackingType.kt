package com.fenroren.android.njupop.utils.tracking.piano

/**
 * Entries differ only by event name; the chapter and on-site ad keys are shared defaults, and the
 * enum is visible only inside this module.
 */
internal enum class TrackingType(
    val event: String,
    val pageChapter1: String = "page_chapter1",
    val pageChapter2: String = "page_chapter2",
    val pageChapter3: String = "page_chapter3",
    val clickChapter1: String = "click_chapter1",
    val clickChapter2: String = "click_chapter2",
    val clickChapter3: String = "click_chapter3",
    val onSiteAdType: String = "onsitead_type",
    val onsiteAdCampaign: String = "onsitead_campaign",
    val onSiteAdFormat: String = "onsitead_format"
) {
    PAGE_DISPLAY(event = "page.display"),
    CLICK_NAVIGATION(event = "click.navigation"),
    CLICK_ACTION(event = "click.action"),
    VIEW_IMPRESSION(event = "self_promotion.display")
}
