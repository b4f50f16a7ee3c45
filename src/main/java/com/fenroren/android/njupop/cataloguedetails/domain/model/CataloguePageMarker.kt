/*
 * Immutable value pairing a marker id and an optional title, which defaults to null, with its list
 * of links.
 */
package com.fenroren.android.njupop.cataloguedetails.domain.model

data class CataloguePageMarker(
    val id: String,
    val title: String? = null,
    val links: List<CatalogueMarkerLink>
)
