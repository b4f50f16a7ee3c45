/*
 * Keeps application settings and cached content lists in memory in front of
 * ApplicationSettingsDataSource. The first call to any getter, or to addDeviceSubscription or
 * removeDeviceSubscription, runs initCache, which copies every stored value into the fields once.
 * Later reads come only from the fields. Setters skip initCache: each overwrites its field and
 * passes the same value to the data source, so memory and storage get the same write. Device
 * subscriptions are the only value edited in place and then saved back whole.
 */
package com.fenroren.android.njupop.data

import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.filters.FilterChip
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.notification.domain.model.DeviceSubscription
import com.fenroren.android.njupop.notification.domain.model.Notification
import com.fenroren.android.njupop.stores.domain.model.Store
import com.fenroren.android.njupop.supercontent.domain.model.SuperContent

internal class ApplicationSettingsRepositoryImpl(
    private val applicationSettingsDataSource: ApplicationSettingsDataSource,
) : ApplicationSettingsRepository {

    /**
     * These defaults hold only until initCache first runs. It then overwrites every field with the
     * stored value, including any value a setter wrote before the first read.
     */
    private var appThemeType: AppThemeType = AppThemeType.SYSTEM
    private var lastLocation: Coordinate? = null
    private var shouldShowLocationConsent = true
    private var notificationOpened: MutableSet<Notification> = mutableSetOf()
    private var isCatalogueAndArticleNotificationEnabled = false
    private var isLocationPermissionDialogShown = false
    private var isRecommendedNotificationsEnabled = false
    private var isNotificationPermissionShownForFirstTime = false
    /**
     * Guards initCache so the data source is read once per repository instance. Nothing here
     * resets it, so changes made directly through the data source afterwards are not seen by this
     * cache.
     */
    private var initializedCache = false
    private var deviceSubscriptionSet: MutableSet<DeviceSubscription> = mutableSetOf()
    private var superContentList: List<SuperContent> = listOf()
    private var cataloguesList: List<Catalogue> = listOf()
    private var storesList: List<Store> = listOf()
    private var storeFilterLists: List<FilterChip> = listOf()
    private var notificationsLists: List<Notification> = listOf()

    // Loads the persisted settings into memory once, on first access.
    private fun initCache() {
        if (!initializedCache) {
            appThemeType = applicationSettingsDataSource.getAppThemeType()
            lastLocation = applicationSettingsDataSource.getLastLocation()
            shouldShowLocationConsent = applicationSettingsDataSource.getShouldShowLocationConsentScreen()
            // A null result from the data source becomes an empty set, so getNotificationsOpened
            // never returns null. The copy is mutable to match the field type.
            notificationOpened = applicationSettingsDataSource.getNotificationsOpened()?.toMutableSet()
                ?: mutableSetOf()
            isCatalogueAndArticleNotificationEnabled = applicationSettingsDataSource.getIsCatalogueAndArticleNotificationEnabled()
            isRecommendedNotificationsEnabled = applicationSettingsDataSource.getIsRecommendedNotificationsEnabled()
            isNotificationPermissionShownForFirstTime =
                applicationSettingsDataSource.getIsNotificationPermissionShownForFirstTime()
            deviceSubscriptionSet =
                applicationSettingsDataSource.getDeviceSubscription().toMutableSet()
            superContentList = applicationSettingsDataSource.getSuperContentCache()
            cataloguesList = applicationSettingsDataSource.getCataloguesCache()
            storesList = applicationSettingsDataSource.getStoresCache()
            storeFilterLists = applicationSettingsDataSource.getStoreFiltersCache()
            notificationsLists = applicationSettingsDataSource.getNotificationsCache()
            isLocationPermissionDialogShown = applicationSettingsDataSource.getLocationPermissionDialogShown()
            // The flag is set only after every field has been loaded.
            initializedCache = true
        }
    }

    override fun setAppThemeType(type: AppThemeType) {
        this.appThemeType = type
        applicationSettingsDataSource.setAppThemeType(type)
    }

    override fun getAppThemeType(): AppThemeType {
        initCache()
        return appThemeType
    }

    override fun setLastLocation(coordinate: Coordinate) {
        lastLocation = coordinate
        applicationSettingsDataSource.setLastLocation(coordinate)
    }

    override fun getLastLocation(): Coordinate? {
        initCache()
        return lastLocation
    }

    override fun setShouldShowLocationConsentScreen(shouldShow: Boolean) {
        shouldShowLocationConsent = shouldShow
        applicationSettingsDataSource.setShouldShowLocationConsentScreen(shouldShow)
    }

    override fun getShouldShowLocationConsentScreen(): Boolean {
        initCache()
        return shouldShowLocationConsent
    }

    override fun setNotificationsOpened(data: Set<Notification>) {
        // Keeps a copy, so later changes to the caller's set do not reach the cached one.
        notificationOpened = data.toMutableSet()
        applicationSettingsDataSource.setNotificationsOpened(data)
    }

    override fun getNotificationsOpened(): Set<Notification> {
        initCache()
        // Returns the internal set itself, typed as read-only.
        return notificationOpened
    }

    override fun setIsCatalogueAndArticleNotificationEnabled(isEnabled: Boolean) {
        isCatalogueAndArticleNotificationEnabled = isEnabled
        applicationSettingsDataSource.setIsCatalogueAndArticleNotificationEnabled(isEnabled)
    }

    override fun getIsCatalogueAndArticleNotificationEnabled(): Boolean {
        initCache()
        return isCatalogueAndArticleNotificationEnabled
    }

    override fun setIsRecommendedNotificationsEnabled(isEnabled: Boolean) {
        isRecommendedNotificationsEnabled = isEnabled
        applicationSettingsDataSource.setIsRecommendedNotificationsEnabled(isEnabled)
    }

    override fun getIsRecommendedNotificationsEnabled(): Boolean {
        initCache()
        return isRecommendedNotificationsEnabled
    }

    override fun setIsNotificationPermissionShownForFirstTime(isShown: Boolean) {
        isNotificationPermissionShownForFirstTime = isShown
        applicationSettingsDataSource.setIsNotificationPermissionShownForFirstTime(isShown)
    }

    override fun getIsNotificationPermissionShownForFirstTime(): Boolean {
        initCache()
        return isNotificationPermissionShownForFirstTime
    }

    /**
     * Replaces the whole set rather than merging. With {b} stored, passing {a} leaves only {a},
     * both in memory and in the data source.
     */
    override fun addDeviceSubscriptions(deviceSubscription: Set<DeviceSubscription>) {
        deviceSubscriptionSet = deviceSubscription.toMutableSet()
        applicationSettingsDataSource.setDeviceSubscription(deviceSubscription)
    }

    /**
     * initCache runs first so the addition lands on the stored set. Without it, stored {b} plus a
     * new a would become {a} instead of {b, a}, and that would then be saved over the stored set.
     */
    override fun addDeviceSubscription(deviceSubscription: DeviceSubscription) {
        initCache()
        // Adding a subscription already present leaves the set unchanged, but the set is still
        // written back below.
        deviceSubscriptionSet.add(deviceSubscription)
        applicationSettingsDataSource.setDeviceSubscription(deviceSubscriptionSet)
    }

    override fun removeDeviceSubscription(deviceSubscription: DeviceSubscription) {
        initCache()
        // Removing a subscription that is absent changes nothing, yet the full set is still saved.
        deviceSubscriptionSet.remove(deviceSubscription)
        applicationSettingsDataSource.setDeviceSubscription(deviceSubscriptionSet)
    }

    override fun getDeviceSubscription(): Set<DeviceSubscription> {
        initCache()
        // Returns the live set, so a caller holding it sees later add and remove calls.
        return deviceSubscriptionSet
    }

    override fun getSuperContentCache(): List<SuperContent> {
        initCache()
        return superContentList
    }

    override fun setSuperContentCache(data: List<SuperContent>) {
        // Keeps the caller's list reference as given; no copy is made.
        superContentList = data
        applicationSettingsDataSource.setSuperContentCache(data)
    }

    override fun getCataloguesCache(): List<Catalogue> {
        initCache()
        return cataloguesList
    }

    override fun setCataloguesCache(data: List<Catalogue>) {
        cataloguesList = data
        applicationSettingsDataSource.setCataloguesCache(data)
    }

    override fun getStoresCache(): List<Store> {
        initCache()
        return storesList
    }

    override fun setStoresCache(data: List<Store>) {
        storesList = data
        applicationSettingsDataSource.setStoresCache(data)
    }

    override fun getStoreFiltersCache(): List<FilterChip> {
        initCache()
        return storeFilterLists
    }

    override fun setStoreFiltersCache(data: List<FilterChip>) {
        storeFilterLists = data
        applicationSettingsDataSource.setStoreFiltersCache(data)
    }

    override fun getNotificationsCache(): List<Notification> {
        initCache()
        return notificationsLists
    }

    override fun setNotificationsCache(data: List<Notification>) {
        notificationsLists = data
        applicationSettingsDataSource.setNotificationsCache(data)
    }

    override fun setLocationPermissionDialogShown(isShown: Boolean) {
        isLocationPermissionDialogShown = isShown
        applicationSettingsDataSource.setLocationPermissionDialogShown(isShown)
    }

    override fun getLocationPermissionDialogShown(): Boolean {
        initCache()
        return isLocationPermissionDialogShown
    }
}
