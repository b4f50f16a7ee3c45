/*
 * Holds the attributes of a catalogue marker link, decoded with kotlinx.serialization from
 * snake_case JSON keys; every field is nullable and defaults to null, so missing keys decode
 * without error.
 */
package com.fenroren.android.njupop.cataloguedetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Renaming a property keeps the JSON format, but editing a SerialName changes which key is read.
 */
@Serializable
data class CatalogueMarkerLinkAttributes(
    @SerialName("link_title") val title: String? = null,
    @SerialName("action_type") val actionType: String? = null,
    @SerialName("offer_id") val offerId: Long? = null,
    @SerialName("offer_title") val offerTitle: String? = null,
    @SerialName("external_url") val externalUrl: String? = null,
    @SerialName("share_url") val shareUrl: String? = null,
    @SerialName("shopping_list_item_id") val shoppingListItemId: Long? = null
)
