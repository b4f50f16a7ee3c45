/*
 * Holds one catalogue page's id, together with its image and its list of marker items, both of
 * which may be null.
 */
package com.fenroren.android.njupop.cataloguedetails.data.model

import com.fenroren.android.njupop.cataloguedetails.domain.model.CataloguePageMarkerItem
import com.fenroren.android.njupop.image.domain.Image

data class CataloguePage(
    val id: String,
    val image: Image?,
    val markers: List<CataloguePageMarkerItem>?
)
