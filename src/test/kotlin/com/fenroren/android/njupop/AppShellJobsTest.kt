/*
 * Tests MainViewModel's routing of deep links and push taps on Robolectric. The view model is
 * wired with real repositories and use cases over the API from stubApi, consent and analytics
 * objects that do nothing, and a push service with no token. A collector, started before any test
 * acts, records every MainEvent in a list. Because the view model's work runs on
 * Dispatchers.Default, settle joins the scope's children before each assertion, and the tests then
 * check which events appear and how many.
 */
package com.fenroren.android.njupop

import android.content.Context
import android.provider.Settings
import com.fenroren.android.njupop.android.push.NotificationManagerImpl
import com.fenroren.android.njupop.data.ApplicationSettingsDataSourceImpl
import com.fenroren.android.njupop.data.ApplicationSettingsRepositoryImpl
import com.fenroren.android.njupop.deeplink.DeeplinkHandlerImpl
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.data.provider.RemoteDataSourceProvider
import com.fenroren.android.njupop.notification.NotificationMapperImpl
import com.fenroren.android.njupop.notification.PushNotificationHandlerImpl
import com.fenroren.android.njupop.notification.data.NotificationRepositoryImpl
import com.fenroren.android.njupop.notification.domain.usecase.PostDeviceUseCase
import com.fenroren.android.njupop.push.PushService
import com.fenroren.android.njupop.push.domain.PushNotificationPayload
import com.fenroren.android.njupop.push.usecase.RegisterDeviceUseCase
import com.fenroren.android.njupop.stores.data.StoresRepositoryImpl
import com.fenroren.android.njupop.stores.domain.usecase.GetCompanyStoresUseCase
import com.fenroren.android.njupop.utils.AppContext
import com.fenroren.android.njupop.utils.tracking.didomi.ConsentManager
import com.fenroren.android.njupop.utils.tracking.didomi.DidomiVendor
import com.fenroren.android.njupop.utils.tracking.piano.PianoEvent
import com.fenroren.android.njupop.utils.tracking.piano.PianoManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app shell's routing of deep links and push taps, joined as the app's module joins it. */
@RunWith(RobolectricTestRunner::class)
class AppShellJobsTest {
    private val application = RuntimeEnvironment.getApplication()
    /**
     * A SupervisorJob keeps one failing child from cancelling the rest, and the Default threads
     * are why events are appended under a lock and why settle must wait.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Registers the device id with Android settings and the remote data source before the
     * repositories below are built on this API.
     */
    private val api = stubApi("app-shell-device")
    private val settings = ApplicationSettingsRepositoryImpl(
        ApplicationSettingsDataSourceImpl(application.getSharedPreferences("app-shell", Context.MODE_PRIVATE))
    )
    /**
     * Shares the settings instance that storeLocation writes to, so a stored location is visible
     * to the use cases and the view model alike.
     */
    private val getLocation = GetLocationCoordinateUseCase(settings)

    /** The consent and analytics SDKs are not what these jobs are about: they stay quiet. */
    private val consentManager = object : ConsentManager {
        override fun isConsentGiven() = true
        override fun getVendorConsentStatus(vendor: DidomiVendor) = DidomiVendor.ConsentStatus.UNKNOWN
        override fun initialize(onReady: () -> Unit, onConsentChanged: () -> Unit) {}
    }
    private val pianoManager = object : PianoManager {
        override fun configurePiano() {}
        override fun setUser(id: String) {}
        override fun deleteUser() {}
        override fun sendEvent(event: PianoEvent) {}
        override fun sendEvents(events: List<PianoEvent>) {}
    }
    private val noPushToken = object : PushService {
        override suspend fun getPushToken(): String? = null
    }

    private val viewModel = MainViewModel(
        scope, DeeplinkHandlerImpl(), PushNotificationHandlerImpl(), GetCompanyStoresUseCase(StoresRepositoryImpl(api), getLocation),
        pianoManager, getLocation, consentManager,
        RegisterDeviceUseCase(noPushToken, PostDeviceUseCase(NotificationRepositoryImpl(NotificationManagerImpl(application), api, NotificationMapperImpl(settings))))
    )
    private val events = mutableListOf<MainEvent>()
    /**
     * UNDISPATCHED runs up to the first suspension inside collect before launch returns, so the
     * subscription exists before any test acts; Unconfined resumes on the emitting thread, hence
     * the lock.
     */
    private val collector = CoroutineScope(Dispatchers.Unconfined).launch(start = CoroutineStart.UNDISPATCHED) {
        viewModel.events.collect { synchronized(events) { events += it } }
    }

    /**
     * The collector's scope is not tied to the test, so it is cancelled after each one.
     */
    @After
    fun stopCollecting() = collector.cancel()

    /** Waits until every coroutine that the ViewModel started has finished. */
    private fun settle() = runBlocking {
        // Each pass joins a snapshot of the current children; children started while joining are
        // caught by the next pass, and the loop ends once none remain.
        while (scope.coroutineContext.job.children.any()) scope.coroutineContext.job.children.toList().joinAll()
    }

    private fun storeLocation() = settings.setLastLocation(Coordinate(longitude = 15.9819, latitude = 45.8150, address = "Zagreb"))

    @Test
    fun aDeepLinkWaitsUntilALocationIsKnown() {
        viewModel.handleDeeplink(DeeplinkHandlerImpl.Params("njupop.hr", "/katalog/tjedna-ponuda-1"))
        settle()
        // With no stored location the deep link emits nothing yet.
        assertEquals(emptyList<MainEvent>(), events)

        storeLocation()
        viewModel.onScreenResumed()
        settle()
        // Compared as a set because the order of the two events is not fixed.
        assertEquals(setOf(MainEvent.OpenCatalogue("1"), MainEvent.Default), events.toSet())

        viewModel.onScreenResumed()
        settle()
        // A second resume adds nothing, so the pending link is delivered only once.
        assertEquals(2, events.size)
    }

    @Test
    fun aCompanyPushOpensTheCompanysFirstStoreAndAnUnknownCompanyGoesHome() {
        storeLocation()
        viewModel.handlePushNotification(PushNotificationPayload(openAction = "company", openActionId = "2"))
        settle()
        // Company 2 is expected to open store 4 and emit nothing else.
        assertEquals(listOf<MainEvent>(MainEvent.OpenStoreDetails("4")), events)

        viewModel.handlePushNotification(PushNotificationPayload(openAction = "company", openActionId = "404"))
        settle()
        // Only the last event is checked, since the list still holds the earlier OpenStoreDetails.
        assertEquals(MainEvent.OpenHome, events.last())
    }
}
