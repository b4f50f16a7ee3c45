/*
 * Holds one catalogue item of topic content, with every field other than id and type nullable.
 */
package com.fenroren.android.njupop.topicdetails.domain.model

import com.fenroren.android.njupop.image.domain.Image

/**
 * The type defaults to CATALOGUE but can still be passed explicitly.
 */
data class TopicContentCatalogue(
    override val id: String,
    override val type: TopicContentType = TopicContentType.CATALOGUE,
    val title: String?,
    val imageData: Image?,
    val validFrom: String?,
    val validUntil: String?,
    val validForever: Boolean?,
    val pageCount: Int?,
    val discountPercent: String?
) : TopicContent
