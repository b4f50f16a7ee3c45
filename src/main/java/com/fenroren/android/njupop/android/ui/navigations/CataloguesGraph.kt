/*
 * Builds a nested navigation graph, routed as "catalogues_graph", that connects the catalogue
 * list, catalogue details, topic details and search screens to one NavHostController. Each screen
 * gets callbacks that turn its clicks into navigate or popBackStack calls, so the screens never
 * hold the controller themselves. Each destination reads its single string argument from its back
 * stack entry and falls back to an empty string. The search sheet and the result page replace each
 * other on the back stack instead of piling up.
 */
package com.fenroren.android.njupop.android.ui.navigations

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.fenroren.android.njupop.android.ui.screens.cataloguedetails.CataloguesDetailsScreen
import com.fenroren.android.njupop.android.ui.screens.catalogues.CataloguesScreen
import com.fenroren.android.njupop.android.ui.screens.search.SearchResultScreen
import com.fenroren.android.njupop.android.ui.screens.search.SearchSheetScreen
import com.fenroren.android.njupop.android.ui.screens.topicdetails.TopicDetailsScreen

/**
 * starDestination lets a caller open the graph somewhere other than the catalogue list. It must be
 * one of the routes registered inside this block.
 */
fun NavGraphBuilder.cataloguesGraph(
    navController: NavHostController,
    starDestination: String = Screen.Catalogues.route,
) {
    navigation(
        startDestination = starDestination,
        route = "catalogues_graph"
    ) {
        composable(Screen.Catalogues.route) {
            CataloguesScreen(
                onCataloguesDetailsClick = { catalogueId ->
                    navController.navigate(Screen.CataloguesDetails.createRoute(catalogueId))
                },
                onLocationClick = {
                    navController.navigate(Screen.LocationEntry.createRoute(true))
                },
                onSearchBarClick = {
                    navController.navigate(Screen.SearchSheet.createRoute(""))
                },
                onTopicDetailsClick = { topicId ->
                    navController.navigate(Screen.TopicDetails.createRoute(topicId))
                }
            )
        }
        composable(
            route = Screen.CataloguesDetails.route,
            arguments = listOf(
                navArgument("catalogueId") {
                    // With nullable set and a default of "", a missing argument arrives as "". A
                    // null value still hits the ?: "" fallback below, so the screen always gets a
                    // non-null id.
                    defaultValue = ""
                    nullable = true
                }
            )
        ) { backStackEntry ->
            val catalogueId = backStackEntry.arguments
                ?.getString("catalogueId")
                ?: ""
            // The context is read here, during composition, because the web callback runs later
            // from a click, where LocalContext cannot be read.
            val context = LocalContext.current

            // Opening another catalogue from here pushes a new details entry. Back therefore
            // returns to the previous catalogue, not to the list.
            CataloguesDetailsScreen(
                catalogueId = catalogueId,
                onOpenStore = { storeId ->
                    navController.navigate(Screen.StoreDetails.createRoute(storeId))
                },
                openCatalogueDetails = { catalogueId ->
                    navController.navigate(Screen.CataloguesDetails.createRoute(catalogueId))
                },
                onCloseAction = { navController.popBackStack() },
                openSettingsScreen = { navController.navigate(Screen.NotificationsSettings.route) },
                openWebViewAction = {  title, url ->
                    val intent = CustomTabsIntent.Builder()
                        .setShowTitle(true)
                        .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                        .setColorScheme(CustomTabsIntent.COLOR_SCHEME_SYSTEM)
                        .build()


                    intent.launchUrl(context, Uri.parse(url))
                }
            )
        }
        composable(
            route = Screen.TopicDetails.route,
            arguments = listOf(
                navArgument("topicId") {
                    defaultValue = ""
                    nullable = true
                }
            )
        ) { backStackEntry ->
            val topicId = backStackEntry.arguments
                ?.getString("topicId")
                ?: ""

            // The topic id follows the same empty-string fallback as the catalogue id above.
            TopicDetailsScreen(
                topicId = topicId,
                onCatalogueClick = { catalogueId ->
                    navController.navigate(Screen.CataloguesDetails.createRoute(catalogueId))
                },
                onArticleClick = { articleId ->
                    navController.navigate(Screen.ArticleDetails.createRoute(articleId))
                },
                onBackClick = { navController.popBackStack() }
            )
        }


        // ── Search sheet ─
        composable(
            route = Screen.SearchSheet.route,
            arguments = listOf(navArgument("initialSearchTerm") {
                defaultValue = ""; nullable = true
            }),
            enterTransition = {
                slideInVertically(initialOffsetY = { it }) + fadeIn(tween(300))
            }
        ) { backStackEntry ->
            val initial = backStackEntry.arguments
                ?.getString("initialSearchTerm") ?: ""

            SearchSheetScreen(
                initialQuery = initial,
                onBackClick = { navController.popBackStack() },
                onSearchClick = { term ->
                    navController.navigate(Screen.SearchResult.createRoute(term)) {
                        // The sheet is removed from the stack when results open. For example, list
                        // → sheet → results followed by back lands on the list, not the sheet.
                        popUpTo(Screen.SearchSheet.route) { inclusive = true }
                    }
                }
            )
        }

        // ── Search result page ──────────────────────
        composable(
            route = Screen.SearchResult.route,
            arguments = listOf(navArgument("searchTerm") {
                defaultValue = ""; nullable = true
            })
        ) { backStackEntry ->
            val searchTerm = backStackEntry.arguments
                ?.getString("searchTerm") ?: ""
            SearchResultScreen(
                searchTerm = searchTerm,
                onBackClick = { navController.popBackStack() },
                onSearchBarClick = {
                    navController.navigate(Screen.SearchSheet.createRoute(searchTerm)) {
                        // The reverse also holds: reopening the sheet with the current term drops
                        // the result page. In this loop only one of the two screens is ever on the
                        // stack.
                        popUpTo(Screen.SearchResult.route) { inclusive = true }
                    }
                },
                onStoreClick = { storeId ->
                    navController.navigate(Screen.StoreDetails.createRoute(storeId))
                },
                onArticleClick = { articleId ->
                    navController.navigate(Screen.ArticleDetails.createRoute(articleId))
                },
                onCataloguesClick = { catalogueId ->
                    navController.navigate(Screen.CataloguesDetails.createRoute(catalogueId))
                }
            )
        }
    }
}
