package com.fenroren.android.njupop.data

import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.filters.FilterChip
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.notification.domain.model.DeviceSubscription
import com.fenroren.android.njupop.notification.domain.model.Notification
import com.fenroren.android.njupop.stores.domain.model.Store
import com.fenroren.android.njupop.supercontent.domain.model.SuperContent

/**
 * Persistent user settings and locally cached content. None of the functions suspend, so callers
 * get values directly.
 */
interface ApplicationSettingsRepository {

    fun setAppThemeType(type: AppThemeType)
    fun getAppThemeType() : AppThemeType



    fun setShouldShowLocationConsentScreen(shouldShow: Boolean)

    fun getShouldShowLocationConsentScreen(): Boolean

    fun setLastLocation(coordinate: Coordinate)

    /**
     * Null when no location has been saved.
     */
    fun getLastLocation() : Coordinate?

    fun setNotificationsOpened(data: Set<Notification>)

     /**
      * Notifications the user has opened, kept as a set, so each one appears once by equality.
      */
     fun getNotificationsOpened() : Set<Notification>

    fun setIsCatalogueAndArticleNotificationEnabled(isEnabled: Boolean)

    fun getIsCatalogueAndArticleNotificationEnabled() : Boolean

    fun setIsRecommendedNotificationsEnabled( isEnabled: Boolean)

    fun getIsRecommendedNotificationsEnabled() : Boolean

    fun getIsNotificationPermissionShownForFirstTime() : Boolean

    fun setIsNotificationPermissionShownForFirstTime(isShown: Boolean)

    fun getDeviceSubscription() : Set<DeviceSubscription>

    /**
     * Subscriptions form a Set, so single entries are told apart by DeviceSubscription equality.
     */
    fun addDeviceSubscription(deviceSubscription: DeviceSubscription)

    /**
     * Bulk form of addDeviceSubscription for several entries at once.
     */
    fun addDeviceSubscriptions(deviceSubscription: Set<DeviceSubscription>)

    fun removeDeviceSubscription(deviceSubscription: DeviceSubscription)

    /**
     * Local cache of the super content.
     *
     */
    fun getSuperContentCache() : List<SuperContent>

    /**
     * Convenient method to set local cache of supercontents.
     */
    fun setSuperContentCache(data: List<SuperContent>)


    /**
     * Local cache of the catalogues.
     *
     */
    fun getCataloguesCache() : List<Catalogue>

    /**
     * Convenient method to set local cache of catalogues.
     */
    fun setCataloguesCache(data: List<Catalogue>)

    /**
     * Local cache of the stores.
     *
     */
    fun getStoresCache() : List<Store>
    /**
     * Convenient method to set local cache of stores.
     */
    fun setStoresCache(data: List<Store>)

    /**
     * Local cache of the filters for stores.
     *
     */
    fun getStoreFiltersCache() : List<FilterChip>

    /**
     * Convenient method to set local cache of filters.
     */
    fun setStoreFiltersCache(data: List<FilterChip>)

    /**
     * Local cache of the notifications.
     *
     */
    fun getNotificationsCache() : List<Notification>

    /**
     * Convenient method to set local cache of notifications.
     */
    fun setNotificationsCache(data: List<Notification>)

    /**
     * Whether the location permission dialog has already been shown.
     */
    fun setLocationPermissionDialogShown(isShown: Boolean)
    fun getLocationPermissionDialogShown(): Boolean

}
