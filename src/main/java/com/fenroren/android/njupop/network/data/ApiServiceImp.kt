/*
 * Implements ApiService over a Ktor HttpClient: each suspend method sends one request, built from
 * baseUrl or from a complete paging URL the caller passes in, and maps the outcome to an
 * ApiResult. On a 2xx status the body is deserialized into the JsonApiResponse type named by the
 * method's return type, or the method returns Unit for the write calls. Any other status, any
 * thrown exception or a body that fails to deserialize all end as ApiResult.Failure with an empty
 * error list. setAuthCookie is the only method that touches shared state, by writing
 * CookieStore.authCookie; no method here reads it.
 */
package com.fenroren.android.njupop.network.data

import com.fenroren.android.njupop.cataloguedetails.data.model.CatalogueDetailsResource
import com.fenroren.android.njupop.cataloguedetails.data.model.CataloguePageMarkerResource
import com.fenroren.android.njupop.catalogues.data.model.CatalogueResource
import com.fenroren.android.njupop.filters.data.model.IndustriesResource
import com.fenroren.android.njupop.geolocations.data.LocalityResource
import com.fenroren.android.njupop.geolocations.data.LocalitySuggestionResource
import com.fenroren.android.njupop.logs.data.model.LogsRequest
import com.fenroren.android.njupop.network.BuildConfig
import com.fenroren.android.njupop.network.auth.data.model.DeviceRegistrationRequest
import com.fenroren.android.njupop.network.auth.data.model.DevicesResource
import com.fenroren.android.njupop.network.auth.data.service.buildAuthHeaderValue
import com.fenroren.android.njupop.network.json.JsonApiResponse
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.CookieStore
import com.fenroren.android.njupop.notification.data.DeviceSettingsRequest
import com.fenroren.android.njupop.notification.data.DeviceSettingsResource
import com.fenroren.android.njupop.notification.data.DeviceSubscriptionRequest
import com.fenroren.android.njupop.notification.data.DeviceSubscriptionsResource
import com.fenroren.android.njupop.notification.data.NotificationsItemsResource
import com.fenroren.android.njupop.offers.data.model.OfferResource
import com.fenroren.android.njupop.search.autosuggestion.data.model.AutoSuggestionResource
import com.fenroren.android.njupop.search.searchresult.data.model.SearchResultResource
import com.fenroren.android.njupop.storedetails.data.model.StoreCategoryResource
import com.fenroren.android.njupop.storedetails.data.model.StoreDetailsResource
import com.fenroren.android.njupop.stores.data.model.StoreResource
import com.fenroren.android.njupop.supercontent.data.model.SuperContentResource
import com.fenroren.android.njupop.topicdetails.data.model.TopicContentResource
import com.fenroren.android.njupop.topicdetails.data.model.TopicDetailsResource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

/**
 * Only getOffersAndCatalogues, getCatalogueDetails, getStoreDetails and getStoreOffers build their
 * paths from these constants. Every other method writes "3.1" into its path literally, or "3.0"
 * for the two geocoder calls, so changing API_VERSION alone moves just those four endpoints.
 */
private const val API_VERSION = "3.1"
private const val SEARCH = "search"
private const val CATALOGUES = "catalogues"
private const val STORES = "stores"

/**
 * The class keeps no mutable fields, so calls don't depend on each other. baseUrl is joined to
 * each path with a "/", so a base that already ends in "/" produces "//" before the version
 * segment.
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
            // Setting method to Get inside request { } sends the same GET that the later methods
            // send with httpClient.get.
            val response = httpClient.request {
                method = HttpMethod.Get
                url("$baseUrl/3.1/super-content")
                // This second url block edits the URL that the string above already set, appending
                // query parameters instead of replacing the path.
                url {
                    // Coordinates are sent as Double.toString text, so a latitude of 52.5 becomes
                    // filter[lat]=52.5 and 0.0 is sent as "0.0", not left out.
                    parameters.append("filter[lat]", latitude.toString())
                    parameters.append("filter[lng]", longitude.toString())
                }
            }
            if (response.status.isSuccess()) {
                // The type argument of body() is inferred from the expected return type, here
                // JsonApiResponse<List<SuperContentResource>>. A body that doesn't deserialize
                // into it throws and is turned into a Failure by the catch below.
                ApiResult.Success(response.body())
            } else {
                // On a non-2xx status the response body is not read, so any error detail the
                // server sends is dropped and the list stays empty.
                ApiResult.Failure(emptyList())
            }
        } catch (e: Exception) {
            // Connection failures, timeouts and deserialization errors all become the same empty
            // Failure as a bad status, so callers cannot tell them apart.
            ApiResult.Failure(emptyList())
        }

    /**
     * Fetches a further page of catalogues from the URL exactly as given. Neither baseUrl nor
     * position parameters are added, so whatever query the URL already carries is the whole query
     * sent.
     */
    override suspend fun getNextCataloguesPage(
        nextPageUrl: String?
    ): ApiResult<JsonApiResponse<List<CatalogueResource>>> =
        try {
            // A null, empty or whitespace-only URL sends no request and returns Failure. The end
            // of the list therefore looks the same to the caller as a failed request.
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

    /**
     * Follows the same flow as getNextCataloguesPage and deserializes the page as
     * SearchResultResource items.
     */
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

    /**
     * No position or other filter is sent; the industry list is requested with a bare path.
     */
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


    /**
     * Stores come from the facilities path, filtered by industry and position. An empty industryId
     * is still sent, as an empty filter[industry_id] value.
     */
    override suspend fun getStores(
        industryId: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<JsonApiResponse<List<StoreResource>>> {
        return try {
            // Create the request, with the endPoint and query Parameters
            val request = HttpRequestBuilder().apply {
                // The builder is only assembled here, so the order of url and method doesn't
                // matter; nothing is sent until httpClient.request(request) runs.
                url("$baseUrl/3.1/facilities")
                url {
                    parameters.append("filter[industry_id]", industryId)
                    parameters.append("filter[lat]", latitude.toString())
                    parameters.append("filter[lng]", longitude.toString())
                }
                method = HttpMethod.Get
            }
            val response = httpClient.request(request)
            // If it is not a success status code, return failure with an empty list
            if (!response.status.isSuccess()) {
                // This return leaves the function directly with a Failure; the catch block is not
                // involved.
                return ApiResult.Failure(emptyList())
            }
            // Make a suspending call to bind got data to the JsonApiResponse<List<StoreResource>> class
            // and return an ApiResult with it
            val bodyResponse = response.body<JsonApiResponse<List<StoreResource>>>()

            // As the last expression of the try, this Success becomes the function's return value
            // through "return try".
            ApiResult.Success(bodyResponse)
        } catch (e: Exception) {
            ApiResult.Failure(emptyList())
        }
    }

    override suspend fun getNextStoresPage(nextPageUrl: String?): ApiResult<JsonApiResponse<List<StoreResource>>> {
        return try {
            // If no next page is returned, return failure with an empty list
            if (nextPageUrl.isNullOrBlank()) {
                // A null or blank URL returns before any request is built, the same result as the
                // checks in the other page methods.
                return ApiResult.Failure(emptyList())
            }
            // Create the request with the given url
            val request = HttpRequestBuilder().apply {
                // The page URL is used as given, without baseUrl.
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

    /**
     * Catalogue search with no term: only the position filters are sent to search/catalogues.
     */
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
            // Unlike getOffersAndCatalogues, this request goes to autosuggest, which returns
            // AutoSuggestionResource items for the same three filters.
            url("$baseUrl/3.1/autosuggest")
            url {
                // term is sent unchanged as filter[term], and the client encodes it into the
                // query. An empty term still makes a request.
                parameters.append("filter[term]", term)
                parameters.append("filter[lat]", latitude.toString())
                parameters.append("filter[lng]", longitude.toString())
            }
            method = HttpMethod.Get
        }
        val response = httpClient.request(request)
        // If it is not a success status code, return failure with an empty list
        if (!response.status.isSuccess()) {
            // Both branches here are expressions, so this if/else is the value of the try and
            // needs no early return.
            ApiResult.Failure(emptyList())
        } else {
            // Make a suspending call to bind got data to the JsonApiResponse<List<AutoSuggestionResource>> class
            // and return an ApiResult with it
            val bodyResponse = response
                .body<JsonApiResponse<List<AutoSuggestionResource>>>()
            ApiResult.Success(success = bodyResponse)
        }
    } catch (e: Exception) {
        ApiResult.Failure(errors = emptyList())
    }

    override suspend fun getOffersAndCatalogues(
        term: String,
        latitude: Double,
        longitude: Double,
    ): ApiResult<JsonApiResponse<List<SearchResultResource>>> = try {
        val response: HttpResponse = httpClient.get {
            // With the constants this path expands to baseUrl + "/3.1/search".
            url("$baseUrl/$API_VERSION/$SEARCH")
            url {
                parameters.append("filter[term]", term)
                parameters.append("filter[lat]", latitude.toString())
                parameters.append("filter[lng]", longitude.toString())
            }
        }

        when {
            response.status.isSuccess() -> {
                // The Success type is inferred from the declared return type,
                // JsonApiResponse<List<SearchResultResource>>.
                ApiResult.Success(response.body())
            }

            else -> {
                ApiResult.Failure(emptyList())
            }
        }
    } catch (e: Exception) {
        ApiResult.Failure(emptyList())
    }

    override suspend fun getCatalogueDetails(
        catalogueId: String,
        latitude: Double,
        longitude: Double,
    ): ApiResult<JsonApiResponse<CatalogueDetailsResource>> = try {
        val response: HttpResponse = httpClient.get {
            // catalogueId is placed into the path as raw text, so it has to be a plain segment; a
            // "/" or "?" in it would change the path or start the query.
            url("$baseUrl/$API_VERSION/$CATALOGUES/$catalogueId")
            url {
                parameters.append("filter[lat]", latitude.toString())
                parameters.append("filter[lng]", longitude.toString())
            }
        }

        when {
            response.status.isSuccess() -> {
                // The result is a single CatalogueDetailsResource, not a list.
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
        // A request is made only while no cookie is stored, meaning the value is null or empty.
        // Once a non-empty value is stored, later calls return at once, and production builds
        // never make the request.
        if (!BuildConfig.isProduction && CookieStore.authCookie.isNullOrEmpty()) {
            // runCatching swallows every failure, including one from building the header. A failed
            // fetch leaves the cookie unset so the next call tries again, and the caller gets no
            // signal either way.
            runCatching {
                // The Authorization header value is built from the API key and secret compiled
                // into BuildConfig.
                val authHeader = buildAuthHeaderValue(
                    BuildConfig.sitsApiKey,
                    BuildConfig.sitsApiSecret,
                )

                val response = httpClient.get {
                    // This path carries no version segment, unlike the data endpoints.
                    url("$baseUrl/mobile_app_auth")
                    headers.append(HttpHeaders.Authorization, authHeader)
                }
                // The status is not checked: the first Set-Cookie value is stored as is. A
                // response without that header stores null, which the guard above treats as not
                // yet fetched.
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
            // storeId goes into the path as a raw segment, as catalogueId does in
            // getCatalogueDetails.
            url("$baseUrl/$API_VERSION/$STORES/$storeId")
            url {
                parameters.append("filter[lat]", latitude.toString())
                parameters.append("filter[lng]", longitude.toString())
            }
        }

        when {
            response.status.isSuccess() -> {
                // This yields a single StoreDetailsResource; the store's offers, catalogues,
                // categories and content each come from separate calls below.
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
            // Offers for one store come from its content/offers sub-path, filtered by position.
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

    // Requests for a store's catalogues, categories and content, and for the next
    // page of offers. Each request returns an ApiResult and turns any failure,
    // including a non-success status, into an empty failure result.
    override suspend fun getStoreCatalogues(
        storeId: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<JsonApiResponse<List<CatalogueResource>>> {
        return try {
            val builder = HttpRequestBuilder().apply {
                // storeId is inserted into the path as raw text.
                url("$baseUrl/3.1/stores/$storeId/content/catalogues")
                url {
                    parameters.append("filter[lat]", latitude.toString())
                    parameters.append("filter[lng]", longitude.toString())
                }
                method = HttpMethod.Get
            }
            // HttpStatement pairs the prepared builder with the client, and execute() then sends
            // it. This is the same GET that httpClient.request(builder) sends in the methods
            // above.
            val statement = HttpStatement(builder, httpClient)
            val response = statement.execute()
            if (response.status.isSuccess()) {
                // The body is read after execute() has returned; a body that can't be deserialized
                // throws and becomes a Failure.
                val result = response.body<JsonApiResponse<List<CatalogueResource>>>()
                ApiResult.Success(result)
            } else {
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
                // Categories are requested without position parameters; only the store id selects
                // them.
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
                    // categoryId narrows the store's content and is sent next to the position. An
                    // empty categoryId is still sent as an empty filter value.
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
        // The null-or-blank check comes before the try here. Nothing in it can throw, so the
        // result matches the other page methods.
        if (nextPageUrl.isNullOrBlank()) {
            return ApiResult.Failure(emptyList())
        }
        return try {
            val builder = HttpRequestBuilder().apply {
                // The URL is used as given, so any filters it carries stay in effect and none are
                // added.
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

    // Suspending network requests for stores, geocoder autocomplete, reverse geocoding
    // and offers, each returning an ApiResult wrapping a JsonApiResponse.
    override suspend fun getCompanyStores(
        companyId: String, openStatus: String?, latitude: Double, longitude: Double
    ): ApiResult<JsonApiResponse<List<StoreResource>>> {
        return try {
            // companyId is inserted into the path as raw text.
            val url = "$baseUrl/3.1/companies/$companyId/stores"
            val response = httpClient.get(url) {
                url {
                    // filter[store_open] is added only when openStatus is non-null. An empty
                    // string is still sent, so null and "" produce different requests.
                    openStatus?.let { parameters.append("filter[store_open]", it) }
                    parameters.append("filter[lat]", latitude.toString())
                    parameters.append("filter[lng]", longitude.toString())
                }
            }
            
            // The if/else is the last expression of the try, so its branch is the returned value.
            if (response.status.isSuccess()) {
                val body = response.body<JsonApiResponse<List<StoreResource>>>()
                ApiResult.Success(body)
            } else ApiResult.Failure(emptyList())
            
            
        } catch (e: Exception) {
            ApiResult.Failure(emptyList())
    } }
    
    override suspend fun getGeocoderAutocomplete(
        query: String,
    ): ApiResult<JsonApiResponse<List<LocalitySuggestionResource>>> {
        return try {
            // Both geocoder calls use the "3.0" path rather than 3.1.
            val url = "$baseUrl/3.0/geocoder/autocomplete"
            val response = httpClient.get(url){
                url{
                    // The query text is the only filter, sent as filter[address]. An empty query
                    // still makes a request, with no length check first.
                    parameters.append("filter[address]", query)
                }
            }

            if (response.status.isSuccess()) {
                val body = response.body<JsonApiResponse<List<LocalitySuggestionResource>>>()
                ApiResult.Success(body)
            } else ApiResult.Failure(emptyList())
            
        }catch (e: Exception){
            ApiResult.Failure(emptyList())
    }}

    override suspend fun getGeocoderReverse(
        latitude: Double,
        longitude: Double
    ): ApiResult<JsonApiResponse<List<LocalityResource>>> {
        return try {
            // Reverse geocoding turns a position into a list of LocalityResource items; only
            // filter[lat] and filter[lng] are sent.
            val url = "$baseUrl/3.0/geocoder/reverse"
            val response = httpClient.get(url){
                url{
                    parameters.append("filter[lat]", latitude.toString())
                    parameters.append("filter[lng]", longitude.toString())
                }
            }
            
            if (response.status.isSuccess()) {
                val body = response.body<JsonApiResponse<List<LocalityResource>>>()
                ApiResult.Success(body)
            } else ApiResult.Failure(emptyList())
            
        }catch (e : Exception){
            ApiResult.Failure(emptyList())
    }}

    override suspend fun getOffers(
        id: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<JsonApiResponse<OfferResource>> {
        return try {
            // id is inserted into the path as raw text; the call returns one OfferResource, not a
            // list.
            val url = "$baseUrl/3.1/offers/$id"
            val response = httpClient.get(url){
                url{
                    parameters.append("filter[lat]", latitude.toString())
                    parameters.append("filter[lng]", longitude.toString())
                }
            }

            if (response.status.isSuccess()) {
                val body = response.body<JsonApiResponse<OfferResource>>()
                ApiResult.Success(body)
            } else ApiResult.Failure(emptyList())
            
        }catch (e :  Exception){
            ApiResult.Failure(emptyList())
    }}

    override suspend fun getOfferRelated(
        id: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<JsonApiResponse<List<OfferResource>>> {
        return try {
            // Offers related to the given offer id come from its related sub-path, filtered by
            // position.
            val response = httpClient.get("$baseUrl/3.1/offers/$id/related") {
                url {
                    // The "$latitude" string template yields the same text as latitude.toString()
                    // in the other methods, so 52.5 is sent as "52.5".
                    parameters.append("filter[lat]", "$latitude")
                    parameters.append("filter[lng]", "$longitude")
                }
            }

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
            // A topic's details are returned as a single TopicDetailsResource; its items come from
            // getTopicContent.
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
            // This fetches the first page of a topic's content; later pages go through
            // getNextTopicContentPage with a complete URL.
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
        if (nextPageUrl.isNullOrBlank()) {
            return ApiResult.Failure(emptyList())
        }

        return try {
            // get(String) sends the page URL unchanged with no extra parameters, so the position
            // used for the first page applies only if this URL still carries it.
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

    /**
     * Network service that calls the notification, device settings and device
     * subscription endpoints.
     */
    override suspend fun getNotifications(latitude: Double, longitude: Double): ApiResult<JsonApiResponse<List<NotificationsItemsResource>>> {
        return try {
            // get() with empty parentheses and a trailing lambda behaves the same as get { }.
            val response = httpClient.get() {
                url("$baseUrl/3.1/devices/notifications")
                url {
                    // Notifications are filtered by the device's position, sent in the same
                    // filter[lat]/filter[lng] form as the content endpoints.
                    parameters.append("filter[lat]", latitude.toString())
                    parameters.append("filter[lng]", longitude.toString())
                }
            }
            if (response.status.isSuccess()) {
                ApiResult.Success(response.body())
            } else {
                ApiResult.Failure(emptyList())
            }
        }catch (_ : Exception) {
            ApiResult.Failure(emptyList())
        }
    }

    override suspend fun getNextNotificationPage(nextPageUrl: String?): ApiResult<JsonApiResponse<List<NotificationsItemsResource>>> {
        // A null or blank page URL returns Failure at once without a request.
        if (nextPageUrl.isNullOrBlank()) return ApiResult.Failure(emptyList())
        return try {
            val response = httpClient.get(nextPageUrl)
            if (response.status.isSuccess()) {
                ApiResult.Success(response.body())
            } else {
                ApiResult.Failure(emptyList())
            }
        }catch (_ : Exception) {
            ApiResult.Failure(emptyList())
        }
    }

    override suspend fun updateDeviceSettings(requestBody: DeviceSettingsRequest?): ApiResult<JsonApiResponse<DeviceSettingsResource>> {
        return try {
            // Device settings are changed with PATCH, and the response body is deserialized as the
            // updated DeviceSettingsResource.
            val response = httpClient.patch {
                url("$baseUrl/3.1/devices/settings")
                // The Content-Type is set by hand to the JSON:API media type. None of the other
                // body-sending methods in this class set a Content-Type header themselves.
                header("Content-Type", "application/vnd.api+json")
                // requestBody is nullable and is passed to setBody unchanged.
                setBody(requestBody)
            }
            if (response.status.isSuccess()) {
                ApiResult.Success(response.body())
            } else {
                ApiResult.Failure(emptyList())
            }
        }catch (_ : Exception) {
            ApiResult.Failure(emptyList())
        }
    }

    override suspend fun putDeviceSubscription(requestBody: DeviceSubscriptionRequest?): ApiResult<Unit> {
        return try {
            // PUT to the subscriptions path; success carries Unit and the response body is never
            // read.
            val response = httpClient.put {
                url("$baseUrl/3.1/devices/subscriptions")
                setBody(requestBody)
            }
            if (response.status.isSuccess()) {
                ApiResult.Success(Unit)
            } else {
                ApiResult.Failure(emptyList())
            }
        }catch (_ : Exception) {
            ApiResult.Failure(emptyList())
        }
    }

    override suspend fun getDeviceSubscription(): ApiResult<JsonApiResponse<DeviceSubscriptionsResource>> {
        return try {
            // Reads the current subscriptions from the same path that the PUT and POST calls write
            // to.
            val response = httpClient.get {
                url("$baseUrl/3.1/devices/subscriptions")
            }
            if (response.status.isSuccess()) {
                ApiResult.Success(response.body())
            } else {
                ApiResult.Failure(emptyList())
            }
        }catch (_ : Exception) {
            ApiResult.Failure(emptyList())
        }
    }

    /**
     * This file holds the request methods of the API service implementation, which
     * post subscriptions, devices, logs and fetch catalogue-related data over the
     * HTTP client using the base URL.
     */
    override suspend fun postDeviceSubscription(requestBody: DeviceSubscriptionRequest): ApiResult<Unit> {
        return try {
            val response =
                httpClient.post("$baseUrl/3.1/devices/subscriptions") {
                    setBody(requestBody)
                }
            // A 2xx status alone counts as success; the response body is ignored.
            if (response.status.isSuccess()) ApiResult.Success(Unit)
            else ApiResult.Failure(emptyList())
        } catch (exception: Exception) {
            ApiResult.Failure(emptyList())
        }
    }

    override suspend fun postDevices(requestBody: DeviceRegistrationRequest):
            ApiResult<JsonApiResponse<DevicesResource>> {
        return try {
            // Device registration is the only write call here whose response body is deserialized,
            // into a DevicesResource.
            val response = httpClient.post("$baseUrl/3.1/devices") {
                setBody(requestBody)
            }

            if (response.status.isSuccess()) {
                val body = response.body<JsonApiResponse<DevicesResource>>()
                ApiResult.Success(body)
            } else {
                ApiResult.Failure(emptyList())
            }
        } catch (exception: Exception) {
            ApiResult.Failure(emptyList())
        }
    }

    override suspend fun getRelatedCatalogues(
        catalogueId: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<JsonApiResponse<List<CatalogueResource>>> {
        return try {
            val response =
                httpClient.get("$baseUrl/3.1/catalogues/$catalogueId/related") {
                    url {
                        parameters.append("filter[lat]", latitude.toString())
                        parameters.append("filter[lng]", longitude.toString())
                    }
                }
            if (response.status.isSuccess()) {
                ApiResult.Success(
                    response.body<JsonApiResponse<List<CatalogueResource>>>()
                )
            } else {
                ApiResult.Failure(emptyList())
            }
        } catch (exception: Exception) {
            ApiResult.Failure(emptyList())
        }
    }

    override suspend fun postLogs(logs: LogsRequest): ApiResult<Unit> {
        return try {
            // Sends the logs batch; a Failure can't tell a rejected batch from one that never
            // reached the server.
            val response = httpClient.post("$baseUrl/3.1/logs") {
                setBody(logs)
            }
            if (response.status.isSuccess()) {
                // Success carries Unit and the response body is not read.
                ApiResult.Success(Unit)
            } else {
                ApiResult.Failure(emptyList())
            }
        } catch (exception: Exception) {
            ApiResult.Failure(emptyList())
        }
    }

    override suspend fun getMarkerItems(
        catalogueId: String,
        markerId: String,
        latitude: Double?,
        longitude: Double?
    ): ApiResult<JsonApiResponse<List<CataloguePageMarkerResource>>> {
        return try {
            // Both ids are inserted into the path as raw segments.
            val response = httpClient.get(
                "$baseUrl/3.1/catalogues/$catalogueId/page-markers/$markerId"
            ) {
                url {

                    // Latitude and longitude are checked separately. With latitude 52.5 and
                    // longitude null, only filter[lat]=52.5 is sent, and with both null the URL
                    // has no query.
                    if (latitude != null) {
                        parameters.append("filter[lat]", latitude.toString())
                    }

                    if (longitude != null) {
                        parameters.append("filter[lng]", longitude.toString())
                    }
                }
            }

            if (response.status.isSuccess()) {
                // Marker items deserialize into a list of CataloguePageMarkerResource; any
                // mismatch throws and ends in the catch below.
                val body =
                    response.body<JsonApiResponse<List<CataloguePageMarkerResource>>>()
                ApiResult.Success(body)
            } else {
                ApiResult.Failure(emptyList())
            }
        } catch (exception: Exception) {
            ApiResult.Failure(emptyList())
        }
    }

}
