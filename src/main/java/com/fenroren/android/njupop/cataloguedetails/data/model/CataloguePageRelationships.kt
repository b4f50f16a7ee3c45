/*
 * Holds a catalogue page's optional image and markers relationships, decoded from JSON with
 * kotlinx.serialization.
 */
package com.fenroren.android.njupop.cataloguedetails.data.model

import com.fenroren.android.njupop.network.json.ManyRelationship
import com.fenroren.android.njupop.network.json.SingleRelationship
import kotlinx.serialization.Serializable

/**
 * Null defaults let JSON missing either relationship still decode.
 */
@Serializable
data class CataloguePageRelationships(
    val image: SingleRelationship? = null,
    val markers: ManyRelationship? = null
)
