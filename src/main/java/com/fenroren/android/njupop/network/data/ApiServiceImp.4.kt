package com.fenroren.android.njupop.network.data

import com.fenroren.android.njupop.catalogues.data.model.CatalogueResource
import com.fenroren.android.njupop.network.json.JsonApiResponse
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.offers.data.model.OfferResource
import com.fenroren.android.njupop.storedetails.data.model.StoreCategoryResource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

// Requests for a store's catalogues, categories and content, and for the next
// page of offers. Each request returns an ApiResult and turns any failure,
// including a non-success status, into an empty failure result.
class ApiServiceImp(
    private val httpClient: HttpClient,
    private val baseUrl: String
) : ApiService {

    override suspend fun getStoreCatalogues(
        storeId: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<JsonApiResponse<List<CatalogueResource>>> {
        return try {
            val builder = HttpRequestBuilder().apply {
                url("$baseUrl/3.1/stores/$storeId/content/catalogues")
                // This block must follow the url(...) call above, because it edits the URL that
                // call produced.
                url {
                    // Coordinates are sent as Double.toString() gives them: 52.52 becomes "52.52",
                    // but a value as small as 0.00001 becomes "1.0E-5".
                    parameters.append("filter[lat]", latitude.toString())
                    parameters.append("filter[lng]", longitude.toString())
                }
                method = HttpMethod.Get
            }
            val statement = HttpStatement(builder, httpClient)
            val response = statement.execute()
            if (response.status.isSuccess()) {
                // The body is parsed only on a success status. A parsing error is caught below and
                // also ends as an empty Failure.
                val result = response.body<JsonApiResponse<List<CatalogueResource>>>()
                ApiResult.Success(result)
            } else {
                // Error statuses carry no detail. The body is not read, and the list is always
                // empty.
                ApiResult.Failure(emptyList())
            }
        } catch (e: Exception) {
            ApiResult.Failure(emptyList())
        }
    }

    override suspend fun getStoreCategories(
        storeId: String
    ): ApiResult<JsonApiResponse<List<StoreCategoryResource>>> {
        return try {
            val builder = HttpRequestBuilder().apply {
                url("$baseUrl/3.1/stores/$storeId/categories")
                method = HttpMethod.Get
            }
            val statement = HttpStatement(builder, httpClient)
            val response = statement.execute()
            if (response.status.isSuccess()) {
                val result = response.body<JsonApiResponse<List<StoreCategoryResource>>>()
                ApiResult.Success(result)
            } else {
                ApiResult.Failure(emptyList())
            }
        } catch (e: Exception) {
            ApiResult.Failure(emptyList())
        }
    }

    override suspend fun getStoreContent(
        storeId: String,
        categoryId: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<JsonApiResponse<List<OfferResource>>> {
        return try {
            val builder = HttpRequestBuilder().apply {
                url("$baseUrl/3.1/stores/$storeId/content")
                url {
                    // categoryId is appended even when empty, which sends "filter[category_id]="
                    // with no value.
                    parameters.append("filter[category_id]", categoryId)
                    parameters.append("filter[lat]", latitude.toString())
                    parameters.append("filter[lng]", longitude.toString())
                }
                method = HttpMethod.Get
            }
            val statement = HttpStatement(builder, httpClient)
            val response = statement.execute()
            if (response.status.isSuccess()) {
                val result = response.body<JsonApiResponse<List<OfferResource>>>()
                ApiResult.Success(result)
            } else {
                ApiResult.Failure(emptyList())
            }
        } catch (e: Exception) {
            ApiResult.Failure(emptyList())
        }
    }

    override suspend fun getNextOffersPage(
        nextPageUrl: String?
    ): ApiResult<JsonApiResponse<List<OfferResource>>> {
        // A null or blank URL returns Failure without making any request. Callers get the same
        // empty Failure they would get from a failed request.
        if (nextPageUrl.isNullOrBlank()) {
            return ApiResult.Failure(emptyList())
        }
        return try {
            val builder = HttpRequestBuilder().apply {
                // The page URL is used exactly as given, without baseUrl in front, so it must
                // already be absolute.
                url(nextPageUrl)
                method = HttpMethod.Get
            }
            val statement = HttpStatement(builder, httpClient)
            val response = statement.execute()
            if (response.status.isSuccess()) {
                val result = response.body<JsonApiResponse<List<OfferResource>>>()
                ApiResult.Success(result)
            } else {
                ApiResult.Failure(emptyList())
            }
        } catch (e: Exception) {
            ApiResult.Failure(emptyList())
        }
    }
}
