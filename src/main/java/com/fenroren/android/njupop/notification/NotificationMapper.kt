/*
 * Declares the conversions between network request and response models and the notification domain
 * models, with no implementation given here. Incoming data becomes domain types, while the
 * mapRequest overloads go the other way, turning DeviceSubscription and DeviceSettings into
 * request bodies.
 */
package com.fenroren.android.njupop.notification

import com.fenroren.android.njupop.network.auth.data.model.DeviceRegistrationRequest
import com.fenroren.android.njupop.network.auth.data.model.DeviceRegistrationRequestBody
import com.fenroren.android.njupop.notification.data.DeviceSettingsRequest
import com.fenroren.android.njupop.notification.data.DeviceSubscriptionRequest
import com.fenroren.android.njupop.notification.data.DeviceSubscriptionResponseData
import com.fenroren.android.njupop.notification.domain.model.DeviceSettings
import com.fenroren.android.njupop.notification.domain.model.DeviceSubscription
import com.fenroren.android.njupop.notification.domain.model.Notification
import com.fenroren.android.njupop.stores.domain.model.NotificationStatus

interface NotificationMapper {
    fun map(body: DeviceRegistrationRequestBody): DeviceRegistrationRequest
    fun map(deviceSubscriptionResponseData: DeviceSubscriptionResponseData): Set<DeviceSubscription>
    /**
     * Input and output are both Notification, so these overloads stay within one type; the set
     * form returns a Set.
     */
    fun map(notification: Notification): Notification
    fun map(notifications: Set<Notification>): Set<Notification>
    /**
     * Combines two flags and a company id into a single NotificationStatus for that company.
     */
    fun mapNotificationStatus(
        isNotificationPermissionShownForFirstTimeUseCase: Boolean,
        areNotificationsEnabled: Boolean,
        companyId: String,
    ): NotificationStatus

    fun mapRequest(deviceSubscription: DeviceSubscription): DeviceSubscriptionRequest
    fun mapRequest(deviceSettings: DeviceSettings): DeviceSettingsRequest
}
