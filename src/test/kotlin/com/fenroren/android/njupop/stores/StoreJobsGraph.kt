/*
 * Builds, for tests, the repositories and use cases behind the store, search and location screens.
 * All of them share one client from stubApi, one settings repository and one coroutine scope.
 * Properties are initialised top to bottom, so settings exists before getLocation, the mapper and
 * the status use cases that read it. Tests call storeLocation to put a coordinate in settings
 * before a view model asks for the location. They then take the scope, api and use cases from here
 * to build view models.
 */
package com.fenroren.android.njupop.stores

import android.content.Context
import android.provider.Settings
import com.fenroren.android.njupop.TestSupport
import com.fenroren.android.njupop.stubApi
import com.fenroren.android.njupop.android.push.NotificationManagerImpl
import com.fenroren.android.njupop.data.ApplicationSettingsDataSourceImpl
import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.data.ApplicationSettingsRepositoryImpl
import com.fenroren.android.njupop.filters.data.FiltersRepositoryImpl
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.data.ApiService
import com.fenroren.android.njupop.network.data.provider.RemoteDataSourceProvider
import com.fenroren.android.njupop.notification.NotificationMapperImpl
import com.fenroren.android.njupop.notification.data.NotificationRepositoryImpl
import com.fenroren.android.njupop.notification.domain.usecase.GetAreAppNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetAreNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetDeviceSubscriptionUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetIsCatalogueAndArticleNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetIsNotificationPermissionShownForFirstTimeUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetStoreDetailsNotificationUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetStoresNotificationStatusUseCase
import com.fenroren.android.njupop.utils.AppContext
import com.fenroren.android.njupop.utils.tracking.piano.PianoEvent
import com.fenroren.android.njupop.utils.tracking.piano.PianoManager
import com.fenroren.android.njupop.utils.tracking.piano.PianoTrackerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.robolectric.RuntimeEnvironment

/** The app's parts for the store, search and location jobs, joined as the app's module joins them, against the stand-in server. */
class StoreJobsGraph {
    val application = RuntimeEnvironment.getApplication()

    /** Off the main looper, so that the 300 ms debounces run on the real clock. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Every repository in the graph is built on this one client, made for the fixed DEVICE_ID.
     */
    val api: ApiService = stubApi(DEVICE_ID)

    private val preferences = application.getSharedPreferences("store-jobs", Context.MODE_PRIVATE)

    /** A fresh repository over the same preferences, as after a restart. */
    fun newSettings(): ApplicationSettingsRepository = ApplicationSettingsRepositoryImpl(ApplicationSettingsDataSourceImpl(preferences))

    /**
     * Every use case below gets this repository. A repository from a later newSettings call shares
     * its stored data but not this object.
     */
    val settings = newSettings()
    val getLocation = GetLocationCoordinateUseCase(settings)
    val filtersRepository = FiltersRepositoryImpl(api)
    /**
     * One mapper instance is shared by the notification repository and both status use cases.
     */
    val notificationMapper = NotificationMapperImpl(settings)
    val notificationRepository = NotificationRepositoryImpl(NotificationManagerImpl(application), api, notificationMapper)
    /**
     * Combines the app-level check on notificationRepository with the stored catalogue-and-article
     * flag. One instance serves both status use cases below.
     */
    private val notificationsEnabled = GetAreNotificationsEnabledUseCase(
        GetAreAppNotificationsEnabledUseCase(notificationRepository),
        GetIsCatalogueAndArticleNotificationsEnabledUseCase(settings)
    )
    /**
     * Adds the device's subscriptions, read through notificationRepository, settings and the
     * mapper, to the permission and enabled inputs.
     */
    val storesNotificationStatus = GetStoresNotificationStatusUseCase(
        notificationMapper,
        GetIsNotificationPermissionShownForFirstTimeUseCase(settings),
        notificationsEnabled,
        GetDeviceSubscriptionUseCase(notificationRepository, settings, notificationMapper)
    )
    /**
     * Takes the same inputs as storesNotificationStatus, except for the device-subscription
     * source.
     */
    val storeDetailsNotification = GetStoreDetailsNotificationUseCase(
        notificationMapper,
        GetIsNotificationPermissionShownForFirstTimeUseCase(settings),
        notificationsEnabled
    )
    /**
     * Every PianoManager method has an empty body, so view models can track events while nothing
     * is configured or sent.
     */
    val pianoTracker = PianoTrackerImpl(object : PianoManager {
        override fun configurePiano() {}
        override fun setUser(id: String) {}
        override fun deleteUser() {}
        override fun sendEvent(event: PianoEvent) {}
        override fun sendEvents(events: List<PianoEvent>) {}
    })

    /** Stores the user's location: Zagreb's centre unless told otherwise. */
    fun storeLocation(coordinate: Coordinate = Coordinate(longitude = 15.9819, latitude = 45.8150, address = "Zagreb")) =
        SetLocationCoordinateUseCase(settings).execute(coordinate)

    /**
     * The device id passed to stubApi. SettingsPersistenceTest uses a different one.
     */
    private companion object {
        const val DEVICE_ID = "store-jobs-device"
    }
}
