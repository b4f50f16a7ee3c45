/*
 * Builds the settings screen in Compose from a SettingsViewModel taken from a Hilt-provided
 * wrapper. The screen collects the view model's theme, location and notification flows and draws
 * each row through SettingsItem. The location, notification and about rows only call the callbacks
 * the caller passes in. The theme row calls onAppThemeItemClick, and AppThemeBottomSheet shows a
 * radio picker only while bottomSheetState is Shown. The sheet applies the AppCompat night mode on
 * every composition from the stored appThemeType, and again at once on each click through
 * setAppTheme.
 */
package com.fenroren.android.njupop.android.ui.screens.settings

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.NjuTechTopBar
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.data.AppThemeType
import com.fenroren.android.njupop.data.AppThemeType.DARK
import com.fenroren.android.njupop.data.AppThemeType.LIGHT
import com.fenroren.android.njupop.data.AppThemeType.SYSTEM
import com.fenroren.android.njupop.settings.AppThemeBottomSheetState
import com.fenroren.android.njupop.settings.SettingsViewModel
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

@Composable
fun SettingsScreen(
    onLocationClick: () -> Unit,
    onAboutApplicationClick: () -> Unit,
    onNotificationSettingsClick: () -> Unit,
) {
    // hiltViewModel scopes the wrapper to the current ViewModelStoreOwner, so recompositions get
    // the same wrapper and therefore the same SettingsViewModel through its viewModel property.
    val viewModel: SettingsViewModel = hiltViewModel<SettingsViewModelWrapper>().viewModel

    val appThemeType by viewModel.appThemeType.collectAsState()
    val location by viewModel.location.collectAsState()

    val lifecycleOwner = LocalLifecycleOwner.current
    // The flow value may be null as well as false; the check below compares with true, so both
    // null and false show the "turned off" text.
    val notificationEnabled by viewModel.isCatalogueAndArticleNotificationsEnabledUseCase.collectAsState()

    // Keyed on lifecycleOwner, so a new owner removes the old observer and attaches a fresh one,
    // and leaving composition detaches it through onDispose. A lifecycle that is already resumed
    // replays ON_RESUME to a newly added observer, so onResumed runs when the screen first appears
    // and again each time it returns, for example after the notification settings opened by
    // onNotificationSettingsClick.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.onResumed()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Remembered so the scroll offset survives recomposition; the Column below uses it for
    // verticalScroll.
    val scrollState = rememberScrollState()

    Scaffold(
        modifier = Modifier.background(color = colorResource(R.color.background_default)),
        topBar = {
            NjuTechTopBar(
                title = viewModel.getTranslation(TranslationsKey.SETTINGS),
            )
        },
    ) { paddings ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(color = colorResource(R.color.background_default))
                .padding(
                    top = paddings.calculateTopPadding() + LocalDim.current.containerPadding16dp,
                ),
        ) {

            // When location or its address is null, description is null and SettingsItem draws the
            // title alone.
            SettingsItem(
                leadingIconId = R.drawable.ic_location_24,
                title = viewModel.getTranslation(TranslationsKey.LOCATION),
                description = location?.address,
                onClick = onLocationClick,
            )

            SettingsItem(
                leadingIconId = R.drawable.ic_app_theme_24,
                title = viewModel.getTranslation(TranslationsKey.APP_THEME),
                description = when (appThemeType) {
                    SYSTEM -> viewModel.getTranslation(TranslationsKey.SYSTEM)
                    DARK -> viewModel.getTranslation(TranslationsKey.DARK)
                    LIGHT -> viewModel.getTranslation(TranslationsKey.LIGHT)
                },
                onClick = {
                    viewModel.onAppThemeItemClick()
                },
            )

            SettingsItem(
                leadingIconId = R.drawable.ic_notification_24,
                title = viewModel.getTranslation(TranslationsKey.NOTIFICATIONS),
                description = if (notificationEnabled == true) {
                    // Reads the Translations object directly instead of going through
                    // viewModel.getTranslation as the other rows do.
                    Translations.getValue(TranslationsKey.TURNED_ON)
                } else {
                    Translations.getValue(TranslationsKey.TURNED_OFF)
                },
                onClick = onNotificationSettingsClick,
            )

            HorizontalDivider(
                modifier = Modifier.padding(LocalDim.current.containerPadding16dp),
                thickness = LocalDim.current.containerPadding1dp,
                color = colorResource(R.color.divider),
            )

            SettingsItem(
                leadingIconId = R.drawable.ic_info_24,
                title = viewModel.getTranslation(TranslationsKey.ABOUT_APPLICATION),
                onClick = onAboutApplicationClick,
            )
        }

        // Composed inside the Scaffold content on every recomposition of this screen, even when
        // the sheet is hidden, because the night-mode call inside it must run each time.
        AppThemeBottomSheet(viewModel)
    }
}

/**
 * One clickable settings row: a leading icon, a title, an optional single-line description and an
 * optional trailing composable.
 */
@Composable
fun SettingsItem(
    @DrawableRes leadingIconId: Int,
    trailingIcon: (@Composable () -> Unit)? = null,
    title: String,
    description: String? = null,
    onClick: () -> Unit,
) {
    // The Card's onClick makes the whole row the touch target; enabled is left at its default, so
    // the disabled colors are not used here.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = CardColors(
            containerColor = colorResource(R.color.background_default),
            contentColor = colorResource(R.color.text_emphasis),
            disabledContainerColor = colorResource(R.color.background_default),
            disabledContentColor = colorResource(R.color.background_default),
        ),
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = LocalDim.current.containerPadding16dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding8dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(leadingIconId),
                contentDescription = null,
            )

            // weight(1f) gives the text column all width left after the icon and spacing, which
            // keeps trailingIcon at the end and makes a long description ellipsize on one line.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding2dp),
            ) {
                Text(
                    text = title,
                    color = colorResource(R.color.text_emphasis),
                    style = LocalStyle.current.subBody16Medium,
                )
                // Inside let, description is smart-cast to non-null, so the Text uses it directly
                // rather than it.
                description?.let {
                    Text(
                        text = description,
                        color = colorResource(R.color.text_emphasis_low),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalStyle.current.body14Regular,
                    )
                }
            }
            trailingIcon?.invoke()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AppThemeBottomSheet(viewModel: SettingsViewModel) {
    val bottomSheetState by viewModel.bottomSheetState.collectAsState()
    // skipPartiallyExpanded opens the sheet fully expanded instead of stopping at a half-height
    // state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val appThemeType by viewModel.appThemeType.collectAsState()

    // The initial value is read from appThemeType and read again whenever appThemeType changes; in
    // between, the radio selection changes through onOptionSelected in the click handlers below.
    val (selectedOption, onOptionSelected) = remember(appThemeType) { mutableStateOf(appThemeType) }

    // Runs on every composition of AppThemeBottomSheet, not only on clicks, so the global night
    // mode always follows the stored appThemeType. This includes the first time the settings
    // screen is shown.
    AppCompatDelegate.setDefaultNightMode(
        when (appThemeType) {
            SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            DARK -> AppCompatDelegate.MODE_NIGHT_YES
            LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
        },
    )
    // The sheet is only in composition while the state is Shown; swiping it away or tapping
    // outside calls onBottomSheetDismiss, and only the view model can hide it again.
    if (bottomSheetState is AppThemeBottomSheetState.Shown) {
        ModalBottomSheet(
            onDismissRequest = { viewModel.onBottomSheetDismiss() },
            modifier = Modifier.statusBarsPadding(),
            sheetState = sheetState,
            containerColor = colorResource(R.color.background_default),
        ) {
            Column(
                modifier = Modifier.padding(LocalDim.current.containerPadding16dp),
            ) {
                Text(
                    text = viewModel.getTranslation(TranslationsKey.APP_THEME),
                    modifier = Modifier.padding(
                        bottom = LocalDim.current.containerPadding4dp,
                    ),
                    color = colorResource(R.color.text_emphasis),
                    style = LocalStyle.current.subBody16Semibold,
                )

                Text(
                    text = viewModel.getTranslation(TranslationsKey.CHOSE_APP_THEME),
                    modifier = Modifier.padding(
                        bottom = LocalDim.current.containerPadding16dp,
                    ),
                    color = colorResource(R.color.text_emphasis),
                    style = LocalStyle.current.body14Regular,
                )

                Column {
                    // Options are listed in the declaration order of AppThemeType, one row per
                    // entry.
                    AppThemeType.entries.forEach { option ->
                        val selected = option == selectedOption
                        // The Row and the RadioButton have the same handler, so tapping the label
                        // or the button does the same thing. For example, with SYSTEM stored,
                        // tapping DARK first sets selectedOption to DARK so the radio redraws at
                        // once. It then reports DARK to the view model and sets MODE_NIGHT_YES
                        // through setAppTheme, before appThemeType emits. When the flow later
                        // emits DARK, the remember key changes, the selection is seeded with DARK
                        // again, and the call at the top sets MODE_NIGHT_YES once more.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .selectable(
                                    selected = selected,
                                    onClick = {
                                        onOptionSelected(option)
                                        viewModel.onAppThemeTypeClick(option)
                                        setAppTheme(option)
                                    },
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(
                                selected = selected,
                                onClick = {
                                    onOptionSelected(option)
                                    viewModel.onAppThemeTypeClick(option)
                                    setAppTheme(option)
                                },
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = colorResource(R.color.icon_emphasis),
                                    unselectedColor = colorResource(R.color.icon_emphasis),
                                ),
                            )
                            Text(
                                text = when (option) {
                                    SYSTEM -> viewModel.getTranslation(TranslationsKey.SYSTEM)
                                    DARK -> viewModel.getTranslation(TranslationsKey.DARK)
                                    LIGHT -> viewModel.getTranslation(TranslationsKey.LIGHT)
                                },
                                modifier = Modifier.padding(
                                    horizontal = LocalDim.current.containerPadding8dp,
                                ),
                                color = colorResource(R.color.text_emphasis),
                                style = LocalStyle.current.body14Regular,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Uses the same AppThemeType-to-night-mode mapping as the composition-time call in
 * AppThemeBottomSheet; if the two differ, a click would apply one mode and the next recomposition
 * would replace it with the other.
 */
private fun setAppTheme(type: AppThemeType) {
    when (type) {
        SYSTEM -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
