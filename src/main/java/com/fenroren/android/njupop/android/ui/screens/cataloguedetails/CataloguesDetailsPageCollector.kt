/*
 * Handles each page index emitted into this collector: an index equal to the page count counts as
 * showing the recommended view, and any other index counts as a swipe.
 */
package com.fenroren.android.njupop.android.ui.screens.cataloguedetails

import com.fenroren.android.njupop.cataloguedetails.data.model.CataloguePage
import kotlinx.coroutines.flow.FlowCollector

internal class CataloguesDetailsPageCollector(
    private val pages: List<CataloguePage>,
    private val onRecommendedCatalogueShown: () -> Unit,
    private val onCatalogSwipe: () -> Unit,
    private val onTopBarChange: (Boolean) -> Unit,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value == pages.size) {
            onRecommendedCatalogueShown()
        } else {
            onCatalogSwipe()
        }
        // With 3 pages, indices 3 and above pass true, and 0 to 2 pass false.
        onTopBarChange(value >= pages.size)
    }
}
