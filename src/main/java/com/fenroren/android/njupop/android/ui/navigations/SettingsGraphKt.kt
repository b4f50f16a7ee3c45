/*
 * Registers a nested "settings_graph" whose start destination is Settings, so navigating to that
 * route opens the Settings screen. Both screens turn their click callbacks into calls on the
 * shared NavHostController. From Settings the user reaches location entry, the about screen or
 * notification settings, and the about screen can open a web view or pop back.
 */
@file:JvmName("SettingsGraphKt")

package com.fenroren.android.njupop.android.ui.navigations

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.fenroren.android.njupop.android.ui.screens.settings.AboutApplicationScreen
import com.fenroren.android.njupop.android.ui.screens.settings.SettingsScreen

fun NavGraphBuilder.settingsGraph(
    navController: NavHostController,
    activity: FragmentActivity
) {
    navigation(
        startDestination = Screen.Settings.route,
        route = "settings_graph"
    ) {
        composable(
            route = Screen.Settings.route
        ) {
            // Passes true, so the location entry opened from Settings shows a back button, unlike
            // the default false.
            SettingsScreen(
                onLocationClick = {
                    navController.navigate(Screen.LocationEntry.createRoute(true))
                },
                onAboutApplicationClick = {
                    navController.navigate(Screen.AboutApplication.route)
                },
                onNotificationSettingsClick = {
                    navController.navigate(Screen.NotificationsSettings.route)
                }
            )
        }
        composable(
            route = Screen.AboutApplication.route,
        ) {
            // The activity given to settingsGraph is passed on unchanged. Raw title and url
            // strings can be used because WebView.createRoute encodes them.
            AboutApplicationScreen(
                onBackClick = {
                    navController.popBackStack()
                },
                openWebViewAction = { title, url ->
                    navController.navigate(
                        Screen.WebView.createRoute(title, url)
                    )
                },
                activity = activity
            )
        }
    }
}
