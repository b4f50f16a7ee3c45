/*
 * Finds an article through search and opens its details, which show its prices and discount and,
 * further down, related offers.
 */
package com.fenroren.android.njupop.android.article

import com.fenroren.android.njupop.Screen
import com.fenroren.android.njupop.android.clickClickable
import com.fenroren.android.njupop.android.scrollDown
import com.fenroren.android.njupop.android.submitSearch
import com.fenroren.android.njupop.android.typeSearch
import com.fenroren.android.njupop.chooseLocation
import com.fenroren.android.njupop.eventually
import com.fenroren.android.njupop.launchApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArticleDetailsScreenTest {
    @Test
    fun anArticleShowsItsPricesAndRelatedOffers() {
        launchApp()
        chooseLocation()
        typeSearch("Jabuke")
        eventually { Screen.shows("Jabuke Idared 1 kg") }
        submitSearch()
        eventually { Screen.shows("Artikl: Jabuke Idared 1 kg") }
        // clickClickable is used because the result card and its title carry the same label.
        clickClickable("Artikl: Jabuke Idared 1 kg")
        eventually { Screen.shows("Domaće jabuke iz Slavonije.") && Screen.shows("0,99 €") && Screen.shows("1,49 €") && Screen.shows("Popust od 34") }
        // The related offers lie below the first screen, so the list must be scrolled before they
        // can show.
        scrollDown()
        eventually { Screen.shows("Mlijeko 2,8 % 1 l") && Screen.shows("0,89 €") }
    }
}
