/*
 * Renders the related catalogue at a given grid index as an NjuTechCatalogue, passing its id,
 * title and optional thumbnail, and forwarding clicks with both the index and the id.
 */
package com.fenroren.android.njupop.android.ui.screens.cataloguedetails

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.fenroren.android.njupop.android.ui.composables.NjuTechCatalogue
import com.fenroren.android.njupop.catalogues.domain.model.Catalogue

@Composable
internal fun LazyGridItemScope.RelatedCatalogueItem(
    index: Int,
    relatedCatalogues: List<Catalogue>,
    onRecommendedCatalogueClick: (Int, String) -> Unit,
    impressionCatalogueTrackingAction: (String) -> Unit,
) {
    // The index must lie within relatedCatalogues, or the list lookup throws.
    val catalogue = relatedCatalogues[index]
    val catalogueId = catalogue.id
    val catalogueName = catalogue.title
    // Null when the catalogue has no image data, so the card gets no image URL.
    val catalogueImageUrl = catalogue.imageData?.thumbnailUrl

    NjuTechCatalogue(
        imageUrl = catalogueImageUrl,
        title = catalogueName,
        id = catalogueId,
        onClick = { onRecommendedCatalogueClick(index, catalogue.id) },
        impressionCatalogueTrackingAction = impressionCatalogueTrackingAction,
    )
}
