/*
 * Declares the app's stored settings and cached data as paired getter and setter functions,
 * leaving the storage itself to implementations. Values cover the theme, consent and permission
 * flags, the last location, notification preferences and subscriptions, and cached lists of
 * content, catalogues, stores, filters and notifications.
 */
package com.fenroren.android.njupop.data

import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.filters.FilterChip
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.notification.domain.model.DeviceSubscription
import com.fenroren.android.njupop.notification.domain.model.Notification
import com.fenroren.android.njupop.stores.domain.model.Store
import com.fenroren.android.njupop.supercontent.domain.model.SuperContent

/**
 * Every setting is a get/set function pair.
 */
interface ApplicationSettingsDataSource {
    fun getAppThemeType(): AppThemeType
    fun setAppThemeType(type: AppThemeType)

    fun getShouldShowLocationConsentScreen(): Boolean
    fun setShouldShowLocationConsentScreen(shouldShow: Boolean)

    /**
     * Only this getter is nullable, for when no coordinate is stored; the setter takes no null, so
     * this interface offers no way to clear it.
     */
    fun getLastLocation(): Coordinate?
    fun setLastLocation(coordinate: Coordinate)

    /**
     * Held as a set, so equal notifications are kept only once.
     */
    fun getNotificationsOpened(): Set<Notification>
    fun setNotificationsOpened(data: Set<Notification>)

    /**
     * Caches are read and written as whole lists, so changing one entry means reading the list,
     * editing it and writing it back.
     */
    fun getSuperContentCache(): List<SuperContent>
    fun setSuperContentCache(data: List<SuperContent>)

    fun getCataloguesCache(): List<Catalogue>
    fun setCataloguesCache(data: List<Catalogue>)

    fun getStoresCache(): List<Store>
    fun setStoresCache(data: List<Store>)

    fun getStoreFiltersCache(): List<FilterChip>
    fun setStoreFiltersCache(data: List<FilterChip>)

    fun getNotificationsCache(): List<Notification>
    fun setNotificationsCache(data: List<Notification>)

    fun getIsRecommendedNotificationsEnabled(): Boolean

    fun setIsRecommendedNotificationsEnabled(isEnabled: Boolean)

    fun getIsCatalogueAndArticleNotificationEnabled(): Boolean

    fun setIsCatalogueAndArticleNotificationEnabled(isEnabled: Boolean)

    fun getDeviceSubscription(): Set<DeviceSubscription>
    fun setDeviceSubscription(deviceSubscription: Set<DeviceSubscription>)

    fun getIsNotificationPermissionShownForFirstTime(): Boolean

    fun setIsNotificationPermissionShownForFirstTime(isShown: Boolean)

    fun getLocationPermissionDialogShown(): Boolean
    fun setLocationPermissionDialogShown(isShown: Boolean)
}
