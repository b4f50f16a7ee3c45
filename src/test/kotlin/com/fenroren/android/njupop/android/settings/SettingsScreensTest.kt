/*
 * Covers the settings screen: the theme sheet, whose choice is stored and applied again at the
 * next start, and the about screen, which opens terms, privacy and the cookie consent preferences.
 * Each test opens settings through launchApp, a chosen location and the settings tab. Because the
 * night mode set through AppCompatDelegate outlives a test, an @After step puts it back to
 * following the system.
 */
package com.fenroren.android.njupop.android.settings

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import com.fenroren.android.njupop.Screen
import com.fenroren.android.njupop.chooseLocation
import com.fenroren.android.njupop.eventually
import com.fenroren.android.njupop.launchApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    // The night mode is process-wide: later tests start from the system's.
    @After
    fun resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Idling the main looper applies the mode change before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openSettings() {
        launchApp()
        chooseLocation()
        eventually { Screen.shows("Postavke") }
        Screen.click("Postavke")
        eventually { Screen.shows("Tema aplikacije") && Screen.shows("O aplikaciji") }
    }

    @Test
    fun darkChosenInTheThemeSheetIsStoredAndAppliedAgainAtTheNextStart() {
        openSettings()
        Screen.click("Tema aplikacije")
        eventually { Screen.shows("Odaberi način prikaza aplikacije") }
        Screen.click("Tamna tema")
        // Polled because the sheet's choice reaches AppCompatDelegate through the looper.
        eventually { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("njuskalo_app_prefs", Context.MODE_PRIVATE)
        assertEquals("DARK", preferences.getString("dark_mode_type", null))
        // A new process starts in the system's mode, and the app's start applies the stored theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // onCreate is called again on the same application, which is how the test reaches the
        // app's start code without a new process.
        RuntimeEnvironment.getApplication().onCreate()
        // Checked without waiting, so the stored theme must be applied synchronously inside
        // onCreate.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun aboutOpensTermsAndPrivacyInTheWebViewAndCookiesInTheConsentPreferences() {
        openSettings()
        Screen.click("O aplikaciji")
        eventually { Screen.shows("Verzija aplikacije: 1.0 (1)") }
        Screen.click("Uvjeti i pravila korištenja")
        // The about screen's version text vanishing shows that the terms screen has replaced it.
        eventually { Screen.shows("Uvjeti i pravila korištenja") && !Screen.shows("Verzija aplikacije:") }
        Screen.click("Natrag")
        eventually { Screen.shows("Verzija aplikacije:") }
        Screen.click("Politika privatnosti")
        eventually { Screen.shows("Politika privatnosti") && !Screen.shows("Verzija aplikacije:") }
        Screen.click("Natrag")
        // Back returns to the about screen, where the cookie settings row is.
        eventually { Screen.shows("Postavke kolačića") }
        Screen.click("Postavke kolačića")
        // The consent preferences appear as an AlertDialog, found through Robolectric's record of
        // the latest dialog.
        eventually { shadowOf(ShadowAlertDialog.getLatestAlertDialog())?.title == "Privacy preferences" }
    }
}
