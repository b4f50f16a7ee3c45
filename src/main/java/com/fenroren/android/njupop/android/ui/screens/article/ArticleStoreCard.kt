/*
 * Draws a padded card headed by a translated nearest-store label, above a store info row built
 * from optional store details. Tapping the row first passes the store id to the caller's callback
 * and then reports the tap to the article details view model. Content is an extension on
 * AnimatedVisibilityScope, so it can only be called where that scope is the receiver.
 */
package com.fenroren.android.njupop.android.ui.screens.article

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.NjuTechStoreInfo
import com.fenroren.android.njupop.android.ui.composables.StoreInfoType
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.articledetails.ArticleDetailsViewModel
import com.fenroren.android.njupop.storedetails.domain.model.StoreDetails
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

/**
 * Store details may be null, in which case the card still renders with empty text and no image
 * url.
 */
internal class ArticleStoreCard(
    private val storeDetails: StoreDetails?,
    private val onStoreClick: (String) -> Unit,
    private val viewModel: ArticleDetailsViewModel
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        Card(
            modifier = Modifier.padding(LocalDim.current.containerPadding16dp),
            colors = CardColors(
                containerColor = colorResource(id = R.color.background_container_low),
                contentColor = colorResource(id = R.color.text_emphasis),
                disabledContainerColor = colorResource(id = R.color.background_container_low),
                disabledContentColor = colorResource(
                    id = R.color.background_container_low
                )
            )
        ) {
            // Padding comes before background in the modifier chain, so the background fills only
            // the area inside the 16dp inset; both layers use the card's container colour.
            Column(
                modifier = Modifier
                    .padding(LocalDim.current.containerPadding16dp)
                    .background(color = colorResource(id = R.color.background_container_low)),
                verticalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding8dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = Translations.getValue(TranslationsKey.YOUR_NEAREST_STORE),
                    color = colorResource(id = R.color.text_emphasis),
                    style = LocalStyle.current.body14Regular
                )
                // Each missing text field falls back to an empty string, while a missing logo
                // passes null as the image url.
                NjuTechStoreInfo(
                    imageUrl = storeDetails?.company?.logo?.thumbnailUrl,
                    type = StoreInfoType.ARTICLE,
                    title = storeDetails?.name ?: "",
                    distance = storeDetails?.distance ?: "",
                    workingStatus = storeDetails?.workingStatus ?: "",
                    onCardClick = {
                        onStoreClick.invoke(storeDetails?.id.orEmpty())
                        viewModel.onStoreInfoClick()
                    }
                )
            }
        }
    }
}
