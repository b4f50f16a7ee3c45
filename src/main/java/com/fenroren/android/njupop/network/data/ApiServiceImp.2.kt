package com.fenroren.android.njupop.network.data

import com.fenroren.android.njupop.catalogues.data.model.CatalogueResource
import com.fenroren.android.njupop.network.json.JsonApiResponse
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.search.autosuggestion.data.model.AutoSuggestionResource
import com.fenroren.android.njupop.stores.data.model.StoreResource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

/**
 * Every call returns ApiResult.Failure with an empty list on any failure, whether a non-success
 * status, a network error or a body that does not decode, so callers cannot tell these cases
 * apart.
 */
internal class ApiServiceImp(
    private val httpClient: HttpClient,
    private val baseUrl: String
) : ApiService {

    override suspend fun getStores(
        industryId: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<JsonApiResponse<List<StoreResource>>> {
        return try {
            // Create the request, with the endPoint and query Parameters
            val request = HttpRequestBuilder().apply {
                // url(String) replaces the whole URL, query included, so it must run before the
                // block that appends the filters.
                url("$baseUrl/3.1/facilities")
                url {
                    parameters.append("filter[industry_id]", industryId)
                    // Double.toString never depends on the locale and always uses a dot, e.g.
                    // 52.52 gives "52.52", but magnitudes below 0.001 come out in exponent form,
                    // e.g. "1.0E-4".
                    parameters.append("filter[lat]", latitude.toString())
                    parameters.append("filter[lng]", longitude.toString())
                }
                method = HttpMethod.Get
            }
            val response = httpClient.request(request)
            // If it is not a success status code, return failure with an empty list
            if (!response.status.isSuccess()) {
                return ApiResult.Failure(emptyList())
            }
            // Make a suspending call to bind got data to the JsonApiResponse<List<StoreResource>> class
            // and return an ApiResult with it
            val bodyResponse = response.body<JsonApiResponse<List<StoreResource>>>()

            ApiResult.Success(bodyResponse)
        } catch (e: Exception) {
            ApiResult.Failure(emptyList())
        }
    }

    override suspend fun getNextStoresPage(nextPageUrl: String?): ApiResult<JsonApiResponse<List<StoreResource>>> {
        return try {
            // If no next page is returned, return failure with an empty list
            if (nextPageUrl.isNullOrBlank()) {
                return ApiResult.Failure(emptyList())
            }
            // Create the request with the given url
            val request = HttpRequestBuilder().apply {
                // The next page URL is used as given, without baseUrl, so it must be absolute and
                // already hold its query.
                url(nextPageUrl)
                method = HttpMethod.Get
            }
            val response = httpClient.request(request)
            // If it is not a success status code, return failure with an empty list
            if (!response.status.isSuccess()) {
                return ApiResult.Failure(emptyList())
            }
            // Make a suspending call to bind got data to the JsonApiResponse<List<StoreResource>> class
            // and return an ApiResult with it
            val bodyResponse = response.body<JsonApiResponse<List<StoreResource>>>()

            ApiResult.Success(bodyResponse)
        } catch (e: Exception) {
            ApiResult.Failure(emptyList())
        }
    }

    override suspend fun getAllCatalogues(
        latitude: Double,
        longitude: Double
    ): ApiResult<JsonApiResponse<List<CatalogueResource>>> {
        return try {
            // Create the request with an endPoint and query Parameters
            val request = HttpRequestBuilder().apply {
                url("$baseUrl/3.1/search/catalogues")
                url {
                    parameters.append("filter[lat]", latitude.toString())
                    parameters.append("filter[lng]", longitude.toString())
                }
                method = HttpMethod.Get
            }
            val response = httpClient.request(request)
            // If it is not a success status code, return failure with an empty list
            if (!response.status.isSuccess()) {
                return ApiResult.Failure(emptyList())
            }
            // Make a suspending call to bind got data to the JsonApiResponse<List<CatalogueResource>> class
            // and return an ApiResult with it
            val bodyResponse = response.body<JsonApiResponse<List<CatalogueResource>>>()

            ApiResult.Success(bodyResponse)
        } catch (e: Exception) {
            ApiResult.Failure(emptyList())
        }
    }

    override suspend fun getAutoSuggestions(
        term: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<JsonApiResponse<List<AutoSuggestionResource>>> = try {
        // Create the request with an endPoint and query Parameters
        val request = HttpRequestBuilder().apply {
            url("$baseUrl/3.1/autosuggest")
            url {
                // The term is passed unchanged, and Ktor encodes it when the URL is built.
                parameters.append("filter[term]", term)
                parameters.append("filter[lat]", latitude.toString())
                parameters.append("filter[lng]", longitude.toString())
            }
            method = HttpMethod.Get
        }
        val response = httpClient.request(request)
        // If it is not a success status code, return failure with an empty list
        if (!response.status.isSuccess()) {
            // In this expression body the if/else value is the result, so neither branch needs a
            // return.
            ApiResult.Failure(emptyList())
        } else {
            // Make a suspending call to bind got data to the JsonApiResponse<List<AutoSuggestionResource>> class
            // and return an ApiResult with it
            val bodyResponse = response
                .body<JsonApiResponse<List<AutoSuggestionResource>>>()
            ApiResult.Success(data = bodyResponse)
        }
    } catch (e: Exception) {
        ApiResult.Failure(reason = emptyList())
    }
}
