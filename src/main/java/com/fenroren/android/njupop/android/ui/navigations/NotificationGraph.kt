/*
 * Defines a nested navigation graph called "notifications_graph" that holds the notifications list
 * and the notification settings screen, then attaches it to the enclosing builder. The list
 * screen's callbacks push store, catalogue, article, topic, store-detail or settings routes, and
 * the settings screen pops back.
 */
package com.fenroren.android.njupop.android.ui.navigations

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.fenroren.android.njupop.android.ui.screens.notifications.NotificationSettingsScreen
import com.fenroren.android.njupop.android.ui.screens.notifications.NotificationsScreen

/**
 * `starDestination` must be one of the two routes registered below, or the graph has no valid
 * start.
 */
fun NavGraphBuilder.notificationGraph(
    navController: NavHostController,
    starDestination: String = Screen.Notifications.route
) {
    // The child builder reuses the parent's navigator `provider` so its `composable` entries can
    // resolve.
    val destination = NavGraphBuilder(
        provider = provider,
        startDestination = starDestination,
        route = "notifications_graph"
    )
    destination.composable(Screen.Notifications.route) {
        NotificationsScreen(
            openStore = { navController.navigate(Screen.Stores.route) },
            openHome = { navController.navigate(Screen.Catalogues.route) },
            openCatalogueDetails = { catalogueId -> navController.navigate(Screen.CataloguesDetails.createRoute(catalogueId)) },
            openArticle = { articleId -> navController.navigate(Screen.ArticleDetails.createRoute(articleId)) },
            openTopic = { topicId -> navController.navigate(Screen.TopicDetails.createRoute(topicId)) },
            openStoreDetails = { storeId -> navController.navigate(Screen.StoreDetails.createRoute(storeId)) },
            openNotificationSettings = { navController.navigate(Screen.NotificationsSettings.route) },
        )
    }
    destination.composable(Screen.NotificationsSettings.route) {
        NotificationSettingsScreen(
            onBackClick = {
                navController.popBackStack()
            }
        )
    }
    // Builds the nested graph and adds it to the parent, so every destination must be added before
    // this call.
    destination(destination)
}
