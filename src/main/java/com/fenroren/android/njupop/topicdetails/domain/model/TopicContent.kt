/*
 * Common shape for topic content items: an identifier and content kind.
 */
package com.fenroren.android.njupop.topicdetails.domain.model

interface TopicContent {
    val id: String
    val type: TopicContentType
}
