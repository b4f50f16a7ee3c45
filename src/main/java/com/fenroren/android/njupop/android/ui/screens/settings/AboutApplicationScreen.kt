/*
 * Renders the about-application settings screen: a top bar with a back action, a scrollable column
 * of info rows and a version footer. Three rows pass a translated title and a translated URL to
 * openWebViewAction. The cookies row instead calls the view model, which replies through its
 * events flow. A LaunchedEffect collects those events and drives the Didomi SDK, using the passed
 * activity to show preferences. AboutApplicationInfoItem wraps SettingsItem so every row gets the
 * same leading icon and an optional trailing icon.
 */
package com.fenroren.android.njupop.android.ui.screens.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.NjuTechTopBar
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.settings.SettingsEvent
import com.fenroren.android.njupop.settings.appinfo.AppInfo
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import io.didomi.sdk.Didomi

@Composable
fun AboutApplicationScreen(
    onBackClick: () -> Unit,
    openWebViewAction: (String, String) -> Unit,
    activity: FragmentActivity,
) {
    // The events emitted after onCookieSettingsClick reach the collector below through this same
    // view model instance.
    val viewModel = hiltViewModel<SettingsViewModelWrapper>().viewModel
    // The Didomi instance is captured here so the event handler below can call hideNotice and
    // showPreferences on it.
    val didomi = Didomi.getInstance()
    val scrollState = rememberScrollState()

    Scaffold(
        modifier = Modifier.background(colorResource(R.color.background_default)),
        topBar = {
            NjuTechTopBar(
                title = viewModel.getTranslation(TranslationsKey.ABOUT_APPLICATION),
                leftIcon = R.drawable.ic_back_24,
                leftIconContentDesc = Translations.getValue(TranslationsKey.BACK),
                onLeftClick = onBackClick
            )
        },
    ) {
        // Show or hide the Didomi consent UI on view model events
        LaunchedEffect(Unit) {
            // collect suspends until the effect is cancelled. Because the effect is keyed on Unit,
            // one collector runs while the screen stays in composition, and recomposition does not
            // restart it.
            viewModel.events.collect { event ->
                when (event) {
                    SettingsEvent.HideDidomi -> didomi.hideNotice()
                    SettingsEvent.ShowDidomi -> {
                        // showPreferences is deferred into onReady, so the preferences UI is
                        // requested only once the SDK reports it is ready.
                        didomi.onReady {
                            didomi.showPreferences(activity)
                        }
                    }
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.background_default))
                .padding(top = it.calculateTopPadding() + LocalDim.current.containerPadding16dp, bottom = it.calculateBottomPadding())
                .verticalScroll(scrollState),
        ) {
            // The title is resolved once and reused for both the row label and the web view title,
            // so the two always match.
            val termsTitle = viewModel.getTranslation(TranslationsKey.TERMS_AND_CONDITIONS)
            AboutApplicationInfoItem(termsTitle) {
                openWebViewAction(
                    termsTitle,
                    viewModel.getTranslation(TranslationsKey.TERMS_AND_CONDITIONS_URL)
                )
            }

            val privacyTitle = viewModel.getTranslation(TranslationsKey.PRIVACY_POLICY)
            AboutApplicationInfoItem(privacyTitle) {
                openWebViewAction(
                    privacyTitle,
                    viewModel.getTranslation(TranslationsKey.PRIVACY_POLICY_URL)
                )
            }

            val rankingTitle = viewModel.getTranslation(TranslationsKey.RANKING_ITEMS_ON_LISTS)
            AboutApplicationInfoItem(rankingTitle) {
                openWebViewAction(
                    rankingTitle,
                    viewModel.getTranslation(TranslationsKey.RANKING_ITEMS_ON_LISTS_URL)
                )
            }

            // false drops the trailing icon on this row only, because it calls the view model
            // instead of opening a URL.
            AboutApplicationInfoItem(viewModel.getTranslation(TranslationsKey.COOKIES), false) {
                viewModel.onCookieSettingsClick()
            }

            Spacer(modifier = Modifier.weight(1f))

            // The label, version name and code are joined with spaces. For example, versionName
            // 2.1 and versionCode 30 render as the APP_VERSION translation followed by "2.1 (30)".
            Text(
                "${viewModel.getTranslation(TranslationsKey.APP_VERSION)} ${AppInfo.versionName} (${AppInfo.versionCode})",
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(
                    vertical = LocalDim.current.containerPadding16dp
                ),
                color = colorResource(id = R.color.text_emphasis_low),
                style = LocalStyle.current.body14Regular
            )
        }
    }
}


@Composable
fun AboutApplicationInfoItem(
    text: String,
    shouldShowArrow: Boolean = true,
    onClick: () -> Unit
) {
    // Every row uses ic_info_24 as its leading icon. The trailing icon is externalLinkIcon when
    // shouldShowArrow is true and null otherwise.
    SettingsItem(
        leadingIconId = R.drawable.ic_info_24,
        trailingIcon = if (shouldShowArrow) ComposableSingletonsAboutApplicationScreenKt.externalLinkIcon else null,
        title = text,
        onClick = onClick
    )
}
