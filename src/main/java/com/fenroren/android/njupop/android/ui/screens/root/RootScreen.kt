/*
 * Shows a loading screen while listening for the root view model's start-up decision, then
 * navigates to the main graph, the location consent screen or the location entry screen. Events
 * are collected inside a LaunchedEffect keyed on Unit. The collection starts once when RootScreen
 * enters composition and is cancelled when it leaves.
 */
package com.fenroren.android.njupop.android.ui.screens.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.fenroren.android.njupop.android.ui.composables.NjuTechLoadingScreen
import com.fenroren.android.njupop.android.ui.navigations.Screen
import com.fenroren.android.njupop.root.RootViewEvent
import kotlinx.coroutines.flow.collectLatest

@Composable
fun RootScreen(
    activity: FragmentActivity,
    navController: NavHostController,
) {
    // hiltViewModel ties the wrapper to the current ViewModelStoreOwner, so recompositions reuse
    // the same RootViewModel and its event stream.
    val viewModel = hiltViewModel<RootViewModelWrapper>().viewModel
    // Because the key is Unit, recomposition does not restart collection. collectLatest cancels
    // handling of an earlier event if a newer one arrives first.
    LaunchedEffect(Unit) {
        // Every destination replaces the root screen in the back stack.
        viewModel.rootEvents.collectLatest { event ->
            when (event) {
                // The main destination is addressed by the literal graph route rather than a
                // Screen entry, so this string must match the graph registered in the navigation
                // host.
                RootViewEvent.NavigateToCataloguesScreen -> navController.navigate("main_graph") {
                    popUpTo(Screen.Root.route) {
                        inclusive = true
                    }
                }
                RootViewEvent.NavigateToLocationConsentScreen -> navController.navigate(Screen.LocationConsent.route) {
                    popUpTo(Screen.Root.route) {
                        inclusive = true
                    }
                }
                RootViewEvent.NavigateToLocationEntryScreen -> navController.navigate(Screen.LocationEntry.createRoute()) {
                    popUpTo(Screen.Root.route) {
                        inclusive = true
                    }
                }
            }
        }
    }
    // This is the only UI this screen draws, and it stays visible until one of the navigations
    // above replaces the screen.
    NjuTechLoadingScreen()
}
