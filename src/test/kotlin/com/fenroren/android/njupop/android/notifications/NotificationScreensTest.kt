/*
 * Checks the store notification sheet, the notification centre and the notification settings
 * against the server, on a phone-sized screen. Each test grants POST_NOTIFICATIONS, launches,
 * chooses a location and clicks a tab by its text. Switches are flipped by their order among the
 * toggleable nodes on screen, and results are read back from the server's subscriptions or from
 * the stored preferences.
 */
package com.fenroren.android.njupop.android.notifications

import android.Manifest
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fenroren.android.njupop.Screen
import com.fenroren.android.njupop.chooseLocation
import com.fenroren.android.njupop.eventually
import com.fenroren.android.njupop.launchApp
import com.fenroren.android.njupop.network.data.provider.RemoteDataSourceProvider
import com.fenroren.android.njupop.network.utils.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The store notification sheet, the notification centre and its settings, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NotificationScreensTest {
    private fun openTab(tab: String) {
        // The grant comes before launch, so no permission prompt covers the screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        launchApp()
        chooseLocation()
        eventually { Screen.shows("Tjedna ponuda") }
        Screen.click(tab)
    }

    /** Flips the [index]th switch on the screen. */
    private fun toggle(index: Int) {
        // Switches are counted in the order the semantics tree lists them; an index past the last
        // switch throws.
        val switch = Screen.nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }[index]
        switch.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun switchingOnNewCataloguesInTheSheetSubscribesOnTheServerAndLightsTheBell() {
        openTab("Trgovine")
        eventually { Screen.shows("Tržnica Plus Centar") }
        // The bell's label joins its name and its current state, so this matches only while it is
        // off.
        Screen.click("Obavijesti, Isključeno")
        eventually { Screen.shows("Novi katalozi") }
        toggle(0)
        // Compares the ToggleableState enum by name, so any switch turned on satisfies the wait.
        eventually { Screen.nodes().any { it.config.getOrNull(SemanticsProperties.ToggleableState)?.name == "On" } }
        Screen.click("Close sheet")
        eventually { Screen.shows("Obavijesti, Uključeno") }
        // Asks the server directly for this device's subscriptions; the cast throws if the call
        // did not succeed.
        val subscriptions = runBlocking { RemoteDataSourceProvider.getApiService().getDeviceSubscription() as ApiResult.Success }
        // Each !! throws if a level of the response is missing, failing the test as surely as a
        // missing id.
        assertTrue(subscriptions.success.data!!.relationships!!.deviceCatalogues!!.data!!.any { it.id == "2" })
    }

    @Test
    fun theNotificationCentreListsTheDevicesNotificationsAndATapOpensItsScreen() {
        openTab("Obavijesti")
        eventually { Screen.shows("Mirisna Kuća") && Screen.shows("Tržnica Plus otvara u Ilici.") }
        Screen.click("Nova trgovina")
        // The tap opens the store details, recognised by the store name and its one catalogue.
        eventually { Screen.shows("Tržnica Plus Centar") && Screen.shows("Katalozi (1)") }
    }

    @Test
    fun aSettingsSwitchSendsItsFlag() {
        openTab("Postavke")
        eventually { Screen.shows("Isključeno") }
        Screen.click("Obavijesti")
        eventually { Screen.shows("Postavke obavijesti") }
        toggle(0)
        // The app keeps the flag that the server answers.
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("njuskalo_app_prefs", Context.MODE_PRIVATE)
        // The flag is read from the same preferences file the app uses, and polled because it is
        // written only after the server answers.
        eventually { preferences.getBoolean("KEY_IS_CATALOGUE_AND_ARTICLE_NOTIFICATIONS_ENABLED", false) }
    }
}
