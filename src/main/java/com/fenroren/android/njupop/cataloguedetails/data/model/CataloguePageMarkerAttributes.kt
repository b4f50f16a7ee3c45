/*
 * Serializable marker attributes whose title falls back to null when the field is absent.
 */
package com.fenroren.android.njupop.cataloguedetails.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CataloguePageMarkerAttributes(
    val title: String? = null
)
