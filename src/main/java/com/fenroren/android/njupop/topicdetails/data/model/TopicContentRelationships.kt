/*
 * Serializable references from a topic content item to its main image and company, each null when
 * absent.
 */
package com.fenroren.android.njupop.topicdetails.data.model

import com.fenroren.android.njupop.network.json.SingleRelationship
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TopicContentRelationships(
    @SerialName("main_image")
    val mainImage: SingleRelationship? = null,
    val company: SingleRelationship? = null
)
