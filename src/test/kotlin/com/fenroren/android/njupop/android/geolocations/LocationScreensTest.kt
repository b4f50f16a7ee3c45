/*
 * Covers how the app gets and changes its location: allowing device location, picking a default
 * city by hand, searching a place from settings, and asking again after access was denied. Results
 * are checked on screen and in the stored LAST_LOCATION preference. Permissions and a location fix
 * are set on Robolectric shadows before launchApp, so the app finds them when it asks. The helpers
 * find nodes by semantics: tabs by Role.Tab, and the current address by a node whose labels hold
 * both "Moja lokacija" and the city.
 */
package com.fenroren.android.njupop.android.geolocations

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fenroren.android.njupop.Screen
import com.fenroren.android.njupop.chooseLocation
import com.fenroren.android.njupop.eventually
import com.fenroren.android.njupop.launchApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationScreensTest {
    /**
     * orEmpty turns a missing preference into "", so a contains check fails an assertion rather
     * than throwing.
     */
    private fun storedLocation() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("njuskalo_app_prefs", Context.MODE_PRIVATE).getString("LAST_LOCATION", null).orEmpty()

    /**
     * Only nodes with Role.Tab match, and the label must equal one of the node's labels exactly,
     * so other text with the same words cannot be clicked instead.
     */
    private fun clickTab(label: String) = Screen.nodes()
        .first { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && label in Screen.labels(it) }
        .config[SemanticsActions.OnClick].action!!.invoke()

    // The address stands under "Moja lokacija"; the default cities below it list the same names.
    private fun myLocationShows(city: String) =
        Screen.nodes().map(Screen::labels).any { "Moja lokacija" in it && it.any { label -> city in label } }

    @Test
    fun allowingTheLocationStoresWhereTheDeviceIsAndOpensHome() {
        val app = RuntimeEnvironment.getApplication()
        // Both permissions and a recent GPS fix are set before launch, so the consent click reads
        // a location without a system prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.3323; longitude = 14.4585; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        launchApp()
        eventually { Screen.shows("Dopusti pristup lokaciji") }
        Screen.click("Dopusti pristup lokaciji")
        eventually { Screen.shows("Donja navigacijska traka") }
        // The test expects this fix to resolve to an address that contains "Trsat, Rijeka".
        assertTrue(storedLocation().contains("Trsat, Rijeka"))
    }

    @Test
    fun aDefaultCityEnteredByHandIsStoredAndOpensHomeWhoseBottomBarSwitchesTabs() {
        val activity = launchApp()
        // With no stored location the consent screen offers manual entry.
        eventually { Screen.shows("Unesi podatke ručno") }
        Screen.click("Unesi podatke ručno")
        eventually { Screen.shows("Izdvojene lokacije") && Screen.shows("Dohvati moju lokaciju") }
        Screen.click("Zagreb")
        eventually { Screen.shows("Tjedna ponuda") && Screen.shows("Donja navigacijska traka") }
        assertTrue(storedLocation().contains("Zagreb"))
        // Each tab switch is checked by the previous tab's text disappearing, so a tab that failed
        // to switch cannot pass on leftover content.
        clickTab("Trgovine")
        eventually { Screen.shows("Tržnica Plus Centar") && !Screen.shows("Tjedna ponuda") }
        clickTab("Obavijesti")
        eventually { Screen.shows("Nova trgovina") && !Screen.shows("Tržnica Plus Centar") }
        clickTab("Postavke")
        eventually { Screen.shows("Tema aplikacije") && !Screen.shows("Nova trgovina") }
        clickTab("Katalozi")
        eventually { Screen.shows("Tjedna ponuda") && !Screen.shows("Tema aplikacije") }
        // The tabs did not pile up: back from home leaves the app.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * The no-argument chooseLocation must leave "Zagreb" as the address, which the last wait
     * relies on; the launched activity is returned for the tests that need it.
     */
    private fun openLocationEntryFromSettings() = launchApp().also {
        chooseLocation()
        eventually { Screen.shows("Postavke") }
        clickTab("Postavke")
        eventually { Screen.shows("Lokacija") }
        Screen.click("Lokacija")
        eventually { myLocationShows("Zagreb") }
    }

    @Test
    fun searchingALocationShowsResultsAndPickingOneStoresItsAddress() {
        openLocationEntryFromSettings()
        Screen.click("Otvori tražilicu")
        // The featured list leaves once the search field opens, so typing starts only after that.
        eventually { !Screen.shows("Izdvojene lokacije") }
        // A partial name is enough for the search to return the matching place.
        Screen.type("Rij")
        eventually { Screen.shows("Odaberi lokaciju") && Screen.shows("Rijeka") }
        Screen.click("Rijeka")
        eventually { myLocationShows("Rijeka") }
        assertTrue(storedLocation().contains("Rijeka"))
        Screen.click("Natrag")
        eventually { Screen.shows("Tema aplikacije") && Screen.shows("Rijeka") }
    }

    @Test
    fun fetchingMyLocationAfterAccessWasDeniedOffersTheAppSettings() {
        // No permission is granted in this test, so fetching the location makes the app request
        // it.
        val activity = openLocationEntryFromSettings()
        Screen.click("Ponovno dohvati moju lokaciju")
        eventually { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        // Android 12 and later ignore a request for fine location without coarse location.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        // The result carries one denial per requested permission, matching the two entries above.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        // After a denial the second fetch offers the app settings instead of requesting again.
        Screen.click("Ponovno dohvati moju lokaciju")
        eventually { Screen.shows("Otvori postavke") }
        Screen.click("Otvori postavke")
        eventually { shadowOf(activity).nextStartedActivity?.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
    }
}
