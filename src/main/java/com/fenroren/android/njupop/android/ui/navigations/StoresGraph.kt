/*
 * Registers a nested navigation graph under the route "stores_graph" with three destinations: the
 * stores list, one store's details and one company's stores. Each destination reads its route
 * arguments from the back stack entry, builds click callbacks that either push a route made by a
 * Screen helper or pop the back stack, and passes both to its screen composable. Store details and
 * company stores link to each other, so a user can move between them repeatedly, and each move
 * adds a back stack entry. The caller may choose the start destination, and the stores list is the
 * default.
 */
package com.fenroren.android.njupop.android.ui.navigations

import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.fenroren.android.njupop.android.ui.screens.stores.CompanyStoresScreen
import com.fenroren.android.njupop.android.ui.screens.stores.StoreDetailsScreen
import com.fenroren.android.njupop.android.ui.screens.stores.StoresScreen

/**
 * starDestination should be one of the three routes registered below, since the nested graph opens
 * on it.
 */
fun NavGraphBuilder.storesGraph(
    navController: NavHostController,
    starDestination: String = Screen.Stores.route
) {
    // Navigating to "stores_graph" from outside enters this flow at startDestination rather than
    // at a specific screen.
    navigation(
        startDestination = starDestination,
        route = "stores_graph"
    ) {
        composable(Screen.Stores.route) {
            val onStoreClick: (String) -> Unit = { storeId ->
                navController.navigate(Screen.StoreDetails.createRoute(storeId))
            }

            val onArticleClick: (String) -> Unit = { id ->
                navController.navigate(Screen.ArticleDetails.createRoute(id))
            }

            // The location entry route is built the same way, with true, from all three
            // destinations in this graph.
            val onLocationClick: () -> Unit = {
                navController.navigate(Screen.LocationEntry.createRoute(true))
            }

            val onNotificationsClick: () -> Unit = {
                navController.navigate(Screen.NotificationsSettings.route)
            }

            val onCataloguesClick: (String) -> Unit = { id ->
                navController.navigate(Screen.CataloguesDetails.createRoute(id))
            }

            StoresScreen(
                onStoreClick = onStoreClick,
                onArticleClick = onArticleClick,
                onLocationClick = onLocationClick,
                openSettingsScreen = onNotificationsClick,
                onCatalogueClick = onCataloguesClick
            )
        }

        // The argument names must match the placeholder names in each Screen route, because the
        // library extracts values by name.
        composable(
            Screen.StoreDetails.route,
            arguments = listOf(
                navArgument("storeId") {
                    // The default makes storeId optional, so a route without it yields an empty
                    // string instead of failing to match.
                    defaultValue = ""
                    nullable = false
                },
            )
        ) { backStackEntry ->
            val storeId = backStackEntry.arguments?.getString("storeId") ?: ""
            val context = LocalContext.current

            // Popping returns to whichever destination pushed this one, for example the stores
            // list or a company's stores.
            val onBackClick: () -> Unit = {
                navController.popBackStack()
            }

            // The three values are packed into the CompanyStores route, and that destination reads
            // them back by the same names below.
            val onCompanyClick: (String, String, String) -> Unit =
                { companyId, companyImageUrl, companyName ->
                    navController.navigate(
                        Screen.CompanyStores.createRoute(
                            companyId,
                            companyImageUrl,
                            companyName
                        )
                    )
                }

            val onLocationClick: () -> Unit = {
                navController.navigate(Screen.LocationEntry.createRoute(true))
            }

            val onArticleClick: (String) -> Unit = { id ->
                navController.navigate(Screen.ArticleDetails.createRoute(id))
            }

            val onNotificationsClick: () -> Unit = {
                navController.navigate(Screen.NotificationsSettings.route)
            }

            val onCatalogueClick: (String) -> Unit = { catalogueId ->
                navController.navigate(
                    Screen.CataloguesDetails.createRoute(catalogueId)
                )
            }

            StoreDetailsScreen(
                storeId = storeId,
                onBackClick = onBackClick,
                onCompanyClick = onCompanyClick,
                onLocationClick = onLocationClick,
                onArticleClick = onArticleClick,
                onNotificationsClick = onNotificationsClick,
                onCatalogueClick = onCatalogueClick,
            )
        }

        composable(
            Screen.CompanyStores.route,
            arguments = listOf(
                navArgument("companyId") {
                    defaultValue = ""
                    nullable = false
                },
                navArgument("companyImageUrl") {
                    defaultValue = ""
                    nullable = true
                },
                navArgument("companyName") {
                    defaultValue = ""
                    nullable = true
                },
            )
        ) { backStackEntry ->
            val companyId = backStackEntry.arguments?.getString("companyId") ?: ""
            val companyImageUrl =
                backStackEntry.arguments?.getString("companyImageUrl") ?: ""
            val companyName = backStackEntry.arguments?.getString("companyName") ?: ""

            val onBackClick: () -> Unit = {
                navController.popBackStack()
            }

            // Because store details can open company stores again, repeated taps stack entries,
            // and each back press removes only one.
            val onStoreClick: (String) -> Unit = { storeId ->
                navController.navigate(Screen.StoreDetails.createRoute(storeId))
            }

            val onLocationClick: () -> Unit = {
                navController.navigate(Screen.LocationEntry.createRoute(true))
            }

            CompanyStoresScreen(
                companyId = companyId,
                imageUrl = companyImageUrl,
                companyName = companyName,
                onBackClick = onBackClick,
                onStoreClick = onStoreClick,
                onLocationClick = onLocationClick,
            )
        }
    }
}
