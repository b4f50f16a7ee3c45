/*
 * Adds a single web view destination directly to the caller's graph, not as a nested graph. It
 * reads a title and a URL from the route and passes them, with a back callback, to WebViewScreen.
 */
package com.fenroren.android.njupop.android.ui.navigations

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.fenroren.android.njupop.android.ui.composables.WebViewScreen

fun NavGraphBuilder.webViewGraph(
    navController: NavController,
) {
    // Both arguments are optional and nullable, and a missing or null value becomes an empty
    // string, so the screen always gets non-null strings.
    composable(
        Screen.WebView.route,
        arguments = listOf(
            navArgument("webViewTitle") {
                defaultValue = ""
                nullable = true
            },
            navArgument("webViewUrl") {
                defaultValue = ""
                nullable = true
            },
        )
    ) { backStackEntry ->
        val webViewTitle = backStackEntry.arguments?.getString("webViewTitle") ?: ""
        val webViewUrl = backStackEntry.arguments?.getString("webViewUrl") ?: ""

        // Returns to whichever screen opened the web view.
        val onBackClick: () -> Unit = {
            navController.popBackStack()
        }

        WebViewScreen(
            title = webViewTitle,
            url = webViewUrl,
            backClick = onBackClick,
        )
    }
}
