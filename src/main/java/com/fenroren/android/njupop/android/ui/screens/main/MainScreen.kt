/*
 * Hosts the app's main scaffold and turns view-model events and incoming app triggers into
 * navigation. Hilt supplies a wrapper that holds the shared MainViewModel. The current back-stack
 * route decides whether the bottom bar shows and whether the Catalogues screen counts as resumed.
 * One long-lived collector reads the view model's events and navigates. Consent events only flip a
 * local flag, and a separate effect opens the Didomi UI from that flag. Deep-link and push
 * triggers go to the view model and are then reported back through onTriggerConsumed.
 */
package com.fenroren.android.njupop.android.ui.screens.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.fenroren.android.njupop.MainEvent
import com.fenroren.android.njupop.MainViewModel
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.navigations.Screen
import com.fenroren.android.njupop.android.ui.screens.main.data.AppTrigger
import com.fenroren.android.njupop.deeplink.DeeplinkHandlerImpl
import io.didomi.sdk.Didomi
import kotlinx.coroutines.delay

const val GRID_COLUMNS_COUNT = 2
/**
 * Pause applied before handling each event from the view model.
 */
const val DELAY_100_MILLIS = 100L

@Composable
fun MainScreen(
    activity: FragmentActivity,
    trigger: AppTrigger?,
    navController: NavHostController,
    onTriggerConsumed: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    val viewModelWrapper: MainViewModelWrapper = hiltViewModel()
    // Events and triggers below go to this instance, and the bottom bar gets it too.
    val viewModel: MainViewModel = viewModelWrapper.viewModel
    val navBackStackEntry = navController.currentBackStackEntryAsState().value
    val destination = navBackStackEntry?.destination?.route
    // The bar shows on every route not listed here. A null destination, before the graph has a
    // current entry, also shows the bar, because null differs from each listed route.
    val shouldShowBottomBar =
        destination != Screen.SearchSheet.route
            && destination != Screen.StoreDetails.route
            && destination != Screen.ArticleDetails.route
            && destination != Screen.CompanyStores.route
            && destination != Screen.Root.route
            && destination != Screen.SearchSheet.route
            && destination != Screen.AboutApplication.route
            && destination != Screen.LocationConsent.route
            && destination != Screen.LocationEntry.route
            && destination != Screen.WebView.route
            && destination != Screen.CataloguesDetails.route
            && destination != Screen.LocationSearchSheet.route
            && destination != Screen.NotificationsSettings.route

    // ShowDidomi sets this flag and HideDidomi clears it.
    val showConsent = remember { mutableStateOf(false) }

    // Runs again each time the flag changes, but only a true value opens the Didomi UI. Going back
    // to false does nothing in this effect.
    LaunchedEffect(showConsent.value) {
        if (showConsent.value) {
            Didomi.getInstance().setupUI(activity = activity)
        }
    }

    // Starts as null until the back-stack flow emits its first entry.
    val currentBackStackEntry = navController.currentBackStackEntryFlow.collectAsState(initial = null)
    val currentRoute = currentBackStackEntry.value?.destination?.route

    // Keyed on the route string, so navigating to Catalogues again from another screen calls
    // onScreenResumed again. Recompositions on the same route do not call it.
    LaunchedEffect(currentRoute) {
        if (currentBackStackEntry.value?.destination?.route == Screen.Catalogues.route) viewModel.onScreenResumed()
    }

    // Keyed on Unit, so a single collector lives as long as MainScreen stays in composition.
    // Events are handled one at a time, each after the 100 ms pause.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            // Short pause before reacting to each event
            delay(DELAY_100_MILLIS)
            when (event) {
                is MainEvent.OpenArticle -> navController.navigate(
                    Screen.ArticleDetails.createRoute(id = event.id)
                )

                MainEvent.OpenStores -> navController.navigate(Screen.Stores.route)
                MainEvent.OpenNotifications -> navController.navigate(
                    route = Screen.Notifications.route
                )

                is MainEvent.OpenCatalogue -> navController.navigate(
                    Screen.CataloguesDetails.createRoute(event.id)
                )

                is MainEvent.OpenTopic -> navController.navigate(
                    Screen.TopicDetails.createRoute(topicId = event.id)
                )

                MainEvent.OpenHome -> {
                    navController.navigate(Screen.Catalogues.route)
                }

                // Changes the key of the effect above, which then sets up the consent UI.
                MainEvent.ShowDidomi -> showConsent.value = true

                is MainEvent.OpenStoreDetails -> navController.navigate(
                    Screen.StoreDetails.createRoute(
                        storeId = event.id
                    )
                )

                MainEvent.HideDidomi -> showConsent.value = false
                // Default causes no navigation.
                MainEvent.Default -> Unit
            }
        }
    }

    // Runs again whenever a new trigger value arrives. After the view model handles it,
    // onTriggerConsumed is called. If the caller then passes null, the null branch does nothing.
    LaunchedEffect(trigger) {
        when (trigger) {
            is AppTrigger.DeepLinkTrigger -> {
                // A null uri gives null host and path to the deeplink handler.
                viewModel.handleDeeplink(
                    params = DeeplinkHandlerImpl.Params(
                        host = trigger.uri?.host,
                        path = trigger.uri?.path
                    )
                )
                onTriggerConsumed()
            }

            is AppTrigger.PushNotificationTrigger -> {
                viewModel.handlePushNotification(payload = trigger.payload)
                onTriggerConsumed()
            }

            null -> Unit
        }
    }

    // The scaffold's padding is passed straight to the caller's content.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            if (shouldShowBottomBar) {
                MainBottomBar(navController = navController, viewModel = viewModel)
            }
        },
        containerColor = colorResource(id = R.color.background_default),
        content = { contentPadding -> content(contentPadding) }
    )
}
