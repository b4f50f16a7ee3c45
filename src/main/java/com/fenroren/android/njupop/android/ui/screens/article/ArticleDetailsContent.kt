/*
 * Builds the top part of an article detail screen as one lazy-grid item: the main image, title,
 * prices, an optional description, an animated store card and, when there are related offers,
 * their section header. Callers build the class with the offer data and callbacks, then call it
 * with a LazyGridItemScope receiver through the operator invoke. Every read of offer is null-safe.
 * A null offer still draws the title, price and spacing blocks with null values, but skips the
 * image and the description.
 */
package com.fenroren.android.njupop.android.ui.screens.article

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.articledetails.ArticleDetailsViewModel
import com.fenroren.android.njupop.offers.domain.model.Offer
import com.fenroren.android.njupop.storedetails.domain.model.StoreDetails
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

internal class ArticleDetailsContent(
    private val offer: Offer?,
    private val details: StoreDetails?,
    private val offerRelated: List<Offer>,
    private val onStoreClick: (String) -> Unit,
    private val viewModel: ArticleDetailsViewModel
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image block appears only when an offer is present. Inside the block, it is the
            // non-null offer.
            offer?.let {
                val discoImage = offer?.imageData
                // This picks the image list. If multimedia has entries, it is used. If not,
                // imageData is wrapped in a one-item list. If imageData is null too, the list is
                // empty. For example, empty multimedia and a non-null imageData give
                // listOf(imageData).
                ArticleMainImage(
                    it.multimedia.ifEmpty { discoImage?.let { listOf(it) } }
                        ?: listOf()
                )
            }

            TitleDetails(
                shop = offer?.company?.name,
                articleTitle = offer?.title,
                articleSubtitle = offer?.validFromUntilString
            )

            PriceDetails(
                discount = offer?.discount,
                titlePriceDescription = offer?.pricePrefix,
                price = offer?.priceWithCurrency,
                oldPriceDescription = offer?.originalPricePrefix,
                oldPrice = offer?.originalPriceWithCurrency
            )

            // The lowest-price disclaimer shows only when originalPriceLabel is non-empty.
            offer?.description?.let { description ->
                ArticleDescription(
                    description = description,
                    showDisclaimer = !offer?.originalPriceLabel.isNullOrEmpty()
                )
            }

            // The store card is composed only while details is non-null, and it animates in once
            // the details arrive. ArticleStoreCard still takes the nullable value, and Content()
            // is called with the card as receiver.
            AnimatedVisibility(visible = details != null) {
                with(ArticleStoreCard(
                    storeDetails = details,
                    onStoreClick = onStoreClick,
                    viewModel = viewModel
                )) { Content() }
            }

            // This spacer is always present, so the gap under the store card stays even when there
            // are no related offers.
            Spacer(modifier = Modifier.size(LocalDim.current.containerPadding32dp))

            // The header and its spacer are emitted only when offerRelated has entries. This class
            // does not draw the related offers themselves.
            if (offerRelated.isNotEmpty()) {
                Text(
                    text = Translations.getValue(TranslationsKey.YOU_COULD_LIKE_THIS),
                    modifier = Modifier.padding(
                        horizontal = LocalDim.current.containerPadding16dp
                    ),
                    color = colorResource(id = R.color.text_emphasis),
                    style = LocalStyle.current.subBody16Medium
                )

                Spacer(modifier = Modifier.size(LocalDim.current.containerPadding24dp))
            }
        }
    }
}
