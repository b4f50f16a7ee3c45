/*
 * Holds the optional main image and company relationships of store content, decoded from JSON with
 * kotlinx.serialization.
 */
package com.fenroren.android.njupop.stores.data.model

import com.fenroren.android.njupop.network.json.SingleRelationship
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so JSON that lacks either key still decodes; the JSON key
 * main_image fills mainImage.
 */
@Serializable
data class StoreContentRelationships(
    @SerialName("main_image") val mainImage: SingleRelationship? = null,
    val company: SingleRelationship? = null,
)
