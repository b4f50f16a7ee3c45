/*
 * Draws the app's bottom navigation: a divider, then a row of four equal-width tabs for
 * catalogues, stores, notifications and settings. MainBottomBar reads the current destination from
 * the NavHostController's back stack and decides which tab is active. It hands each tab's icons,
 * translated label and navigation click to BottomBarItem. BottomBarItem only draws a clickable
 * card and swaps its icon and text weight by the active flag. Labels and the row's description
 * come from MainViewModel.getTranslation, while the "selected" hint is read from Translations
 * directly.
 */
package com.fenroren.android.njupop.android.ui.screens.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.fenroren.android.njupop.MainViewModel
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.navigations.Screen
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

@Composable
fun MainBottomBar(
    navController: NavHostController,
    viewModel: MainViewModel,
) {
    // Reading the back stack as state makes this composable recompose after each navigation, so
    // every tab's isActive is recomputed. Before any destination exists the entry is null,
    // currentRoute is null, and no tab is active.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // This is the leaf screen's route, not the graph's. Tabs therefore compare against Screen
    // routes even though most clicks navigate to graph routes such as "catalogues_graph".
    val currentRoute = navBackStackEntry?.destination?.route

    Column {
        HorizontalDivider(
            thickness = LocalDim.current.containerPadding2dp,
            color = colorResource(R.color.background_container_medium),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .navigationBarsPadding()
                .background(colorResource(R.color.background_default))
                .semantics {
                    // The whole row is given a translated description, separate from each tab's
                    // own semantics.
                    contentDescription = viewModel.getTranslation(TranslationsKey.BOTTOM_NAVIGATION)
                }
            ,
        ) {
            // Two routes light this tab. For example, when currentRoute equals
            // Screen.SearchResult.route, the catalogues icon and semibold label show even though
            // the user is on search results.
            BottomBarItem(
                modifier = Modifier.weight(1f),
                iconDrawable = R.drawable.ic_catalogue_24,
                activeIconDrawable = R.drawable.ic_catalogue_active_24,
                label = viewModel.getTranslation(TranslationsKey.CATALOGUES),
                isActive = currentRoute == Screen.Catalogues.route ||
                        currentRoute == Screen.SearchResult.route,
                onClick = {
                    navController.navigate("catalogues_graph") {
                        // Popping to the catalogues screen, where the main graph starts, but not
                        // that screen itself, keeps switching tabs from piling graphs onto the
                        // back stack and saves the popped tab's state. Back then leads to the
                        // catalogues screen. The root graph's start destination is no target:
                        // it is popped once the main graph opens.
                        popUpTo(Screen.Catalogues.route) {
                            inclusive = false
                            saveState = true
                        }
                        // With launchSingleTop, tapping the tab whose destination is already on
                        // top does not push a second copy. restoreState brings back the state that
                        // saveState stored when this tab was popped earlier.
                        launchSingleTop = true
                        restoreState = true
                    }
                }
            )
            BottomBarItem(
                modifier = Modifier.weight(1f),
                iconDrawable = R.drawable.ic_store_24,
                activeIconDrawable = R.drawable.ic_store_active_24,
                label = viewModel.getTranslation(TranslationsKey.STORES),
                isActive = currentRoute == Screen.Stores.route,
                onClick = {
                    navController.navigate("stores_graph") {
                        // Every tab pops to the same catalogues anchor with the same flags, so the
                        // reasoning in the catalogues tab's comment holds here as well.
                        popUpTo(Screen.Catalogues.route) {
                            inclusive = false
                            saveState = true
                        }
                        launchSingleTop = true
                        restoreState = true
                    }
                }
            )
            BottomBarItem(
                modifier = Modifier.weight(1f),
                iconDrawable = R.drawable.ic_notification_24,
                activeIconDrawable = R.drawable.ic_notification_active_24,
                label = viewModel.getTranslation(TranslationsKey.NOTIFICATIONS),
                isActive = currentRoute == Screen.Notifications.route,
                onClick = {
                    navController.navigate(Screen.Notifications.route) {
                        popUpTo(Screen.Catalogues.route) {
                            inclusive = false
                            saveState = true
                        }
                        launchSingleTop = true
                        restoreState = true
                    }
                }
            )
            BottomBarItem(
                modifier = Modifier.weight(1f),
                iconDrawable = R.drawable.ic_settings_24,
                activeIconDrawable = R.drawable.ic_settings_active_24,
                label = viewModel.getTranslation(TranslationsKey.SETTINGS),
                isActive = currentRoute == Screen.Settings.route,
                onClick = {
                    navController.navigate("settings_graph") {
                        popUpTo(Screen.Catalogues.route) {
                            inclusive = false
                            saveState = true
                        }
                        launchSingleTop = true
                        restoreState = true
                    }
                }
            )
        }
    }
}

/**
 * One tab cell. The caller supplies the weight modifier and the click action, so this composable
 * holds no navigation logic of its own.
 */
@Composable
fun BottomBarItem(
    modifier: Modifier,
    iconDrawable: Int,
    activeIconDrawable: Int,
    label: String,
    isActive: Boolean = false,
    onClick: () -> Unit,
) {
    // All four slots use the same background colour, including contentColor. The Text below sets
    // its colour explicitly, so it does not take the card's content colour.
    val cardColors = CardColors(
        containerColor = colorResource(R.color.background_default),
        contentColor = colorResource(R.color.background_default),
        disabledContainerColor = colorResource(R.color.background_default),
        disabledContentColor = colorResource(R.color.background_default),
    )

    Card(
        onClick = onClick,
        modifier = modifier
            .semantics {
                // Only the active tab gets the translated "selected" description, which
                // accessibility services read along with the label.
                contentDescription = if (isActive) {
                    Translations.getValue(TranslationsKey.SELECTED)
                } else {
                    ""
                }
                // The Tab role lets assistive technology present these cards as tabs rather than
                // as generic clickable surfaces.
                role = Role.Tab
            }
            .focusable(),
        colors = cardColors,
    ) {
        Column(
            modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = LocalDim.current.containerPadding8dp,
                bottom = LocalDim.current.containerPadding16dp,
            ), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon has no description of its own, so the label text below supplies the tab's
            // spoken name.
            Image(
                painter = painterResource(
                    if (isActive) activeIconDrawable else iconDrawable
                ),
                contentDescription = null
            )
            Text(
                text = label,
                color = colorResource(R.color.text_emphasis),
                style = if (isActive) LocalStyle.current.label12Semibold else LocalStyle.current.label12Medium
            )
        }
    }
}
