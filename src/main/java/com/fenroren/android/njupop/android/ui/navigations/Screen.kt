/*
 * Each navigation destination is a route string, and parameterized routes hold {name} placeholders
 * built from the ARG_ constants. The route field is the pattern a destination registers under, and
 * each createRoute fills those placeholders with concrete values for navigating. Routes without
 * placeholders are navigated to through route directly. Every value passes through Uri.encode, so
 * a slash or space inside it stays within one path segment.
 */
package com.fenroren.android.njupop.android.ui.navigations

import android.net.Uri

sealed class Screen(val route: String) {
    data object Root : Screen("root")

    data object SearchSheet : Screen("searchSheet/{$ARG_INITIAL_SEARCH_TERM}") {
        fun createRoute(initialSearchTerm: String) = "searchSheet/${Uri.encode(initialSearchTerm)}"
    }

    data object SearchResult : Screen("searchResult/{$ARG_SEARCH_TERM}") {
        fun createRoute(searchTerm: String) = "searchResult/${Uri.encode(searchTerm)}"
    }

    data object Notifications : Screen("notifications")

    data object NotificationsSettings : Screen("notificationsSettings")

    data object LocationSearchSheet : Screen("locationSearch")

    /**
     * The Boolean becomes "true" or "false", which Uri.encode leaves unchanged, so createRoute()
     * with the default yields "locationEntry/false".
     */
    data object LocationEntry : Screen("locationEntry/{$ARG_SHOULD_LOCATION_ENTRY_HAVE_BACK_BTN}") {
        fun createRoute(shouldShowBackBtn: Boolean = false) = "locationEntry/${
            Uri.encode(
                shouldShowBackBtn.toString()
            )
        }"
    }

    data object LocationConsent : Screen("locationConsent")

    data object Settings : Screen("settings")

    //settingsGraph
    data object AboutApplication : Screen("aboutApplication")

    data object WebView : Screen("webView/{$ARG_WEB_VIEW_TITLE}/{$ARG_WEB_VIEW_URL}") {
        /**
         * Title and url are encoded separately, so a url such as "a/b?c" becomes "a%2Fb%3Fc" and
         * the route keeps exactly two segments after webView.
         */
        fun createRoute(title: String, url: String) = "webView/${Uri.encode(title)}/${Uri.encode(url)}"
    }

    data object Stores : Screen("stores")

    data object CompanyStores : Screen("companyStores/{$ARG_COMPANY_ID}/{$ARG_COMPANY_IMAGE_URL}/{$ARG_COMPANY_NAME}") {
        /**
         * Arguments are encoded in the same order as the placeholders in the pattern. Swapping two
         * of them would still match the route but deliver the wrong values.
         */
        fun createRoute(companyId: String, imageUrl: String, name: String): String {
            val encodedCompanyId = Uri.encode(companyId)
            val encodedImageUrl = Uri.encode(imageUrl)
            val encodedName = Uri.encode(name)
            return "companyStores/${encodedCompanyId}/${encodedImageUrl}/${encodedName}"
        }
    }

    data object StoreDetails : Screen("storeDetails/{$ARG_STORE_ID}") {
        fun createRoute(storeId: String) = "storeDetails/${Uri.encode(storeId)}"
    }

    data object Catalogues : Screen("catalogues")

    data object CataloguesDetails : Screen("cataloguesDetails/{$ARG_CATALOGUES_DETAILS_CATALOGUE_ID}") {
        fun createRoute(catalogueId: String) = "cataloguesDetails/${Uri.encode(catalogueId)}"
    }

    data object TopicDetails : Screen("topicDetails/{$ARG_TOPIC_DETAILS_TOPIC_ID}") {
        fun createRoute(topicId: String) = "topicDetails/${Uri.encode(topicId)}"
    }

    data object ArticleDetails : Screen("article/{$ARG_ARTICLE_SCREEN_ID}") {
        fun createRoute(id: String) = "article/${Uri.encode(id)}"
    }
}
