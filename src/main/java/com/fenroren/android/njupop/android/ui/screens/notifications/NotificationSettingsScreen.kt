/*
 * Renders the notification settings screen: two switches bound to view-model state flows, plus
 * glue between the view model and Android's permission and settings APIs. The view model drives
 * the screen. When its shouldRequestNotificationPermission flag turns true, the screen launches
 * the POST_NOTIFICATIONS request and reports the result back. One-shot events from
 * viewModel.events either open system settings or are handed back to the view model. Every
 * ON_RESUME of the hosting lifecycle is forwarded, and a pop-up dialog, also shown from view-model
 * state, offers to open settings or cancel.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.NjuTechPopUpDialog
import com.fenroren.android.njupop.android.ui.composables.NjuTechSwitch
import com.fenroren.android.njupop.android.ui.composables.NjuTechTopBar
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.notification.NotificationSettingsEvent
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

@Composable
fun NotificationSettingsScreen(
    onBackClick: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // hiltViewModel scopes the wrapper to the current ViewModelStoreOwner, so the inner view model
    // and its flows survive recomposition and configuration changes.
    val viewModel = hiltViewModel<NotificationSettingsViewModelWrapper>().viewModel
    val isCatalogueAndArticleNotificationsEnabled by viewModel.isCatalogueAndArticleNotificationsEnabled.collectAsState()
    val isRecommendedNotificationsEnabled by viewModel.isRecommendedNotificationsEnabled.collectAsState()
    // Reading .value here still subscribes this composition to the State, so the dialog recomposes
    // when the flag changes, just as with the by delegate above.
    val shouldShowNotificationSettingsDialog = viewModel.shouldShowNotificationSettingsDialog.collectAsState().value
    // The launcher has to be registered during composition, before any launch. Its callback turns
    // the system grant or deny result into one of two view-model calls.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            viewModel.onNotificationPermissionEnabled()
        } else {
            viewModel.onNotificationPermissionDenied()
        }
    }

    // Keyed on lifecycleOwner, so a new owner gets a fresh observer. onDispose detaches it, so
    // onResume stops reaching the view model once the screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    viewModel.onResume()
                }

                else -> {
                    // Do nothing
                }
            }
        }

        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(observer)

        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    val shouldRequestNotificationPermission = viewModel.shouldRequestNotificationPermission.collectAsState().value
    // The effect restarts only when the flag's value changes. If the flag stays true, no second
    // request is made; it must go false and then true again.
    LaunchedEffect(shouldRequestNotificationPermission) {
        if (shouldRequestNotificationPermission) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions
            // nothing is launched and neither permission callback fires.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }


    // With a Unit key, collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                NotificationSettingsEvent.OpenNotificationSettings -> {
                    // Uses the context captured from LocalContext at the top of this composable.
                    openNotificationSettings(context)
                }

                NotificationSettingsEvent.ShowNotificationPermission -> {
                    // The screen never launches the system prompt from this event directly. It
                    // only launches it from the shouldRequestNotificationPermission effect above.
                    viewModel.onShowNotificationPermission()
                }
            }
        }
    }

    Scaffold(
        modifier = Modifier
            .background(colorResource(id = R.color.background_default)),
        topBar = {
            NjuTechTopBar(
                title = Translations.getValue(TranslationsKey.NOTIFICATIONS_SETTINGS),
                leftIcon = R.drawable.ic_back_24,
                leftIconContentDesc = Translations.getValue(TranslationsKey.BACK),
                onLeftClick = onBackClick
            )
        }
    ) { paddingValues ->
        NjuTechPopUpDialog(
            showDialog = shouldShowNotificationSettingsDialog,
            description = viewModel.getTranslation(TranslationsKey.ALLOW_NOTIFICATION_ACCESS_DESCRIPTION),
            positiveButtonText = viewModel.getTranslation(TranslationsKey.OPEN_SETTINGS),
            negativeButtonText = viewModel.getTranslation(TranslationsKey.CANCEL),
            onDismiss = {
                viewModel.onDismiss()
            },
            positiveButtonAction = {
                viewModel.openSettingsClick()
            }
        )

        // Only the Scaffold's top padding is applied; the bottom inset from paddingValues is not
        // used.
        Column(
            Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
                .background(colorResource(id = R.color.background_default)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // A zero-size Spacer padded 16dp on every side takes 32dp of height, for example,
            // before the first item.
            Spacer(modifier = Modifier.padding(LocalDim.current.containerPadding16dp))

            // The switch does not flip by itself. It shows
            // isCatalogueAndArticleNotificationsEnabled, so a click changes the UI only once the
            // view model updates that flow.
            NotificationSettingsItem(
                Translations.getValue(TranslationsKey.CATALOGUES_AND_ARTICLES_FROM_STORE),
                Translations.getValue(TranslationsKey.RECEIVE_NOTIFICATIONS_ABOUT_CATALOGUES_AND_ARTICLES),
                isCatalogueAndArticleNotificationsEnabled,
                onCheckedChange = { isChecked ->
                    viewModel.onArticleAndCataloguesSwitchClick(isChecked)
                }
            )
            HorizontalDivider(
                modifier = Modifier
                    .padding(
                        vertical = LocalDim.current.containerPadding24dp,
                        horizontal = LocalDim.current.containerPadding16dp
                    ),
                color = colorResource(id = R.color.divider),
            )

            // Same hoisted pattern: the shown state comes from isRecommendedNotificationsEnabled,
            // and the click only notifies the view model.
            NotificationSettingsItem(
                Translations.getValue(TranslationsKey.OUR_RECOMMENDATIONS),
                Translations.getValue(TranslationsKey.RECEIVE_NOTIFICATIONS_ABOUT_OUR_SPECIAL_OFFERS),
                isRecommendedNotificationsEnabled,
                onCheckedChange = { isChecked ->
                    viewModel.onRecommendationSwitchClick(isChecked)
                }
            )
        }
    }
}

/**
 * Lays out a title line, with a row below it holding the description text and a switch.
 */
@Composable
private fun NotificationSettingsItem(
    title: String,
    description: String,
    isSelected: Boolean,
    onCheckedChange: (Boolean) -> Unit
) = Column(
    modifier = Modifier
        .padding(horizontal = LocalDim.current.containerPadding16dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    Text(
        text = title,
        color = colorResource(id = R.color.text_emphasis),
        style = LocalStyle.current.subBody16Semibold
    )
    Row(
        modifier = Modifier
            .padding(top = LocalDim.current.containerPadding18dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding14dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the description all the width left after the switch and the 14dp gap,
        // so long text wraps instead of pushing the switch out of view.
        Text(
            text = description,
            color = colorResource(id = R.color.text_emphasis),
            style = LocalStyle.current.subtitle14Semibold,
            modifier = Modifier.weight(1f)
        )
        // The new checked value goes straight to onCheckedChange. The switch redraws only when the
        // caller passes a new isSelected.
        NjuTechSwitch(
            checked = isSelected,
            onSwitchClick = onCheckedChange
        )
    }
}
