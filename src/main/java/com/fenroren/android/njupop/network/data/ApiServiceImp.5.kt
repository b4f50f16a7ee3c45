package com.fenroren.android.njupop.network.data

import com.fenroren.android.njupop.geolocations.data.LocalityResource
import com.fenroren.android.njupop.geolocations.data.LocalitySuggestionResource
import com.fenroren.android.njupop.network.json.JsonApiResponse
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.offers.data.model.OfferResource
import com.fenroren.android.njupop.stores.data.model.StoreResource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess

// Suspending network requests for stores, geocoder autocomplete, reverse geocoding
// and offers, each returning an ApiResult wrapping a JsonApiResponse.
internal class ApiServiceImp(
    private val httpClient: HttpClient, private val baseUrl: String): ApiService {
    
    override suspend fun getCompanyStores(
        companyId: String, openStatus: String?, latitude: Double, longitude: Double
    ): ApiResult<JsonApiResponse<List<StoreResource>>> {
        // Any exception, whether from the request or from decoding the body, ends as the same
        // empty Failure as a non-success status, so callers cannot tell these cases apart.
        return try {
            val url = "$baseUrl/3.1/companies/$companyId/stores"
            val response = httpClient.get(url) {
                url {
                    // A null openStatus leaves out the store-open filter entirely instead of
                    // sending an empty value.
                    openStatus?.let { parameters.append("filter[store_open]", it) }
                    // Double.toString gives "52.52" for 52.52, but below 0.001 it switches to
                    // exponent form, so 0.0001 becomes "1.0E-4".
                    parameters.append("filter[lat]", latitude.toString())
                    parameters.append("filter[lng]", longitude.toString())
                }
            }
            
            // The body is decoded only for 2xx statuses; error response bodies are never read.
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
            val url = "$baseUrl/3.0/geocoder/autocomplete"
            val response = httpClient.get(url){
                url{
                    // The query is appended as given, even when empty; Ktor percent-encodes it
                    // when building the URL.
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
            // Unlike the list endpoints, this one decodes a single OfferResource for the given id.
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
    
}
