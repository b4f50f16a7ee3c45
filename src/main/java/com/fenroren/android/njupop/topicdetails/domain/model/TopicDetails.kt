/*
 * Holds a topic's id, which is required, plus an optional title, headline, description and image.
 */
package com.fenroren.android.njupop.topicdetails.domain.model

import com.fenroren.android.njupop.image.domain.Image

data class TopicDetails(
    val id : String,
    val title : String?,
    val headline : String?,
    val description : String?,
    val imageData : Image?
    )
