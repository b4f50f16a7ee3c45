package com.fenroren.android.njupop.network.data

import com.fenroren.android.njupop.network.json.JsonApiResponse
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.offers.data.model.OfferResource
import com.fenroren.android.njupop.topicdetails.data.model.TopicContentResource
import com.fenroren.android.njupop.topicdetails.data.model.TopicDetailsResource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess

class ApiServiceImp(
    private val httpClient: HttpClient,
    private val baseUrl: String
) : ApiService {

    override suspend fun getOfferRelated(
        id: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<JsonApiResponse<List<OfferResource>>> {
        return try {
            val response = httpClient.get("$baseUrl/3.1/offers/$id/related") {
                url {
                    // The coordinates are written with Double's toString, e.g. 45.5 becomes
                    // "45.5", but a very small value becomes "1.0E-5".
                    parameters.append("filter[lat]", "$latitude")
                    parameters.append("filter[lng]", "$longitude")
                }
            }

            // A non-2xx status returns before the body is read, so an error payload is never
            // parsed.
            if (!response.status.isSuccess()) {
                return ApiResult.Failure(emptyList())
            }

            val body = response.body<JsonApiResponse<List<OfferResource>>>()

            ApiResult.Success(body)
        } catch (e: Exception) {
            ApiResult.Failure(emptyList())
        }
    }

    override suspend fun getTopicDetails(
        id: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<JsonApiResponse<TopicDetailsResource>> {
        return try {
            val response = httpClient.get("$baseUrl/3.1/topics/$id") {
                url {
                    parameters.append("filter[lat]", "$latitude")
                    parameters.append("filter[lng]", "$longitude")
                }
            }

            if (!response.status.isSuccess()) {
                return ApiResult.Failure(emptyList())
            }

            val body = response.body<JsonApiResponse<TopicDetailsResource>>()

            ApiResult.Success(body)
        } catch (e: Exception) {
            ApiResult.Failure(emptyList())
        }
    }

    override suspend fun getTopicContent(
        topicId: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<JsonApiResponse<List<TopicContentResource>>> {
        return try {
            val response = httpClient.get("$baseUrl/3.1/topics/$topicId/content") {
                url {
                    parameters.append("filter[lat]", "$latitude")
                    parameters.append("filter[lng]", "$longitude")
                }
            }

            if (!response.status.isSuccess()) {
                return ApiResult.Failure(emptyList())
            }

            val body = response.body<JsonApiResponse<List<TopicContentResource>>>()

            ApiResult.Success(body)
        } catch (e: Exception) {
            ApiResult.Failure(emptyList())
        }
    }

    override suspend fun getNextTopicContentPage(
        nextPageUrl: String?,
    ): ApiResult<JsonApiResponse<List<TopicContentResource>>> {
        // Null or blank means there is no further page, so this fails without making any request.
        if (nextPageUrl.isNullOrBlank()) {
            return ApiResult.Failure(emptyList())
        }

        return try {
            // The URL is used as given, with no baseUrl prefix and no lat/lng filters added, so it
            // must already be absolute and carry any query it needs.
            val response = httpClient.get(nextPageUrl)

            if (!response.status.isSuccess()) {
                return ApiResult.Failure(emptyList())
            }

            val body = response.body<JsonApiResponse<List<TopicContentResource>>>()

            ApiResult.Success(body)
        } catch (e: Exception) {
            ApiResult.Failure(emptyList())
        }
    }
}
