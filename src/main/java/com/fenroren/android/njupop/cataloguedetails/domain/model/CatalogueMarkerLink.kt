/*
 * Carries one catalogue marker link and its possible targets; every field except id may be null.
 */
package com.fenroren.android.njupop.cataloguedetails.domain.model

data class CatalogueMarkerLink(
    val id: String,
    val title: String?,
    val actionType: String?,
    val offerId: Long?,
    val offerTitle: String?,
    val externalUrl: String?,
    val shareUrl: String?,
    val shoppingListItemId: Long?
)
