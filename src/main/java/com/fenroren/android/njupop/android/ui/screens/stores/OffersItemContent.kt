/*
 * Renders one offer grid cell: invoke takes the offer at the grid index and hands its fields to
 * NjuTechArticle as a DEFAULT article, with click and impression callbacks.
 */
package com.fenroren.android.njupop.android.ui.screens.stores

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.fenroren.android.njupop.android.ui.composables.ArticleType
import com.fenroren.android.njupop.android.ui.composables.NjuTechArticle
import com.fenroren.android.njupop.offers.domain.model.Offer

internal class OffersItemContent(
    private val offers: List<Offer>,
    private val onArticleClick: (offerId: String, position: Int) -> Unit,
    private val impressionOfferTrackingAction: (offerId: String) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // An index outside offers throws, so the grid's item count must match this list.
        val offer = offers[index]
        // A null title or priceLabel becomes an empty string, while the thumbnail and old price
        // may stay null; a click passes the offer id and its index.
        NjuTechArticle(
            imageUrl = offer.imageData?.thumbnailUrl,
            discount = offer.discount,
            id = offer.id,
            title = offer.title ?: "",
            validUntil = offer.validUntilString,
            price = offer.priceLabel ?: "",
            oldPrice = offer.originalPriceLabel,
            type = ArticleType.DEFAULT,
            onClick = { onArticleClick(offer.id, index) },
            impressionOfferTrackingAction = impressionOfferTrackingAction
        )
    }
}
