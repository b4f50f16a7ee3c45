/*
 * Writes settings and caches through one ApplicationSettingsRepositoryImpl and reads them through
 * a new one over the same SharedPreferences. A value therefore passes only if it reached
 * preferences rather than staying in the repository object. The theme test goes through
 * SettingsViewModel. The other test fetches notifications, stores and super content from the api
 * made by stubApi, caches them with the other settings, and compares each value read back.
 */
package com.fenroren.android.njupop.settings

import android.content.Context
import com.fenroren.android.njupop.TestSupport
import com.fenroren.android.njupop.stubApi
import com.fenroren.android.njupop.android.push.NotificationManagerImpl
import com.fenroren.android.njupop.data.AppThemeType
import com.fenroren.android.njupop.data.ApplicationSettingsDataSourceImpl
import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.data.ApplicationSettingsRepositoryImpl
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.data.provider.RemoteDataSourceProvider
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.notification.NotificationMapperImpl
import com.fenroren.android.njupop.notification.data.NotificationRepositoryImpl
import com.fenroren.android.njupop.notification.domain.model.DeviceSubscription
import com.fenroren.android.njupop.notification.domain.model.SubscriptionType
import com.fenroren.android.njupop.notification.domain.usecase.GetIsCatalogueAndArticleNotificationsEnabledUseCase
import com.fenroren.android.njupop.stores.data.StoresRepositoryImpl
import com.fenroren.android.njupop.supercontent.data.SuperContentRepositoryImpl
import com.fenroren.android.njupop.utils.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the app keeps on the device, read back by a fresh repository as after a restart. */
@RunWith(RobolectricTestRunner::class)
class SettingsPersistenceTest {
    private val application = RuntimeEnvironment.getApplication()
    /**
     * Each newSettings call wraps this same preferences object in a new data source and
     * repository. The repositories share nothing except what was written to it.
     */
    private val preferences = application.getSharedPreferences("settings-persistence", Context.MODE_PRIVATE)

    private fun newSettings(): ApplicationSettingsRepository = ApplicationSettingsRepositoryImpl(ApplicationSettingsDataSourceImpl(preferences))

    /**
     * Each call builds a new view model over the given repository, so appThemeType on a fresh one
     * shows only what was stored.
     */
    private fun settingsViewModel(settings: ApplicationSettingsRepository) = SettingsViewModel(
        CoroutineScope(Dispatchers.Default), SetAppThemeUseCase(settings), GetAppThemeUseCase(settings),
        GetLocationCoordinateUseCase(settings), GetIsCatalogueAndArticleNotificationsEnabledUseCase(settings)
    )

    @Test
    fun theThemeChosenInSettingsSurvivesARestart() {
        // SYSTEM is what a repository reports when no theme has been stored.
        assertEquals(AppThemeType.SYSTEM, settingsViewModel(newSettings()).appThemeType.value)

        // The click goes through a throwaway repository and is read back through another one
        // without waiting. The theme must therefore be in preferences by the time the click
        // returns.
        settingsViewModel(newSettings()).onAppThemeTypeClick(AppThemeType.DARK)

        assertEquals(AppThemeType.DARK, settingsViewModel(newSettings()).appThemeType.value)
    }

    @Test
    fun theOtherSettingsAndCachesSurviveARestart() {
        val api = stubApi("settings-persistence-device")
        val zagreb = Coordinate(longitude = 15.9819, latitude = 45.8150, address = "Zagreb")
        val settings = newSettings()
        // runBlocking is needed because the repository calls suspend. Each result is cast to
        // ApiResult.Success, so a failed call ends the test with a ClassCastException rather than
        // a failed assertion.
        val (notifications, stores, superContent) = runBlocking {
            Triple(
                NotificationRepositoryImpl(NotificationManagerImpl(application), api, NotificationMapperImpl(settings)).getNotifications(zagreb.latitude, zagreb.longitude),
                StoresRepositoryImpl(api).getStores("0", zagreb.latitude, zagreb.longitude),
                SuperContentRepositoryImpl(api).getSuperContent(zagreb.latitude, zagreb.longitude),
            ).let { (n, s, c) ->
                Triple((n as ApiResult.Success).success.data, (s as ApiResult.Success).success.data, (c as ApiResult.Success).success.data)
            }
        }
        val subscription = DeviceSubscription("2", SubscriptionType.SUBSCRIPTIONS_COMPANIES)
        settings.setLastLocation(zagreb)
        settings.setShouldShowLocationConsentScreen(false)
        settings.setIsCatalogueAndArticleNotificationEnabled(true)
        settings.setIsNotificationPermissionShownForFirstTime(true)
        settings.setLocationPermissionDialogShown(true)
        settings.addDeviceSubscription(subscription)
        // The opened set holds a copy of the first notification with isOpened true, while the
        // cache below keeps the originals, so the two stores are checked separately. first()
        // throws if no notifications were served.
        settings.setNotificationsOpened(setOf(notifications.first().copy(isOpened = true)))
        settings.setNotificationsCache(notifications)
        settings.setStoresCache(stores)
        settings.setSuperContentCache(superContent)

        val restarted = newSettings()
        assertEquals(zagreb, restarted.getLastLocation())
        assertFalse(restarted.getShouldShowLocationConsentScreen())
        assertTrue(restarted.getIsCatalogueAndArticleNotificationEnabled())
        // The recommended-notifications flag is never set in this test, so this reads its default,
        // which must be false.
        assertFalse(restarted.getIsRecommendedNotificationsEnabled())
        assertTrue(restarted.getIsNotificationPermissionShownForFirstTime())
        assertTrue(restarted.getLocationPermissionDialogShown())
        assertEquals(setOf(subscription), restarted.getDeviceSubscription())
        // The notifications are compared with equals, so the copy read back must match in every
        // field, isOpened included.
        assertEquals(setOf(notifications.first().copy(isOpened = true)), restarted.getNotificationsOpened())
        assertEquals(notifications, restarted.getNotificationsCache())
        assertEquals(stores, restarted.getStoresCache())
        assertEquals(superContent, restarted.getSuperContentCache())
    }
}
