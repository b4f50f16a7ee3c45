/*
 * Adapts notification and device-registration calls from ApiService into domain results for
 * NotificationRepository, plus one check of the system notification setting through
 * NotificationManager. Each fetch forwards a Failure's errors unchanged. On Success it builds a
 * lookup map of the response's included resources keyed by identifier and passes it to asDomain on
 * the primary data. List fetches wrap the mapped items with the response meta and links.
 * Single-item fetches turn missing or unmappable data into a Failure with no errors.
 */
package com.fenroren.android.njupop.notification.data

import com.fenroren.android.njupop.android.push.NotificationManager
import com.fenroren.android.njupop.network.auth.data.domain.Devices
import com.fenroren.android.njupop.network.auth.data.model.DeviceRegistrationRequestBody
import com.fenroren.android.njupop.network.data.ApiService
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.notification.NotificationMapper
import com.fenroren.android.njupop.notification.domain.NotificationRepository
import com.fenroren.android.njupop.notification.domain.model.DeviceSettings
import com.fenroren.android.njupop.notification.domain.model.DeviceSubscription
import com.fenroren.android.njupop.notification.domain.model.Notification
import com.fenroren.android.njupop.utils.getIdentifiableMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationRepositoryImpl(
    private val notificationManager: NotificationManager,
    private val apiService: ApiService,
    private val notificationMapper: NotificationMapper,
) : NotificationRepository {
    /**
     * Switches to Dispatchers.IO for the manager query and resumes in the caller's context with
     * the Boolean.
     */
    override suspend fun areNotificationsEnabled(): Boolean = withContext(Dispatchers.IO) { notificationManager.areNotificationsEnabled() }

    override suspend fun getNotifications(
        latitude: Double,
        longitude: Double,
    ): ApiResult<DomainDataWrapper<Notification>> =
        when (val result = apiService.getNotifications(latitude, longitude)) {
            is ApiResult.Failure -> ApiResult.Failure(result.errors)
            is ApiResult.Success -> {
                val response = result.success
                // The include map is null when the response has no included section; each item
                // handles that null below.
                val includeMap = response.included?.getIdentifiableMap { it.identifier }

                // Items that still map to null after the fallback are dropped by mapNotNull, and a
                // null data list becomes empty, so a Success can carry zero notifications.
                ApiResult.Success(DomainDataWrapper(
                    response.meta,
                    response.links,
                    // Falls back to an empty include map when mapping with the included resources yields nothing
                    response.data?.mapNotNull { resource ->
                        includeMap?.let { resource.asDomain(it) } ?: resource.asDomain(emptyMap())
                    }.orEmpty(),
                ))
            }
        }

    /**
     * Uses the same mapping as getNotifications, but fetches the page at nextUrl instead of by
     * location; a null nextUrl goes straight to the service.
     */
    override suspend fun getNextNotificationPage(nextUrl: String?): ApiResult<DomainDataWrapper<Notification>> =
        when (val result = apiService.getNextNotificationPage(nextUrl)) {
            is ApiResult.Failure -> ApiResult.Failure(result.errors)
            is ApiResult.Success -> {
                val response = result.success
                val includeMap = response.included?.getIdentifiableMap { it.identifier }

                ApiResult.Success(DomainDataWrapper(
                    response.meta,
                    response.links,
                    response.data?.mapNotNull { resource ->
                        includeMap?.let { resource.asDomain(it) } ?: resource.asDomain(emptyMap())
                    }.orEmpty(),
                ))
            }
        }

    /**
     * Turns the domain settings into a request body through the mapper before sending, then maps
     * the returned resource back to DeviceSettings.
     */
    override suspend fun updateDeviceSettings(deviceSettings: DeviceSettings): ApiResult<DeviceSettings> =
        when (val result = apiService.updateDeviceSettings(deviceSettings.let(notificationMapper::mapRequest))) {
            is ApiResult.Failure -> ApiResult.Failure(result.errors)
            is ApiResult.Success -> {
                val includeMap = result.success.included?.getIdentifiableMap { it.identifier }
                // Unlike the list methods, this passes the nullable include map to asDomain as is,
                // with no empty-map fallback.
                val domain = result.success.data?.asDomain(includeMap)

                if (domain != null) {
                    ApiResult.Success(domain)
                } else {
                    // A Success with no data, or with data that maps to null, becomes a Failure
                    // whose error list is empty, so callers get a failure with no error entries to
                    // show.
                    ApiResult.Failure(emptyList())
                }
            }
        }

    /**
     * Returns the service result directly, since a Unit response has nothing to map.
     */
    override suspend fun putDeviceSubscription(deviceSubscription: DeviceSubscription): ApiResult<Unit> =
        apiService.putDeviceSubscription(deviceSubscription.let(notificationMapper::mapRequest))

    /**
     * Follows the same rule as updateDeviceSettings: missing or unmappable data turns into an
     * empty Failure.
     */
    override suspend fun getDeviceSubscription(): ApiResult<DeviceSubscriptionResponseData> =
        when (val result = apiService.getDeviceSubscription()) {
            is ApiResult.Failure -> ApiResult.Failure(result.errors)
            is ApiResult.Success -> {
                val includeMap = result.success.included?.getIdentifiableMap { it.identifier }
                val domain = result.success.data?.asDomain(includeMap)

                if (domain != null) {
                    ApiResult.Success(domain)
                } else {
                    ApiResult.Failure(emptyList())
                }
            }
        }

    /**
     * Sends the same mapped request as putDeviceSubscription, but through the POST call, and
     * returns the service result unchanged.
     */
    override suspend fun postDeviceSubscription(deviceSubscription: DeviceSubscription): ApiResult<Unit> =
        deviceSubscription.let(notificationMapper::mapRequest)
            .let {
                apiService.postDeviceSubscription(it)
            }

    /**
     * Builds the registration request with notificationMapper.map rather than mapRequest, then
     * maps the created device resource to Devices.
     */
    override suspend fun postDevice(body: DeviceRegistrationRequestBody): ApiResult<Devices> =
        body.let(notificationMapper::map).let { request ->
            when (val result = apiService.postDevices(request)) {
                is ApiResult.Failure -> ApiResult.Failure(result.errors)
                is ApiResult.Success -> {
                    val includeMap = result.success.included?.getIdentifiableMap { it.identifier }
                    val domain = result.success.data?.asDomain(includeMap)

                    if (domain != null) {
                        ApiResult.Success(domain)
                    } else {
                        ApiResult.Failure(emptyList())
                    }
                }
            }
        }
}
