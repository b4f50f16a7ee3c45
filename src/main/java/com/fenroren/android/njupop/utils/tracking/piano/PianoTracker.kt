/*
 * Declares the tracking calls that screens make: page displays, navigation clicks and action
 * clicks, plus impression views identified by id and type. Each call takes a page, an optional
 * click label, up to three page chapters and three click chapters, and extra key-value params. The
 * null defaults let callers pass only a page. Implementations inherit these defaults, because
 * Kotlin overrides cannot redeclare them.
 */
package com.fenroren.android.njupop.utils.tracking.piano

interface PianoTracker {
    fun trackPageDisplay(
        page: String,
        pageChapter1: String? = null,
        pageChapter2: String? = null,
        pageChapter3: String? = null,
        additionalParams: Map<String, String>? = null
    )
    fun trackClickNavigation(
        page: String,
        click: String? = null,
        pageChapter1: String? = null,
        pageChapter2: String? = null,
        pageChapter3: String? = null,
        clickChapter1: String? = null,
        clickChapter2: String? = null,
        clickChapter3: String? = null,
        additionalParams: Map<String, String>? = null
    )
    fun trackClickAction(
        page: String,
        click: String? = null,
        pageChapter1: String? = null,
        pageChapter2: String? = null,
        pageChapter3: String? = null,
        clickChapter1: String? = null,
        clickChapter2: String? = null,
        clickChapter3: String? = null,
        additionalParams: Map<String, String>? = null
    )
    fun trackImpressionView(id: String, impressionType: ViewImpressionType)
}
