package com.fenroren.android.njupop.network.data

import com.fenroren.android.njupop.catalogues.data.model.CatalogueResource
import com.fenroren.android.njupop.filters.data.model.IndustriesResource
import com.fenroren.android.njupop.network.json.JsonApiResponse
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.search.searchresult.data.model.SearchResultResource
import com.fenroren.android.njupop.supercontent.data.model.SuperContentResource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

/**
 * Every call returns ApiResult and never throws an Exception; all failures carry an empty list.
 */
class ApiServiceImp(
    private val httpClient: HttpClient,
    private val baseUrl: String
) : ApiService {

    override suspend fun getSuperContent(
        latitude: Double,
        longitude: Double
    ): ApiResult<JsonApiResponse<List<SuperContentResource>>> =
        try {
            val response = httpClient.request {
                method = HttpMethod.Get
                url("$baseUrl/3.1/super-content")
                // This second block appends query parameters to the URL set just above, so its
                // order after url(string) matters; 45.5 becomes filter[lat]=45.5.
                url {
                    parameters.append("filter[lat]", latitude.toString())
                    parameters.append("filter[lng]", longitude.toString())
                }
            }
            // The body is decoded only for 2xx statuses.
            if (response.status.isSuccess()) {
                ApiResult.Success(response.body())
            } else {
                ApiResult.Failure(emptyList())
            }
        } catch (e: Exception) {
            // Any exception thrown here, including from network or body decoding, becomes the same
            // empty Failure as a non-2xx status.
            ApiResult.Failure(emptyList())
        }

    override suspend fun getNextCataloguesPage(
        nextPageUrl: String?
    ): ApiResult<JsonApiResponse<List<CatalogueResource>>> =
        try {
            // A null or blank URL means there is no further page, so Failure returns without any
            // request.
            if (!nextPageUrl.isNullOrBlank()) {
                val response = httpClient.request {
                    method = HttpMethod.Get
                    // The next-page URL is used as a full address, without baseUrl in front.
                    url(nextPageUrl)
                }

                if (response.status.isSuccess()) {
                    ApiResult.Success(response.body())
                } else {
                    ApiResult.Failure(emptyList())
                }
            } else {
                ApiResult.Failure(emptyList())
            }
        } catch (e: Exception) {
            ApiResult.Failure(emptyList())
        }

    override suspend fun getNextSearchResulPage(
        nextPageUrl: String?
    ): ApiResult<JsonApiResponse<List<SearchResultResource>>> =
        try {
            if (!nextPageUrl.isNullOrBlank()) {
                val response = httpClient.request {
                    method = HttpMethod.Get
                    url(nextPageUrl)
                }

                if (response.status.isSuccess()) {
                    ApiResult.Success(response.body())
                } else {
                    ApiResult.Failure(emptyList())
                }
            } else {
                ApiResult.Failure(emptyList())
            }
        } catch (e: Exception) {
            ApiResult.Failure(emptyList())
        }

    override suspend fun getStoreIndustries(): ApiResult<JsonApiResponse<List<IndustriesResource>>> =
        try {
            val response = httpClient.request {
                method = HttpMethod.Get
                url("$baseUrl/3.1/industries")
            }

            if (response.status.isSuccess()) {
                ApiResult.Success(response.body())
            } else {
                ApiResult.Failure(emptyList())
            }
        } catch (e: Exception) {
            ApiResult.Failure(emptyList())
        }

}
