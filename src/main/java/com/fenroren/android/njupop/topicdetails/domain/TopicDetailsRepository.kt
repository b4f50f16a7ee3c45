/*
 * Declares the suspending data contract for one topic: its details and a first page of its content
 * for given coordinates, then further content pages fetched by link.
 */
package com.fenroren.android.njupop.topicdetails.domain

import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.topicdetails.domain.model.TopicContent
import com.fenroren.android.njupop.topicdetails.domain.model.TopicDetails

interface TopicDetailsRepository {

    suspend fun getTopicDetails(topicId: String, latitude: Double, longitude: Double): ApiResult<TopicDetails>

    suspend fun getTopicContent(topicId: String, latitude: Double, longitude: Double): ApiResult<DomainDataWrapper<TopicContent>>

    /**
     * Takes only a link, with no topic id or coordinates, and the link itself may be null.
     */
    suspend fun getNextTopicContentPage(nextLink: String?): ApiResult<DomainDataWrapper<TopicContent>>

}
