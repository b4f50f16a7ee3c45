/*
 * Covers home, a catalogue's pages and a topic, each reached by launching the app, choosing a
 * location and clicking labels the screens expose. Home first shows the recommended content; the
 * "Svi katalozi" chip swaps it for all catalogues. A marker on a catalogue page sends an
 * ACTION_VIEW intent, which the test reads from the activity's shadow.
 */
package com.fenroren.android.njupop.android.catalogues

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.fenroren.android.njupop.Screen
import com.fenroren.android.njupop.android.scrollDown
import com.fenroren.android.njupop.chooseLocation
import com.fenroren.android.njupop.eventually
import com.fenroren.android.njupop.launchApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CataloguesScreensTest {
    @Test
    fun homeShowsTheRecommendedContentAndTheOtherChipSwitchesToAllCatalogues() {
        launchApp()
        chooseLocation()
        eventually { Screen.shows("Proljetno čišćenje") && Screen.shows("Tjedna ponuda") }
        Screen.click("Svi katalozi")
        eventually { Screen.shows("Svježe s tržnice") && !Screen.shows("Proljetno čišćenje") }
    }

    @Test
    fun aCatalogueOpensWithItsPagesAndAMarkerOpensItsLinkInTheBrowser() {
        val activity = launchApp()
        chooseLocation()
        eventually { Screen.shows("Tjedna ponuda") }
        // The card is clicked by its accessibility label, which prefixes the title with "Naslov
        // kataloga: ".
        Screen.click("Naslov kataloga: Tjedna ponuda")
        eventually { Screen.shows("1 / 3") && Screen.shows("02.06.2025. - 30.06.2030.") }
        // A marker is the one clickable element of the page that is no button.
        fun marker() = Screen.nodes().firstOrNull { SemanticsActions.OnClick in it.config && SemanticsProperties.Role !in it.config }
        // The marker appears only once the page has drawn, so the test waits for it before
        // clicking.
        eventually { marker() != null }
        marker()!!.config[SemanticsActions.OnClick].action!!.invoke()
        var started: Intent? = null
        // nextStartedActivity takes the intent off Robolectric's queue, so it is kept in started
        // on the one poll that returns it; a second call would give null.
        eventually { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        // Only the path is compared, so the test does not depend on the link's host.
        assertEquals("/akcija/jabuke-idared-1-kg-1", started!!.data!!.path)
    }

    @Test
    fun aTopicShowsItsHeadlineAndContent() {
        launchApp()
        chooseLocation()
        eventually { Screen.shows("Proljetno čišćenje") }
        Screen.click("Naslov kataloga: Proljetno čišćenje")
        eventually { Screen.shows("Sve za blistav dom") }
        scrollDown()
        eventually { Screen.shows("Ljepota i njega") && Screen.shows("Šampon Bistra 400 ml") }
    }
}
