/*
 * Draws one related offer as a card in a lazy grid. Each call picks the offer at index i and
 * passes impressions to impressionOfferTrackingAction. On a click it calls onArticleClick and then
 * the view model's related-offer tracking with the same index.
 */
package com.fenroren.android.njupop.android.ui.screens.article

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.fenroren.android.njupop.android.ui.composables.ArticleType
import com.fenroren.android.njupop.android.ui.composables.NjuTechArticle
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.articledetails.ArticleDetailsViewModel
import com.fenroren.android.njupop.offers.domain.model.Offer

internal class RelatedOfferItem(
    private val offerRelated: List<Offer>,
    private val onArticleClick: (String) -> Unit,
    private val viewModel: ArticleDetailsViewModel,
    private val impressionOfferTrackingAction: (String) -> Unit
) {
    @Composable
    operator fun LazyGridItemScope.invoke(i: Int) {
        // i must be a valid index into offerRelated. Otherwise this lookup throws
        // IndexOutOfBoundsException.
        val offer = offerRelated[i]
        // A null title or priceLabel becomes an empty string, while oldPrice passes through as it
        // is, null included. The click lambda is remembered with offer, onArticleClick, viewModel
        // and i as keys, so it is rebuilt only when one of them changes.
        NjuTechArticle(
            modifier = Modifier
                .padding(
                    start = LocalDim.current.containerPadding16dp,
                    end = LocalDim.current.containerPadding16dp,
                    bottom = LocalDim.current.containerPadding32dp
                ),
            title = offer.title.orEmpty(),
            imageUrl = offer.imageData?.thumbnailUrl,
            discount = offer.discount,
            id = offer.id,
            validUntil = offer.validUntilString,
            price = offer.priceLabel.orEmpty(),
            oldPrice = offer.originalPriceLabel,
            type = ArticleType.DEFAULT,
            impressionOfferTrackingAction = impressionOfferTrackingAction,
            onClick = remember(offer, onArticleClick, viewModel, i) {
                { _: String ->
                    val id = offer.id
                    // The String the card passes to the click is ignored. The offer's own id is
                    // used for navigation, and it is the same id sent to tracking.
                    onArticleClick(offer.id)
                    // Tracking runs after the navigation callback. It gets the grid index and the
                    // offer title, with a null title sent as an empty string.
                    viewModel.onOfferRelatedClick(
                        index = i,
                        relatedOfferTitle = offer.title ?: "",
                        relatedOfferId = id
                    )
                }
            }
        )
    }
}
