/*
 * Renders one catalogue grid cell: invoke takes the catalogue at the grid index and passes its id,
 * thumbnail and title to NjuTechCatalogue, wiring the click and impression callbacks.
 */
package com.fenroren.android.njupop.android.ui.screens.stores

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.fenroren.android.njupop.android.ui.composables.NjuTechCatalogue
import com.fenroren.android.njupop.catalogues.domain.model.Catalogue

internal class CataloguesItemContent(
    private val catalogues: List<Catalogue>,
    private val onCataloguesClick: (catalogueId: String, position: Int) -> Unit,
    private val impressionCatalogueTrackingAction: (catalogueId: String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // An index outside catalogues throws, so the grid's item count must come from this same
        // list.
        val catalogue = catalogues[index]
        // A click reports the catalogue id with its index, so the third cell reports position 2; a
        // null imageData gives a null imageUrl.
        NjuTechCatalogue(
            id = catalogue.id,
            imageUrl = catalogue.imageData?.thumbnailUrl,
            title = catalogue.title,
            onClick = { onCataloguesClick(catalogue.id, index) },
            impressionCatalogueTrackingAction = impressionCatalogueTrackingAction
        )
    }
}
