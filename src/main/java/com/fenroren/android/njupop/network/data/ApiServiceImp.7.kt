package com.fenroren.android.njupop.network.data

import com.fenroren.android.njupop.network.json.JsonApiResponse
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.notification.data.DeviceSettingsRequest
import com.fenroren.android.njupop.notification.data.DeviceSettingsResource
import com.fenroren.android.njupop.notification.data.DeviceSubscriptionRequest
import com.fenroren.android.njupop.notification.data.DeviceSubscriptionsResource
import com.fenroren.android.njupop.notification.data.NotificationsItemsResource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.patch
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.isSuccess

/**
 * Network service that calls the notification, device settings and device
 * subscription endpoints.
 */
class ApiServiceImp(
    private val httpClient: HttpClient,
    private val baseUrl: String
) : ApiService {

    override suspend fun getNotifications(latitude: Double, longitude: Double): ApiResult<JsonApiResponse<List<NotificationsItemsResource>>> {
        return try {
            val response = httpClient.get() {
                url("$baseUrl/3.1/devices/notifications")
                // Query parameters go in after url(String) because that call replaces the whole
                // URL, query included; in the other order the filters would be lost.
                url {
                    // Coordinates are sent with Double.toString, so 52.1 becomes "52.1".
                    parameters.append("filter[lat]", latitude.toString())
                    parameters.append("filter[lng]", longitude.toString())
                }
            }
            if (response.status.isSuccess()) {
                // body() parses inside the try, so a 2xx response that fails to parse still ends
                // as Failure.
                ApiResult.Success(response.body())
            } else {
                // Every failure has an empty list, so callers cannot tell an HTTP error from a
                // thrown exception.
                ApiResult.Failure(emptyList())
            }
        }catch (_ : Exception) {
            ApiResult.Failure(emptyList())
        }
    }

    override suspend fun getNextNotificationPage(nextPageUrl: String?): ApiResult<JsonApiResponse<List<NotificationsItemsResource>>> {
        // A null or blank link means there are no more pages, so Failure comes back without any
        // request.
        if (nextPageUrl.isNullOrBlank()) return ApiResult.Failure(emptyList())
        return try {
            // The next-page link is used as given, without baseUrl in front.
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
            val response = httpClient.patch {
                url("$baseUrl/3.1/devices/settings")
                // The JSON:API media type is set here on the PATCH request.
                header("Content-Type", "application/vnd.api+json")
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
            val response = httpClient.put {
                url("$baseUrl/3.1/devices/subscriptions")
                setBody(requestBody)
            }
            if (response.status.isSuccess()) {
                // The response body is never read, so any 2xx status counts as success.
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
}
