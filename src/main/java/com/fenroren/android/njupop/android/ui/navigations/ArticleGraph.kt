/*
 * Registers a nested graph under Graph.ARTICLE that holds the article details destination. That
 * destination reads the article id from its back-stack arguments and passes the screen three
 * callbacks: go back, open a store, or push another article. Callers may override the start
 * destination.
 */
package com.fenroren.android.njupop.android.ui.navigations

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.fenroren.android.njupop.android.ui.screens.article.ArticleDetailsScreen

fun NavGraphBuilder.articleGraph(
    navController: NavHostController,
    starDestination: String = Screen.ArticleDetails.route
) {
    navigation(
        startDestination = starDestination,
        route = Graph.ARTICLE
    ) {
        composable(
            route = Screen.ArticleDetails.route,
            arguments = listOf(navArgument("articleScreenId") {
                // The non-null empty default keeps the argument a plain string, and the read below
                // also falls back to an empty string if the arguments bundle is missing.
                defaultValue = ""
                nullable = false
            })
        ) { backStackEntry ->
            val articleId = backStackEntry.arguments?.getString(
                "articleScreenId"
            ) ?: ""
            // Each callback is remembered per navController, so recomposition reuses the same
            // lambda instances.
            val onGoPrevClick: () -> Unit = remember(navController) {
                {
                    navController.popBackStack()
                }
            }
            val onStoreClick = remember(navController) {
                { storeId: String ->
                    navController.navigate(Screen.StoreDetails.createRoute(storeId))
                }
            }
            // Opening a related article pushes a new details entry above the current one, so back
            // returns to the earlier article.
            val onArticleClick = remember(navController) {
                { articleScreenId: String ->
                    navController.navigate(Screen.ArticleDetails.createRoute(articleScreenId))
                }
            }
            ArticleDetailsScreen(
                id = articleId,
                onBackClick = onGoPrevClick,
                onStoreClick = onStoreClick,
                onArticleClick = onArticleClick
            )
        }
    }
}
