/*
 * Converts notification and device-subscription models between domain objects and network request
 * or response shapes, and works out a store's notification status. Opened notifications and device
 * subscriptions are read from the settings repository and never written back here. Settings and
 * subscription requests are keyed by deviceIdProvider's device id, while the registration request
 * uses a fixed id.
 */
package com.fenroren.android.njupop.notification

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.network.BuildConfig
import com.fenroren.android.njupop.network.auth.data.model.DeviceRegistrationData
import com.fenroren.android.njupop.network.auth.data.model.DeviceRegistrationRequest
import com.fenroren.android.njupop.network.auth.data.model.DeviceRegistrationRequestBody
import com.fenroren.android.njupop.network.auth.data.model.DeviceRegistrationRequestBodyResource
import com.fenroren.android.njupop.notification.data.DeviceSettingsData
import com.fenroren.android.njupop.notification.data.DeviceSettingsRequest
import com.fenroren.android.njupop.notification.data.DeviceSettingsRequestAttributes
import com.fenroren.android.njupop.notification.data.DeviceSubscriptionData
import com.fenroren.android.njupop.notification.data.DeviceSubscriptionRequest
import com.fenroren.android.njupop.notification.data.DeviceSubscriptionRequestAttributes
import com.fenroren.android.njupop.notification.data.DeviceSubscriptionResponseData
import com.fenroren.android.njupop.notification.domain.model.DeviceSettings
import com.fenroren.android.njupop.notification.domain.model.DeviceSubscription
import com.fenroren.android.njupop.notification.domain.model.Notification
import com.fenroren.android.njupop.notification.domain.model.SubscriptionType
import com.fenroren.android.njupop.stores.domain.model.NotificationStatus
import com.fenroren.android.njupop.utils.deviceIdProvider

class NotificationMapperImpl(private val applicationSettingsRepository: ApplicationSettingsRepository) : NotificationMapper {

    /**
     * Only sets isOpened on a copy, so remembering that the notification was opened is left to the
     * caller.
     */
    override fun map(notification: Notification): Notification {
        return notification.copy(isOpened = true)
    }

    override fun map(notifications: Set<Notification>): Set<Notification> {
        // The stored opened list is read once per call, and each incoming notification is then
        // checked against all of it.
        val openedNotifications = applicationSettingsRepository.getNotificationsOpened()
        // The result goes through toSet, so copies that become equal after isOpened is set
        // collapse into one entry.
        return notifications.map { item ->
            item.copy(
                isOpened = openedNotifications.any {
                    // A match needs title, created, categoryId and message all equal; other fields
                    // are ignored, so two notifications that share these four count as opened
                    // together.
                    it.title == item.title &&
                            it.created == item.created &&
                            it.categoryId == item.categoryId &&
                            it.message == item.message
                }
            )
        }.toSet()
    }

    /**
     * Each flag is sent as TRUE_VALUE only when it is exactly true, so both null and false send
     * FALSE_VALUE.
     */
    override fun mapRequest(deviceSettings: DeviceSettings): DeviceSettingsRequest {
        return DeviceSettingsRequest(
            DeviceSettingsData(
                id = deviceIdProvider.deviceId,
                type = "devices-settings",
                attributes =
                DeviceSettingsRequestAttributes(
                    dailyNotifications = (if (deviceSettings.dailyNotifications == true) TRUE_VALUE else FALSE_VALUE),
                    manualNotifications =
                    (if (deviceSettings.manualNotifications == true) TRUE_VALUE else FALSE_VALUE)
                )
            )
        )
    }

    /**
     * A missing type or companyId is sent as an empty string instead of throwing, so the request
     * is built even from an incomplete subscription.
     */
    override fun mapRequest(deviceSubscription: DeviceSubscription): DeviceSubscriptionRequest {
        return DeviceSubscriptionRequest(
            DeviceSubscriptionData(
                id = deviceIdProvider.deviceId,
                type = deviceSubscription.type?.typeName ?: "",
                attributes =
                DeviceSubscriptionRequestAttributes(
                    companyId = deviceSubscription.companyId ?: ""
                )
            )
        )
    }

    /**
     * Company subscriptions and catalogue subscriptions are joined into one list before toSet, so
     * entries that are equal to each other appear only once.
     */
    override fun map(deviceSubscriptionResponseData: DeviceSubscriptionResponseData): Set<DeviceSubscription> {
        return (deviceSubscriptionResponseData.deviceCompanies.map {
            DeviceSubscription(it.companyId, SubscriptionType.SUBSCRIPTIONS_COMPANIES)
        } + deviceSubscriptionResponseData.deviceCompaniesCatalogues.map {
            DeviceSubscription(
                it.companyId,
                SubscriptionType.SUBSCRIPTIONS_COMPANIES_CATALOGUES
            )
        }).toSet()
    }

    /**
     * Checks run in order: permission prompt never shown gives TurnedOff; shown and enabled gives
     * TurnedOn only when a stored subscription has this companyId; shown but not enabled gives
     * Disabled. Example: shown true, enabled true, no matching companyId gives TurnedOff.
     */
    override fun mapNotificationStatus(
        isNotificationPermissionShownForFirstTimeUseCase: Boolean,
        areNotificationsEnabled: Boolean,
        companyId: String
    ): NotificationStatus {
        // Read before branching, so the repository is queried even on paths that never use the
        // result.
        val deviceSubscriptions = applicationSettingsRepository.getDeviceSubscription()
        return if (!isNotificationPermissionShownForFirstTimeUseCase) {
            NotificationStatus.TurnedOff
        } else if (areNotificationsEnabled) {
            if (deviceSubscriptions.any { it.companyId == companyId }) {
                NotificationStatus.TurnedOn
            } else {
                NotificationStatus.TurnedOff
            }
        } else {
            NotificationStatus.Disabled
        }
    }

    /**
     * active is always true; testDevice is true exactly when BuildConfig.isProduction is false.
     * Type and id are fixed values, and only the push token comes from the body.
     */
    override fun map(body: DeviceRegistrationRequestBody): DeviceRegistrationRequest {
        return DeviceRegistrationRequest(
            DeviceRegistrationData(
                type = "devices",
                id = "1",
                attributes =
                DeviceRegistrationRequestBodyResource(
                    body.pushNotificationToken,
                    active = true,
                    testDevice = !BuildConfig.isProduction
                )
            )
        )
    }
}
