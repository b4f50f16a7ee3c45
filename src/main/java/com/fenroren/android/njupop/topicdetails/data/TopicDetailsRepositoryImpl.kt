/*
 * Turns API responses for a topic and its paged content into domain results. Each call forwards to
 * ApiService, passes failures on with their errors, and on success resolves the primary data
 * against the response's included resources. Topic details yield one TopicDetails, while content
 * and next-page calls yield a list wrapped with meta and links. No state is kept between calls.
 */
package com.fenroren.android.njupop.topicdetails.data

import com.fenroren.android.njupop.network.data.ApiService
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.topicdetails.domain.TopicDetailsRepository
import com.fenroren.android.njupop.topicdetails.domain.model.TopicContent
import com.fenroren.android.njupop.topicdetails.domain.model.TopicDetails
import com.fenroren.android.njupop.utils.getIdentifiableMap

class TopicDetailsRepositoryImpl(private val apiService: ApiService) : TopicDetailsRepository {

    override suspend fun getTopicDetails(
        topicId: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<TopicDetails> {
        val result = apiService.getTopicDetails(topicId, latitude, longitude)

        return when (result) {
            is ApiResult.Failure -> ApiResult.Failure(result.errors)
            is ApiResult.Success -> {
                // Included resources are indexed by identifier so asDomain can resolve the data's
                // relationships; a missing included list gives null here.
                val include = result.success.included?.getIdentifiableMap { it.identifier }
                val data = result.success.data?.asDomain(include)

                // A success without data, or one that asDomain cannot map, becomes a Failure with
                // an empty error list.
                if (data != null) {
                    ApiResult.Success(data)
                } else {
                    ApiResult.Failure(emptyList())
                }
            }
        }
    }

    override suspend fun getTopicContent(
        topicId: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<DomainDataWrapper<TopicContent>> {
        val result = apiService.getTopicContent(topicId, latitude, longitude)

        return when (result) {
            is ApiResult.Failure -> ApiResult.Failure(result.errors)
            is ApiResult.Success -> {
                val include = result.success.included?.getIdentifiableMap { it.identifier }
                // Without included resources, or if they don't resolve, fall back to an empty map
                val data = result.success.data?.map { data ->
                    include?.let { data.asDomain(it) } ?: data.asDomain(emptyMap())
                }?.filterNotNull() ?: emptyList()

                // Meta and links pass through unchanged, so the caller can take the next-page link
                // from them for getNextTopicContentPage.
                ApiResult.Success(
                    DomainDataWrapper(
                        result.success.meta,
                        result.success.links,
                        data
                    )
                )
            }
        }
    }

    /**
     * Same mapping as getTopicContent, but for a page fetched by link; nextLink goes to ApiService
     * as is, even when null.
     */
    override suspend fun getNextTopicContentPage(
        nextLink: String?
    ): ApiResult<DomainDataWrapper<TopicContent>> {
        val result = apiService.getNextTopicContentPage(nextLink)

        return when (result) {
            is ApiResult.Failure -> ApiResult.Failure(result.errors)
            is ApiResult.Success -> {
                val include = result.success.included?.getIdentifiableMap { it.identifier }
                // Items that asDomain maps to null are dropped, so a page of 10 with 2 unmapped
                // items yields 8; absent data gives an empty list, not a failure.
                val data = result.success.data?.map { data ->
                    include?.let { data.asDomain(it) } ?: data.asDomain(emptyMap())
                }?.filterNotNull() ?: emptyList()

                ApiResult.Success(
                    DomainDataWrapper(
                        result.success.meta,
                        result.success.links,
                        data
                    )
                )
            }
        }
    }
}
