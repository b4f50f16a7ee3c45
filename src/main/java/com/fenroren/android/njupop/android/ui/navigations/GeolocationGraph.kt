/*
 * Registers the location onboarding graph under Graph.GEOLOCATION, starting at the consent screen.
 * Given consent, the user goes straight to the main graph; otherwise they go to manual location
 * entry. The entry screen can open a search sheet, and when a location is fetched on a clean
 * install it also jumps to the main graph. Both jumps clear the back stack, so back cannot reach
 * onboarding again. The entry screen's back button is driven by a string route argument.
 */
package com.fenroren.android.njupop.android.ui.navigations

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.fenroren.android.njupop.android.ui.screens.geolocations.LocationConsentScreen
import com.fenroren.android.njupop.android.ui.screens.geolocations.LocationEntryScreen
import com.fenroren.android.njupop.android.ui.screens.geolocations.LocationSearchSheetScreen

fun NavGraphBuilder.geolocationGraph(navController: NavHostController) {
    navigation(
        startDestination = Screen.LocationConsent.route,
        route = Graph.GEOLOCATION
    ) {
        composable(route = Screen.LocationConsent.route) {
            val onGotoCatalogueClick = remember(navController) {
                {
                    navController.navigate(Graph.MAIN) {
                        // popUpTo(0) with inclusive removes every entry down to the root, so the
                        // main graph becomes the only content on the back stack.
                        popUpTo(0) { inclusive = true }
                    }
                }
            }
            val onGotoLocationEntryClick = remember(navController) {
                {
                    navController.navigate(Screen.LocationEntry.createRoute())
                }
            }
            LocationConsentScreen(
                onConsentGiven = onGotoCatalogueClick,
                onRequireLocationEntry = onGotoLocationEntryClick
            )
        }
        composable(
            route = Screen.LocationEntry.route,
            arguments = listOf(
                navArgument("shouldLocationEntryHaveBackBtn") {
                    // The flag travels as a string and is parsed into a boolean below.
                    type = NavType.StringType
                }
            )
        ) { backStackEntry ->
            val shouldHaveBackBtnArgument =
                backStackEntry.arguments?.getString("shouldLocationEntryHaveBackBtn")
            // String.toBoolean returns true only for "true", ignoring case. Any other text, or a
            // missing argument, gives false; for example "yes" hides the back button.
            val shouldHaveBackBtn: Boolean = shouldHaveBackBtnArgument?.toBoolean() ?: false

            val onGotoLocationSearchClick = remember(navController) {
                {
                    // The search sheet is pushed above the entry screen, so its back pop lands on
                    // entry again.
                    navController.navigate(Screen.LocationSearchSheet.route)
                }
            }
            val onGotoCatalogueClick = remember(navController) {
                {
                    navController.navigate(Graph.MAIN) {
                        popUpTo(0) { inclusive = true }
                    }
                }
            }
            val onGotoPrevClick: () -> Unit = remember(navController) {
                { navController.popBackStack() }
            }
            LocationEntryScreen(
                shouldShowBackBtn = shouldHaveBackBtn,
                onSearchLocationClick = onGotoLocationSearchClick,
                onLocationFetchedOnCleanInstall = onGotoCatalogueClick,
                onBackClick = onGotoPrevClick
            )
        }
        composable(Screen.LocationSearchSheet.route) {
            val onGotoPrevClick: () -> Unit = remember(navController) {
                {
                    navController.popBackStack()
                }
            }
            LocationSearchSheetScreen(onBackClick = onGotoPrevClick)
        }
    }
}
