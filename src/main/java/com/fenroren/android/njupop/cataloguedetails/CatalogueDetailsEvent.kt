/*
 * One-shot view events: open a web view with a title and URL, or open another catalogue details
 * screen by id.
 */
package com.fenroren.android.njupop.cataloguedetails

import com.fenroren.android.njupop.BaseViewEvent

sealed class CatalogueDetailsEvent : BaseViewEvent {

    data class OpenWebView(
        val title: String,
        val url: String,
    ) : CatalogueDetailsEvent()

    data class OpenCatalogueDetailsScreen(
        val id: String,
    ) : CatalogueDetailsEvent()
}
