package com.fenroren.android.njupop.data

import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.filters.FilterChip
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.notification.domain.model.DeviceSubscription
import com.fenroren.android.njupop.notification.domain.model.Notification
import com.fenroren.android.njupop.stores.domain.model.Store
import com.fenroren.android.njupop.supercontent.domain.model.SuperContent

/**
 * The three flags use get/set function pairs, while the other settings are properties.
 */
interface ApplicationSettingsDataSource {
    var appThemeType: AppThemeType

    var shouldShowLocationConsentScreen: Boolean

    /**
     * Nullable, so readers must handle having no location.
     */
    var lastLocation: Coordinate?

    var notificationsOpened: Set<Notification>

    /**
     * Each cache is typed as a whole list, so an update assigns a complete list.
     */
    var superContentCache: List<SuperContent>

    var cataloguesCache: List<Catalogue>

    var storesCache: List<Store>

    var storeFiltersCache: List<FilterChip>

    var notificationsCache: List<Notification>

    fun getIsRecommendedNotificationsEnabled(): Boolean

    fun setIsRecommendedNotificationsEnabled(isEnabled: Boolean)

    fun getIsCatalogueAndArticleNotificationEnabled(): Boolean

    fun setIsCatalogueAndArticleNotificationEnabled(isEnabled: Boolean)

    /**
     * Being a Set, subscriptions that compare equal are kept once.
     */
    var deviceSubscription: Set<DeviceSubscription>

    fun getIsNotificationPermissionShownForFirstTime(): Boolean

    fun setIsNotificationPermissionShownForFirstTime(isShown: Boolean)

    var locationPermissionDialogShown: Boolean
}
