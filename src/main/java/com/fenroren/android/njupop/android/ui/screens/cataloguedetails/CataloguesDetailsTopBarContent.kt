/*
 * Builds the catalogue details top bar from a title, subtitle and optional logo URL, sending close
 * to a callback and settings to the view model's more-button handler. A blank subtitle disables
 * the bar and drops the logo, even when a logo URL is given.
 */
package com.fenroren.android.njupop.android.ui.screens.cataloguedetails

import androidx.compose.runtime.Composable

import com.fenroren.android.njupop.cataloguedetails.CatalogueDetailsViewModel

internal class CataloguesDetailsTopBarContent(
    private val topBarTitle: String,
    private val topBarSubtitle: String,
    private val storeLogoUrl: String?,
    private val onCloseAction: () -> Unit,
    private val viewModel: CatalogueDetailsViewModel,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CataloguesDetailsTopBar(
            title = topBarTitle,
            subTitle = topBarSubtitle,
            imageUrl = topBarSubtitle.takeIf { it.isNotBlank() }?.let { storeLogoUrl },
            enabled = topBarSubtitle.isNotBlank(),
            onCloseClickAction = onCloseAction,
            onSettingsClickAction = viewModel::onMoreButtonClick,
        )
    }
}
