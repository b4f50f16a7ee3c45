/*
 * Declares the suspending operations for fetching notifications and managing this device's
 * registration, subscription and settings. Each operation returns its outcome wrapped in
 * ApiResult, except areNotificationsEnabled, which returns a plain Boolean.
 */
package com.fenroren.android.njupop.notification.domain

import com.fenroren.android.njupop.network.auth.data.domain.Devices
import com.fenroren.android.njupop.network.auth.data.model.DeviceRegistrationRequestBody
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.notification.data.DeviceSubscriptionResponseData
import com.fenroren.android.njupop.notification.domain.model.DeviceSettings
import com.fenroren.android.njupop.notification.domain.model.DeviceSubscription
import com.fenroren.android.njupop.notification.domain.model.Notification

interface NotificationRepository {
    /**
     * Returns the same DomainDataWrapper<Notification> type as getNextNotificationPage.
     */
    suspend fun getNotifications(
        latitude: Double,
        longitude: Double
    ): ApiResult<DomainDataWrapper<Notification>>

    /**
     * nextUrl is nullable, so the signature accepts null.
     */
    suspend fun getNextNotificationPage(nextUrl: String?): ApiResult<DomainDataWrapper<Notification>>

    suspend fun areNotificationsEnabled(): Boolean

    suspend fun postDevice(
        body: DeviceRegistrationRequestBody
    ): ApiResult<Devices>

    suspend fun getDeviceSubscription(): ApiResult<DeviceSubscriptionResponseData>

    /**
     * The post and put variants take the same DeviceSubscription, and both report only success or
     * failure through ApiResult<Unit>.
     */
    suspend fun postDeviceSubscription(
        deviceSubscription: DeviceSubscription
    ): ApiResult<Unit>

    suspend fun putDeviceSubscription(
        deviceSubscription: DeviceSubscription
    ): ApiResult<Unit>

    /**
     * Unlike the subscription calls, this yields a DeviceSettings value inside ApiResult.
     */
    suspend fun updateDeviceSettings(
        deviceSettings: DeviceSettings
    ): ApiResult<DeviceSettings>
}
