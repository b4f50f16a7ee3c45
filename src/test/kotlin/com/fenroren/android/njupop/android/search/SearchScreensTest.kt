/*
 * Types into home's search, checks the suggestions, submits, and narrows the results with a filter
 * chip.
 */
package com.fenroren.android.njupop.android.search

import com.fenroren.android.njupop.Screen
import com.fenroren.android.njupop.android.submitSearch
import com.fenroren.android.njupop.android.typeSearch
import com.fenroren.android.njupop.chooseLocation
import com.fenroren.android.njupop.eventually
import com.fenroren.android.njupop.launchApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchScreensTest {
    @Test
    fun typingShowsSuggestionsAndSubmittingShowsResultsThatAChipFilters() {
        launchApp()
        chooseLocation()
        typeSearch("Mali")
        // The company's suggestion stands under the stores' header.
        eventually { Screen.shows("Trgovine") && Screen.shows("Mali Dućan") }
        submitSearch()
        eventually { Screen.shows("Mali Dućan Trešnjevka") }
        // The catalogues chip narrows the results to catalogues, so the store result must go.
        Screen.click("Filter:  Katalozi")
        eventually { Screen.shows("Tjedna ponuda") && !Screen.shows("Mali Dućan Trešnjevka") }
    }
}
