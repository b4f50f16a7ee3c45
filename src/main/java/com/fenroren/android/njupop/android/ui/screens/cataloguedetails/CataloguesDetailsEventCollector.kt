/*
 * Routes each catalogue-details event collected from a flow to a navigation callback: a web-view
 * event passes its title and URL to the first lambda, and a details-screen event passes its id to
 * the second.
 */
package com.fenroren.android.njupop.android.ui.screens.cataloguedetails

import com.fenroren.android.njupop.cataloguedetails.CatalogueDetailsEvent

import kotlinx.coroutines.flow.FlowCollector

internal class CataloguesDetailsEventCollector(
    private val openWebViewAction: (String, String) -> Unit,
    private val openCatalogueDetails: (String) -> Unit,
) : FlowCollector<CatalogueDetailsEvent> {
    override suspend fun emit(value: CatalogueDetailsEvent) {
        when (value) {
            is CatalogueDetailsEvent.OpenWebView -> {
                openWebViewAction.invoke(value.title, value.url)
            }
            is CatalogueDetailsEvent.OpenCatalogueDetailsScreen -> {
                openCatalogueDetails.invoke(value.id)
            }
        }
    }
}
