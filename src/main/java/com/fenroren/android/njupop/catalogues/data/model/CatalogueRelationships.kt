/*
 * Holds a catalogue's links to its main image and company.
 */
package com.fenroren.android.njupop.catalogues.data.model

import com.fenroren.android.njupop.network.json.SingleRelationship
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both default to null, so either key may be missing.
 */
@Serializable
data class CatalogueRelationships(
    @SerialName("main_image")
    val image: SingleRelationship? = null,
    val company: SingleRelationship? = null,
)
