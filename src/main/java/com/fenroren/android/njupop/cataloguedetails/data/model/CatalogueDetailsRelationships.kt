/*
 * Holds a catalogue's related resources as single or many links, read by kotlinx.serialization
 * from JSON keys.
 */
package com.fenroren.android.njupop.cataloguedetails.data.model

import com.fenroren.android.njupop.network.json.ManyRelationship
import com.fenroren.android.njupop.network.json.SingleRelationship
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every link defaults to null, so a payload that leaves out any relationship still decodes.
 */
@Serializable
data class CatalogueDetailsRelationships(
    @SerialName("main_image") val mainImage: SingleRelationship? = null,
    val pages: ManyRelationship? = null,
    val company: SingleRelationship? = null,
    @SerialName("content_provider") val contentProvider: SingleRelationship? = null,
)
