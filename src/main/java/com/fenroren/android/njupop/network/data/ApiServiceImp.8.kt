package com.fenroren.android.njupop.network.data

import com.fenroren.android.njupop.cataloguedetails.data.model.CataloguePageMarkerResource
import com.fenroren.android.njupop.catalogues.data.model.CatalogueResource
import com.fenroren.android.njupop.logs.data.model.LogsRequest
import com.fenroren.android.njupop.network.auth.data.model.DeviceRegistrationRequest
import com.fenroren.android.njupop.network.auth.data.model.DevicesResource
import com.fenroren.android.njupop.network.json.JsonApiResponse
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.notification.data.DeviceSubscriptionRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess

/**
 * This file holds the request methods of the API service implementation, which
 * post subscriptions, devices, logs and fetch catalogue-related data over the
 * HTTP client using the base URL.
 */
internal class ApiServiceImp(
    private val httpClient: HttpClient,
    private val baseUrl: String
) : ApiService {

    override suspend fun postDeviceSubscription(requestBody: DeviceSubscriptionRequest): ApiResult<Unit> {
        return try {
            val response =
                httpClient.post("$baseUrl/3.1/devices/subscriptions") {
                    setBody(requestBody)
                }
            // Any 2xx status counts as success and the response body is never read. A non-2xx
            // status gives Failure with no details.
            if (response.status.isSuccess()) ApiResult.Success(Unit)
            else ApiResult.Failure(emptyList())
        } catch (exception: Exception) {
            // Every exception thrown while sending or reading maps to the same Failure with an
            // empty list. Callers cannot tell a network error from a rejected request.
            ApiResult.Failure(emptyList())
        }
    }

    override suspend fun postDevices(requestBody: DeviceRegistrationRequest):
            ApiResult<JsonApiResponse<DevicesResource>> {
        return try {
            val response = httpClient.post("$baseUrl/3.1/devices") {
                setBody(requestBody)
            }

            if (response.status.isSuccess()) {
                // The body is read only after a 2xx status. If it does not parse as
                // JsonApiResponse, the exception lands in the catch below and yields Failure.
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
                        // Coordinates are sent as Double.toString text, so 13.4 becomes "13.4".
                        // Both filters are always present here, unlike getMarkerItems.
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
            val response = httpClient.post("$baseUrl/3.1/logs") {
                setBody(logs)
            }
            if (response.status.isSuccess()) {
                // Only the status is checked. Any body the server returns for the logs is ignored.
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
            val response = httpClient.get(
                "$baseUrl/3.1/catalogues/$catalogueId/page-markers/$markerId"
            ) {
                url {

                    // Each coordinate is optional and sent on its own. With latitude 52.5 and
                    // longitude null, only filter[lat]=52.5 is appended.
                    if (latitude != null) {
                        parameters.append("filter[lat]", latitude.toString())
                    }

                    if (longitude != null) {
                        parameters.append("filter[lng]", longitude.toString())
                    }
                }
            }

            if (response.status.isSuccess()) {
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
