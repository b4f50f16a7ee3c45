/*
 * Builds the app's top-level navigation host inside `MainScreen`, and `MainScreen` receives the
 * same controller that the host uses. The host opens on the root screen and also registers the
 * geolocation and main graphs. A destination listener sends each screen's name to
 * `dotMetricsScreenTracker`.
 */
package com.fenroren.android.njupop.android.ui.navigations

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.fenroren.android.njupop.android.ui.screens.main.MainScreen
import com.fenroren.android.njupop.android.ui.screens.main.data.AppTrigger
import com.fenroren.android.njupop.android.ui.screens.root.RootScreen

@Composable
fun MainNavGraph(
    activity: FragmentActivity,
    trigger: AppTrigger?,
    dotMetricsScreenTracker: (String) -> Unit,
    onTriggerConsumed: () -> Unit,
) {
    val navController = rememberNavController()
    // Keying on `navController` registers the listener once for each controller instance rather
    // than on every recomposition.
    LaunchedEffect(navController) {
        // Reports the route name without its path arguments
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val route = destination.route
                ?.substringBefore('/')
                ?: "UnknownScreen"
            // For example, a route "details/{id}" is reported as "details", and a destination
            // without a route is reported as "UnknownScreen".
            dotMetricsScreenTracker(route)
        }
    }
    // The trailing lambda gets `contentPadding` from `MainScreen` and applies it to the `NavHost`.
    MainScreen(
        activity = activity,
        trigger = trigger,
        navController = navController,
        onTriggerConsumed = onTriggerConsumed
    ) { contentPadding ->
        NavHost(
            navController = navController,
            startDestination = Screen.Root.route,
            modifier = Modifier.padding(contentPadding),
        ) {
            composable(Screen.Root.route) {
                RootScreen(activity, navController)
            }
            geolocationGraph(navController = navController)
            mainGraph(navController = navController, activity = activity)
        }
    }
}
