package com.fenroren.android.njupop.android.stores

import com.fenroren.android.njupop.Screen
import com.fenroren.android.njupop.android.scrollDown
import com.fenroren.android.njupop.chooseLocation
import com.fenroren.android.njupop.eventually
import com.fenroren.android.njupop.launchApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The stores tab, a store's details and a company's stores, against the stand-in server, on a phone-sized screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StoreScreensTest {
    /** Opens the stores tab in [city], whose nearest store is [store], and that store's details. */
    private fun openStoreDetails(city: String, store: String) {
        openStores(city, store)
        Screen.click(store)
        eventually { Screen.shows("Katalozi (1)") }
    }

    private fun openStores(city: String, store: String) {
        launchApp()
        chooseLocation(city)
        eventually { Screen.shows("Tjedna ponuda") }
        Screen.click("Trgovine")
        eventually { Screen.shows(store) }
    }

    @Test
    fun storesListsTheServersStoresAndAnIndustryChipFiltersThem() {
        openStores("Zagreb", "Tržnica Plus Centar")
        // Scrolling to the end of the list loads the next pages, up to the farthest store.
        eventually { scrollDown(); Screen.shows("Tržnica Plus Firule") }
        Screen.click("Drogerije")
        eventually { Screen.shows("Mirisna Kuća Novi Zagreb") && !Screen.shows("Tržnica Plus Centar") }
    }

    @Test
    fun storeDetailsShowsItsTabsWithCountsAndSwitchesBetweenThem() {
        openStoreDetails("Zagreb", "Tržnica Plus Centar")
        eventually { Screen.shows("Artikli (2)") && Screen.shows("Svježe s tržnice") }
        Screen.click("Artikli (2)")
        eventually { Screen.shows("Rajčica 1 kg") && !Screen.shows("Svježe s tržnice") }
    }

    @Test
    fun companyStoresFiltersByOpenNow() {
        openStoreDetails("Osijek", "Mirisna Kuća Osijek")
        Screen.click("Sve poslovnice")
        eventually { Screen.shows("Mirisna Kuća Osijek") && Screen.shows("Trenutno otvoreno") }
        Screen.click("Trenutno otvoreno")
        eventually { Screen.shows("Mirisna Kuća Novi Zagreb") && !Screen.shows("Mirisna Kuća Osijek") }
    }
}
