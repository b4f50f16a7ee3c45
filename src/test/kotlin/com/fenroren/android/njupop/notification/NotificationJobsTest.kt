/*
 * Builds the notification ViewModels by hand over one stub API, one SharedPreferences file and one
 * background scope. It checks what each user action leaves in ViewModel state, on the server and
 * in stored settings. Every use case reads or writes the same settings repository and the same
 * NotificationRepositoryImpl, which wraps the Android notification manager, the API and the
 * mapper. The ViewModels launch their work in scope, so every action is followed by settle before
 * anything is asserted. Stored values are read back through newSettings, so only persisted state
 * counts.
 */
package com.fenroren.android.njupop.notification

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import com.fenroren.android.njupop.TestSupport
import com.fenroren.android.njupop.stubApi
import com.fenroren.android.njupop.android.push.NotificationManagerImpl
import com.fenroren.android.njupop.data.ApplicationSettingsDataSourceImpl
import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.data.ApplicationSettingsRepositoryImpl
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.data.provider.RemoteDataSourceProvider
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.notification.data.NotificationRepositoryImpl
import com.fenroren.android.njupop.notification.domain.model.DeviceSubscription
import com.fenroren.android.njupop.notification.domain.model.SubscriptionType
import com.fenroren.android.njupop.notification.domain.usecase.GetAreAppNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetAreNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetCachedNotificationUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetDeviceSubscriptionUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetDeviceSubscriptionsFromCacheUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetIsCatalogueAndArticleNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetIsNotificationPermissionShownForFirstTimeUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetIsRecommendedNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetNextNotificationPageUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetNotificationPermissionsStatusUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetNotificationsUseCase
import com.fenroren.android.njupop.notification.domain.usecase.PostDeviceSubscriptionUseCase
import com.fenroren.android.njupop.notification.domain.usecase.PutDeviceSubscriptionUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SaveNotificationOpenedUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetCachedNotificationUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetIsCatalogueAndArticleNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetIsNotificationPermissionShownForFirstTimeUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetIsRecommendedNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.UpdateDeviceSettingsUseCase
import com.fenroren.android.njupop.utils.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The notification centre, its settings and the store notification sheet, joined as the app's module joins them. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {
    private val application = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failing child from cancelling the others. settle waits on the
     * children of this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val api = stubApi("notification-jobs-device")
    /**
     * Every settings repository in this class, including each one made by newSettings, reads and
     * writes this one preferences file.
     */
    private val preferences = application.getSharedPreferences("notification-jobs", Context.MODE_PRIVATE)

    /** A fresh repository over the same preferences, as after a restart. */
    private fun newSettings(): ApplicationSettingsRepository = ApplicationSettingsRepositoryImpl(ApplicationSettingsDataSourceImpl(preferences))

    private val settings = newSettings()
    /**
     * The same mapper, which also reads settings, turns server subscriptions into
     * DeviceSubscription values in subscriptionsOnServer.
     */
    private val mapper = NotificationMapperImpl(settings)
    private val repository = NotificationRepositoryImpl(NotificationManagerImpl(application), api, mapper)
    private val appNotificationsEnabled = GetAreAppNotificationsEnabledUseCase(repository)
    private val permissionShown = GetIsNotificationPermissionShownForFirstTimeUseCase(settings)
    private val setPermissionShown = SetIsNotificationPermissionShownForFirstTimeUseCase(settings)
    private val cataloguesEnabled = GetIsCatalogueAndArticleNotificationsEnabledUseCase(settings)
    private val recommendedEnabled = GetIsRecommendedNotificationsEnabledUseCase(settings)
    private val setCataloguesEnabled = SetIsCatalogueAndArticleNotificationsEnabledUseCase(settings)
    private val setRecommendedEnabled = SetIsRecommendedNotificationsEnabledUseCase(settings)

    /** Waits until every coroutine that the ViewModels started has finished. */
    private fun settle() = runBlocking {
        // Joining can let new children start, for example a coroutine that launches another. The
        // loop re-reads the children after each joinAll and stops only when none are left.
        while (scope.coroutineContext.job.children.any()) scope.coroutineContext.job.children.toList().joinAll()
    }

    /**
     * Flips the enabled flag on Robolectric's shadow of the system NotificationManager; the
     * permission test turns it off to take the prompt path.
     */
    private fun systemNotifications(enabled: Boolean) =
        shadowOf(application.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(enabled)

    /**
     * Fetches the device's subscriptions from the stub server and maps them; a Failure makes the
     * cast throw instead of quietly yielding an empty list.
     */
    private fun subscriptionsOnServer() = runBlocking { mapper.map((repository.getDeviceSubscription() as ApiResult.Success).success) }

    /**
     * The permission status use case combines whether app notifications are enabled with whether
     * the permission prompt has already been shown.
     */
    private fun settingsViewModel() = NotificationSettingsViewModel(
        scope, appNotificationsEnabled, setCataloguesEnabled, setRecommendedEnabled, cataloguesEnabled, recommendedEnabled,
        UpdateDeviceSettingsUseCase(repository), setPermissionShown, GetNotificationPermissionsStatusUseCase(appNotificationsEnabled, permissionShown)
    )

    @Test
    fun subscribingAndUnsubscribingChangeWhatTheServerAndTheCacheHold() {
        val viewModel = NotificationBottomSheetViewModel(
            scope, GetAreNotificationsEnabledUseCase(appNotificationsEnabled, cataloguesEnabled), permissionShown, setPermissionShown,
            UpdateDeviceSettingsUseCase(repository), setCataloguesEnabled, setRecommendedEnabled,
            PutDeviceSubscriptionUseCase(repository, settings), PostDeviceSubscriptionUseCase(repository, settings),
            GetDeviceSubscriptionUseCase(repository, settings, mapper), GetDeviceSubscriptionsFromCacheUseCase(settings)
        )
        // Lets any work the ViewModel starts on creation finish before the first click, so it
        // can't interleave with the switch handling.
        settle()
        // Company "3" with the catalogue subscription type. The later check on
        // SUBSCRIPTIONS_COMPANIES shows that the switch doesn't add the plain company type for the
        // same id as well.
        val subscription = DeviceSubscription("3", SubscriptionType.SUBSCRIPTIONS_COMPANIES_CATALOGUES)

        viewModel.onCatalogueSwitchClick(true, "3")
        settle()
        assertTrue(viewModel.isCatalogueNotificationsEnabled.value)
        // The subscription must reach both the server and the cached list, which is read through a
        // fresh settings repository.
        assertTrue(subscription in subscriptionsOnServer())
        assertTrue(subscription in newSettings().getDeviceSubscription())
        assertFalse(DeviceSubscription("3", SubscriptionType.SUBSCRIPTIONS_COMPANIES) in subscriptionsOnServer())

        // Switching off removes the same pair from the ViewModel state, the server and the cache.
        viewModel.onCatalogueSwitchClick(false, "3")
        settle()
        assertFalse(viewModel.isCatalogueNotificationsEnabled.value)
        assertFalse(subscription in subscriptionsOnServer())
        assertFalse(subscription in newSettings().getDeviceSubscription())
    }

    @Test
    fun theSettingsSwitchesSendTheFlagsAndKeepThem() {
        val viewModel = settingsViewModel()

        // Each switch writes only its own flag. The other flag keeps its previous value, which is
        // checked after every click.
        viewModel.onArticleAndCataloguesSwitchClick(true)
        settle()
        assertTrue(newSettings().getIsCatalogueAndArticleNotificationEnabled())
        assertFalse(newSettings().getIsRecommendedNotificationsEnabled())

        viewModel.onRecommendationSwitchClick(true)
        settle()
        assertTrue(newSettings().getIsCatalogueAndArticleNotificationEnabled())
        assertTrue(newSettings().getIsRecommendedNotificationsEnabled())

        // Turning the catalogue flag off leaves the recommended flag on, both in the ViewModel
        // state and in stored settings.
        viewModel.onArticleAndCataloguesSwitchClick(false)
        settle()
        assertFalse(viewModel.isCatalogueAndArticleNotificationsEnabled.value)
        assertFalse(newSettings().getIsCatalogueAndArticleNotificationEnabled())
        assertTrue(newSettings().getIsRecommendedNotificationsEnabled())
    }

    @Test
    fun withSystemNotificationsOffTheSwitchesPromptAndAreCleared() {
        // Recommended starts stored as on, so the end of the test can show onResume clearing it
        // while system notifications are off.
        settings.setIsRecommendedNotificationsEnabled(true)
        systemNotifications(false)
        val viewModel = settingsViewModel()
        val events = mutableListOf<NotificationSettingsEvent>()
        // Unconfined dispatch with an UNDISPATCHED start subscribes before the click below, so an
        // event emitted straight away isn't missed. The collector is cancelled once the work has
        // settled.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch(start = CoroutineStart.UNDISPATCHED) { viewModel.events.collect { events += it } }

        // With system notifications off and the prompt not yet marked as shown, the click emits
        // only the permission event. It neither stores the flag nor opens the settings dialog.
        viewModel.onArticleAndCataloguesSwitchClick(true)
        settle()
        collector.cancel()
        assertEquals(listOf(NotificationSettingsEvent.ShowNotificationPermission), events)
        assertFalse(viewModel.shouldShowNotificationSettingsDialog.value)
        assertFalse(newSettings().getIsCatalogueAndArticleNotificationEnabled())

        // Once the prompt is marked as shown, the same click opens the settings dialog instead,
        // and the flag is still not stored.
        setPermissionShown.execute(true)
        viewModel.onArticleAndCataloguesSwitchClick(true)
        settle()
        assertTrue(viewModel.shouldShowNotificationSettingsDialog.value)
        assertFalse(newSettings().getIsCatalogueAndArticleNotificationEnabled())

        // With system notifications still off, resuming clears the recommended flag in the state
        // and in storage.
        viewModel.onResume()
        settle()
        assertFalse(viewModel.isRecommendedNotificationsEnabled.value)
        assertFalse(newSettings().getIsRecommendedNotificationsEnabled())
    }

    @Test
    fun openedNotificationsStayOpenedAfterARefetch() {
        // Supplies the last location that GetNotificationsUseCase reads through
        // GetLocationCoordinateUseCase when it fetches the list.
        settings.setLastLocation(Coordinate(longitude = 15.9819, latitude = 45.8150, address = "Zagreb"))
        val viewModel = NotificationViewModel(
            scope, appNotificationsEnabled, GetNotificationsUseCase(repository, GetLocationCoordinateUseCase(settings), mapper),
            GetCachedNotificationUseCase(settings), SetCachedNotificationUseCase(settings), GetNextNotificationPageUseCase(repository),
            SaveNotificationOpenedUseCase(settings, mapper), PushNotificationHandlerImpl()
        )
        // The first load brings the list from the server, and its first item starts out unopened.
        viewModel.onResume()
        settle()
        val first = viewModel.notificationsList.value.first()
        assertFalse(first.isOpened)

        // The click marks the item opened through SaveNotificationOpenedUseCase. The second
        // onResume then refetches the list, so the mark has to survive the new data.
        viewModel.onNotificationClick(first)
        settle()
        viewModel.onResume()
        settle()
        val opened = viewModel.notificationsList.value.filter { it.isOpened }
        // Items are matched by title and creation time, and exactly one, the clicked one, must be
        // opened.
        assertEquals(listOf(first.title to first.created), opened.map { it.title to it.created })
    }
}
