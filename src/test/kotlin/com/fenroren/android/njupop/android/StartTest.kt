/*
 * Checks where the app starts: the location consent screen on a fresh install, and home with the
 * server's catalogues once a location is chosen.
 */
package com.fenroren.android.njupop.android

import com.fenroren.android.njupop.Screen
import com.fenroren.android.njupop.chooseLocation
import com.fenroren.android.njupop.eventually
import com.fenroren.android.njupop.launchApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun aFreshInstallStartsOnTheLocationConsentScreen() {
        launchApp()
        // No location is stored yet, so the consent screen is what shows first.
        eventually { Screen.shows("Dopusti pristup lokaciji") }
    }

    @Test
    fun withAChosenLocationHomeShowsTheServersCatalogues() {
        launchApp()
        chooseLocation()
        eventually { Screen.shows("Tjedna ponuda") }
    }
}
