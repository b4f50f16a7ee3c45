package com.fenroren.android.njupop.android.ui.screens.cataloguedetails

import androidx.compose.runtime.Composable

import com.fenroren.android.njupop.cataloguedetails.CatalogueDetailsViewModel

internal class CataloguesDetailsTopBarContent(
    private val topBarTitle: String,
    private val topBarSubtitle: String,
    private val storeLogoUrl: String,
    private val onCloseAction: () -> Unit,
    private val viewModel: CatalogueDetailsViewModel,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CataloguesDetailsTopBar(
            title = topBarTitle,
            subtitle = topBarSubtitle,
            storeLogoUrl = topBarSubtitle.takeIf { it.isNotBlank() }?.let { storeLogoUrl },
            shouldShowMoreIcon = topBarSubtitle.isNotBlank(),
            onCloseClick = onCloseAction,
            onMoreClick = viewModel::onMoreButtonClick,
        )
    }
}
