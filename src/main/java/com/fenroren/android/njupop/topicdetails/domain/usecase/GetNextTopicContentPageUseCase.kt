/*
 * Fetches the next page of a topic's content by passing the link to the repository on the IO
 * dispatcher. Unlike the other use cases, it returns the repository's ApiResult unchanged instead
 * of mapping it to a result type.
 */
package com.fenroren.android.njupop.topicdetails.domain.usecase

import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.topicdetails.domain.TopicDetailsRepository
import com.fenroren.android.njupop.topicdetails.domain.model.TopicContent
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetNextTopicContentPageUseCase(
    private val topicDetailsRepository: TopicDetailsRepository
) : BaseSuspendUseCaseWithParams<GetNextTopicContentPageUseCase.Params, ApiResult<DomainDataWrapper<TopicContent>>> {

    override suspend fun execute(params: Params): ApiResult<DomainDataWrapper<TopicContent>> = withContext(Dispatchers.IO) {
        topicDetailsRepository.getNextTopicContentPage(params.nextLink)
    }

    /**
     * The link may be null; it is forwarded as is, so the repository decides what a missing link
     * means.
     */
    data class Params(val nextLink: String?)
}
