/*
 * Outcome of loading topic content: the wrapped content on success, or a single Error object with
 * no detail.
 */
package com.fenroren.android.njupop.topicdetails.domain.usecase

import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.topicdetails.domain.model.TopicContent

sealed class GetTopicContentResult {
    data class Success(
        val data: DomainDataWrapper<TopicContent>,
    ) : GetTopicContentResult()

    data object Error : GetTopicContentResult()
}
