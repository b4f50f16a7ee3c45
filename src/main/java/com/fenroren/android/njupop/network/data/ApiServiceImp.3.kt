package com.fenroren.android.njupop.network.data

import com.fenroren.android.njupop.cataloguedetails.data.model.CatalogueDetailsResource
import com.fenroren.android.njupop.network.BuildConfig
import com.fenroren.android.njupop.network.auth.data.service.buildAuthHeaderValue
import com.fenroren.android.njupop.network.json.JsonApiResponse
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.CookieStore
import com.fenroren.android.njupop.offers.data.model.OfferResource
import com.fenroren.android.njupop.search.searchresult.data.model.SearchResultResource
import com.fenroren.android.njupop.storedetails.data.model.StoreDetailsResource

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess

/**
 * Requests take the form baseUrl/3.1/<resource>, e.g. baseUrl/3.1/stores/42.
 */
private const val API_VERSION = "3.1"
private const val SEARCH = "search"
private const val CATALOGUES = "catalogues"
private const val STORES = "stores"

internal class ApiServiceImp(
    private val httpClient: HttpClient,
    private val baseUrl: String,
) : ApiService {

    override suspend fun getOffersAndCatalogues(
        term: String,
        latitude: Double,
        longitude: Double,
    ): ApiResult<JsonApiResponse<List<SearchResultResource>>> = try {
        val response: HttpResponse = httpClient.get {
            url("$baseUrl/$API_VERSION/$SEARCH")
            // This must come after url(String), which replaces the whole URL, so any parameters
            // appended before it would be lost.
            url {
                parameters.append("filter[term]", term)
                // Double.toString ignores the device locale, so 52.5 is always sent as "52.5" and
                // never "52,5".
                parameters.append("filter[lat]", latitude.toString())
                parameters.append("filter[lng]", longitude.toString())
            }
        }

        when {
            // The body is parsed only on a 2xx status. Any other status gives a Failure with no
            // errors.
            response.status.isSuccess() -> {
                ApiResult.Success(response.body())
            }

            else -> {
                ApiResult.Failure(emptyList())
            }
        }
    } catch (e: Exception) {
        // Network and parsing errors give the same empty Failure as an error status, so callers
        // cannot tell them apart.
        ApiResult.Failure(emptyList())
    }

    override suspend fun getCatalogueDetails(
        catalogueId: String,
        latitude: Double,
        longitude: Double,
    ): ApiResult<JsonApiResponse<CatalogueDetailsResource>> = try {
        val response: HttpResponse = httpClient.get {
            url("$baseUrl/$API_VERSION/$CATALOGUES/$catalogueId")
            url {
                parameters.append("filter[lat]", latitude.toString())
                parameters.append("filter[lng]", longitude.toString())
            }
        }

        when {
            response.status.isSuccess() -> {
                ApiResult.Success(response.body())
            }

            else -> {
                ApiResult.Failure(emptyList())
            }
        }
    } catch (e: Exception) {
        ApiResult.Failure(emptyList())
    }

    // Outside production, fetches the auth cookie once and keeps it in the cookie store.
    override suspend fun setAuthCookie() {
        // An empty cookie counts as missing, so a blank value leads to a new fetch.
        if (!BuildConfig.isProduction && CookieStore.authCookie.isNullOrEmpty()) {
            // Any failure here is swallowed. The cookie stays unset and the next call tries again.
            runCatching {
                val authHeader = buildAuthHeaderValue(
                    BuildConfig.sitsApiKey,
                    BuildConfig.sitsApiSecret,
                )

                val response = httpClient.get {
                    // This endpoint is outside the versioned path.
                    url("$baseUrl/mobile_app_auth")
                    headers.append(HttpHeaders.Authorization, authHeader)
                }
                // The header is stored whatever the status. Only its first value is kept, and if
                // it is absent this is null, so the next call retries.
                CookieStore.authCookie = response.headers[HttpHeaders.SetCookie]
            }
        }
    }

    override suspend fun getStoreDetails(
        storeId: String,
        latitude: Double,
        longitude: Double,
    ): ApiResult<JsonApiResponse<StoreDetailsResource>> = try {
        val response: HttpResponse = httpClient.get {
            url("$baseUrl/$API_VERSION/$STORES/$storeId")
            url {
                parameters.append("filter[lat]", latitude.toString())
                parameters.append("filter[lng]", longitude.toString())
            }
        }

        when {
            response.status.isSuccess() -> {
                ApiResult.Success(response.body())
            }

            else -> {
                ApiResult.Failure(emptyList())
            }
        }
    } catch (e: Exception) {
        ApiResult.Failure(emptyList())
    }

    override suspend fun getStoreOffers(
        storeId: String,
        latitude: Double,
        longitude: Double,
    ): ApiResult<JsonApiResponse<List<OfferResource>>> = try {
        val response: HttpResponse = httpClient.get {
            url("$baseUrl/$API_VERSION/$STORES/$storeId/content/offers")
            url {
                parameters.append("filter[lat]", latitude.toString())
                parameters.append("filter[lng]", longitude.toString())
            }
        }

        when {
            response.status.isSuccess() -> {
                ApiResult.Success(response.body())
            }

            else -> {
                ApiResult.Failure(emptyList())
            }
        }
    } catch (e: Exception) {
        ApiResult.Failure(emptyList())
    }
}
