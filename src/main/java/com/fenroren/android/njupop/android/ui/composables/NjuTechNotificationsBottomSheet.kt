package com.fenroren.android.njupop.android.ui.composables

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.screens.notifications.NotificationBottomSheetViewModelWrapper
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.notification.NotificationBottomSheetEvent
import com.fenroren.android.njupop.notification.NotificationBottomSheetState
import com.fenroren.android.njupop.notification.NotificationBottomSheetViewModel
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

/**
 * Shows a full-height modal sheet for one store, identified by id and labelled with storeName. The
 * sheet reports its appearance, permission results and switch taps to the view model, and renders
 * whichever Visible substate the view model currently holds. The caller supplies the navigation to
 * settings and the way to close the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NjuTechNotificationsBottomSheet(
    id: String,
    storeName: String,
    openSettingsScreen: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The Hilt wrapper is scoped to the current ViewModelStoreOwner, so recompositions reuse the
    // same instance. Only its viewModel property is used here and passed down to the child sheets.
    val viewModel = hiltViewModel<NotificationBottomSheetViewModelWrapper>().viewModel
    // The launcher is registered during composition and must exist before the effect below can
    // launch it. Whether the user grants or denies, the result is reported back to the view model
    // so it can update its state.
    val permissionLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted) {
                viewModel.onNotificationPermissionEnabled()
            } else {
                viewModel.onNotificationPermissionDenied()
            }
        }
    // Skipping the partially expanded state makes the sheet open straight to full height instead
    // of stopping halfway.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The value is narrowed to Visible so the when inside AnimatedContent only needs branches for
    // the three Visible subtypes.
    val state = viewModel.notificationsBottomSheetState.collectAsState().value as NotificationBottomSheetState.Visible
    val requestPermission = viewModel.shouldRequestNotificationPermission.collectAsState().value
    // The effect is keyed on the flag, so it restarts only when the flag changes value.
    // hideNotificationPermission is called before the version check, so it runs on every API
    // level, even where no dialog is shown.
    LaunchedEffect(requestPermission) {
        if (requestPermission) {
            viewModel.hideNotificationPermission()
            // The notification permission is only requested at runtime from API 33 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
    // Keyed on Unit, this collector starts once and keeps running while the sheet is in
    // composition. It is cancelled when the sheet leaves composition.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                NotificationBottomSheetEvent.ShowNotificationPermission -> {
                    viewModel.onShowNotificationPermission()
                }
                NotificationBottomSheetEvent.OpenSettingsScreen -> {
                    // Settings are opened first and the sheet is dismissed afterwards. The
                    // dismissal may remove this composable and cancel this collector, so no later
                    // step can depend on it.
                    openSettingsScreen()
                    onDismissRequest()
                }
            }
        }
    }
    // This runs on first composition and again on every change of isVisible, but onSheetShown is
    // only called when the sheet has become visible.
    LaunchedEffect(bottomSheetState.isVisible) {
        if (bottomSheetState.isVisible) {
            // The store's id and name are passed along, so the view model can load the state for
            // this particular store.
            viewModel.onSheetShown(id, storeName)
        }
    }
    // Swiping down or tapping the scrim calls the caller's onDismissRequest directly. The sheet
    // does not hide itself first.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = bottomSheetState,
        containerColor = colorResource(id = R.color.background_default)
    ) {
        // The lambda reads targetState rather than the outer state. This lets the outgoing content
        // keep drawing its old state while the transition between substates animates.
        AnimatedContent(targetState = state, label = "") { targetState ->
            when (targetState) {
                is NotificationBottomSheetState.Visible.NotificationsAllowed -> {
                    NotificationAllowedSheet(
                        id = id,
                        storeName = storeName,
                        model = viewModel
                    )
                }
                is NotificationBottomSheetState.Visible.NotificationsBlocked -> {
                    NotificationBlockedScreen(viewModel)
                }
                is NotificationBottomSheetState.Visible.Loading -> {
                }
            }
        }
    }
}

/**
 * Shown when notifications are blocked. It offers a tappable row, and the tap is forwarded to
 * onOpenSettingsClick. Navigation only happens if the parent's event collector later receives
 * OpenSettingsScreen.
 */
@Composable
private fun NotificationBlockedScreen(model: NotificationBottomSheetViewModel) {
    Column(
        modifier = Modifier.padding(
            start = LocalDim.current.containerPadding16dp,
            top = 0.dp,
            end = LocalDim.current.containerPadding16dp,
            bottom = LocalDim.current.containerPadding16dp
        ),
        verticalArrangement = Arrangement.spacedBy(
            LocalDim.current.containerPadding4dp
        )
    ) {
        Text(
            text = Translations.getValue(TranslationsKey.NOTIFICATIONS_DISABLED_TITLE),
            color = colorResource(R.color.text_emphasis),
            style = LocalStyle.current.subBody16Semibold
        )
        Text(
            text =
                Translations.getValue(
                    TranslationsKey.TURN_ON_NOTIFICATION_IN_SETTINGS_TO_RECEIVE_NEWS
                ),
            color = colorResource(R.color.text_emphasis),
            style = LocalStyle.current.body14Regular
        )
        // The whole card is the click target, so tapping anywhere on the settings row triggers the
        // callback.
        Card(
            onClick = { model.onOpenSettingsClick() },
            modifier = Modifier.padding(
                start = 0.dp,
                top = LocalDim.current.containerPadding4dp,
                end = 0.dp,
                bottom = LocalDim.current.containerPadding16dp
            ),
            colors =
                CardColors(
                    containerColor = colorResource(id = R.color.background_default),
                    contentColor = colorResource(id = R.color.text_emphasis),
                    disabledContainerColor = colorResource(id = R.color.background_default),
                    disabledContentColor = colorResource(id = R.color.background_default)
                ),
            content = ComposableSingletonsNjuTechNotificationsBottomSheetKt.openSettingsRow
        )
    }
}

/**
 * Both switches are controlled by the view model. A tap only sends the new value together with the
 * store id, and the switch shows the change once the model's flow emits it.
 */
@Composable
private fun NotificationAllowedSheet(
    id: String,
    storeName: String,
    model: NotificationBottomSheetViewModel
) {
    // The State objects are kept rather than their values, and .value is read when the switches
    // are built. A change in either flow therefore recomposes this sheet.
    val isCatalogueEnabledState = model.isCatalogueNotificationsEnabled.collectAsState()
    val isArticleEnabledState = model.isArticleNotificationsEnabled.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = LocalDim.current.containerPadding16dp,
                top = 0.dp,
                end = LocalDim.current.containerPadding16dp,
                bottom = LocalDim.current.containerPadding36dp
            ),
        verticalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding4dp)
    ) {
        // The title is the translated prefix, a space, then the store name. For example, a prefix
        // P and storeName "Central" give "P Central".
        Text(
            "${Translations.getValue(
                TranslationsKey.RECEIVE_NOTIFICATIONS_FOR
            )} $storeName",
            color = colorResource(R.color.text_emphasis),
            style = LocalStyle.current.subBody16Semibold
        )
        Text(
            Translations.getValue(
                TranslationsKey.NOTIFICATIONS_WILL_BE_RECEIVED_FOR_NEW_CATALOGUES_OR_ARTICLES_FOR_THIS_STORE
            ),
            modifier = Modifier.padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = LocalDim.current.containerPadding8dp
            ),
            color = colorResource(R.color.text_emphasis),
            style = LocalStyle.current.body14Regular
        )
        // A catalogue switch tap calls onCatalogueSwitchClick with the new checked value and this
        // sheet's id. For example, turning it on sends (true, id).
        NjuTechNotificationsBottomSheetItem(
            title = Translations.getValue(
                TranslationsKey.NEW_CATALOGUES
            ),
            checked = isCatalogueEnabledState.value,
            onCheckedChange = { model.onCatalogueSwitchClick(it, id) }
        )
        // This row works the same way as the catalogue row, but it reads and writes the article
        // notification setting.
        NjuTechNotificationsBottomSheetItem(
            title = Translations.getValue(
                TranslationsKey.NEW_ARTICLES
            ),
            checked = isArticleEnabledState.value,
            onCheckedChange = { model.onArticleSwitchClick(it, id) }
        )
    }
}

/**
 * One labelled switch row. The parent passes in the checked value and the change callback, and
 * this row keeps no state of its own.
 */
@Composable
private fun NjuTechNotificationsBottomSheetItem(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement
            .spacedBy(
                LocalDim.current.containerPadding14dp
            )
    ) {
        // A weight of 1f gives the title all the width the switch does not need. Long titles wrap
        // instead of pushing the switch off the end of the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.text_emphasis),
            style = LocalStyle.current.subtitle14Semibold
        )
        // The switch's click callback is the caller's onCheckedChange, so taps go straight to the
        // view model handler chosen by the parent.
        NjuTechSwitch(checked, onSwitchClick = onCheckedChange)
    }
}
