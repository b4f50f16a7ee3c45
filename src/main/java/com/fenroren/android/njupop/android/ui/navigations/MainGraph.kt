/*
 * Builds the main graph under Graph.MAIN, which starts at the catalogues graph and nests the
 * catalogues, stores, article, notification, settings and web view graphs. Only the settings graph
 * receives the activity.
 */
package com.fenroren.android.njupop.android.ui.navigations

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation

fun NavGraphBuilder.mainGraph(navController: NavHostController, activity: FragmentActivity) {
    navigation(
        startDestination = Graph.CATALOGUES,
        route = Graph.MAIN
    ) {
        cataloguesGraph(navController)
        storesGraph(navController)
        // No start destination is passed, so the article graph opens on the article details route.
        articleGraph(navController)
        notificationGraph(navController)
        settingsGraph(navController, activity)
        webViewGraph(navController)
    }
}
