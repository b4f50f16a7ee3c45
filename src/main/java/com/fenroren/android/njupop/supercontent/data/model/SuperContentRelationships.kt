/*
 * Holds the image, main image and company links that a super content item may point to.
 */
package com.fenroren.android.njupop.supercontent.data.model

import com.fenroren.android.njupop.network.json.SingleRelationship
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a payload missing any of these keys still decodes.
 */
@Serializable
data class SuperContentRelationships(
    @SerialName("image")
    val image: SingleRelationship? = null,

    @SerialName("main_image")
    val mainImage: SingleRelationship? = null,

    @SerialName("company")
    val company: SingleRelationship? = null
)
