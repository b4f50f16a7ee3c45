/*
 * Holds an offer's links to its main image, company, content provider and multimedia, decoded from
 * snake_case JSON keys.
 */
package com.fenroren.android.njupop.offers.data.model

import com.fenroren.android.njupop.network.json.ManyRelationship
import com.fenroren.android.njupop.network.json.SingleRelationship
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every link defaults to null, so a missing key still decodes.
 */
@Serializable
data class OfferRelationships(
    @SerialName("main_image") val image: SingleRelationship? = null,
    val company: SingleRelationship? = null,
    @SerialName("content_provider")
    val contentProvider: SingleRelationship? = null,
    val multimedia: ManyRelationship? = null,
)
