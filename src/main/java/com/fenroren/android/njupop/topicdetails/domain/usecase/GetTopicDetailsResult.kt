/*
 * Outcome of loading topic details: the details on success, or an Error object with no detail.
 */
package com.fenroren.android.njupop.topicdetails.domain.usecase

import com.fenroren.android.njupop.topicdetails.domain.model.TopicDetails

sealed class GetTopicDetailsResult {
    data class Success(
        val topicDetails: TopicDetails
    ): GetTopicDetailsResult()

    data object Error: GetTopicDetailsResult()
}
