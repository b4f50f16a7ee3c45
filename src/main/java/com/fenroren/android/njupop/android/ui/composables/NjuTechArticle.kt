/*
 * Renders a product offer as a card: an optional image with a discount badge at its bottom-end
 * corner, a title of up to two lines, an optional validity line, the price and an optional old
 * price, all stacked in one centred column. NjuTechArticle wraps the card in
 * NjuTechImpressionViewTracker and hands it a callback that reports the article id, while taps on
 * the image or the title send the id to onClick. ArticleType sets the outer width and, through
 * articleImageHeight, the image height, and only DEFAULT shows the validity line. ArticleDiscount
 * draws the badge and is public, so other code can call it.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

@Composable
fun NjuTechArticle(
    modifier: Modifier = Modifier,
    articleModifier: Modifier = Modifier.fillMaxWidth(),
    imageUrl: String? = null,
    discount: String? = null,
    id: String? = null,
    title: String,
    validUntil: String?,
    price: String,
    oldPrice: String?,
    type: ArticleType = ArticleType.DEFAULT,
    isCompact: Boolean = false,
    onClick: (String) -> Unit,
    impressionOfferTrackingAction: (String) -> Unit
) {

    // Impressions are reported only when id is non-null; with a null id the callback does nothing.
    val onImpression: () -> Unit = { id?.let { impressionOfferTrackingAction(it) } }

    // ONLY_STORE cards take their content's width and every other type fills the available width;
    // the caller's modifier is chained after these defaults.
    NjuTechImpressionViewTracker(
        modifier = (if (type == ArticleType.ONLY_STORE) Modifier.wrapContentWidth() else Modifier.fillMaxWidth())
            .wrapContentHeight()
            .focusable()
            .then(modifier),
        trackingAction = onImpression
    ) {
        Card(
            modifier = Modifier.semantics {
                // The accessibility label is the translated article prefix, a space, then the
                // title, so a prefix "Article" and a title "Juice" give "Article Juice".
                contentDescription = "${Translations.getValue(TranslationsKey.ARTICLE_PREFIX)} $title"
            },
            shape = RoundedCornerShape(LocalDim.current.elevation4dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.background_default)
            )
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
                    // With a null imageUrl no image is drawn, but the box still holds the discount
                    // badge if there is one.
                    imageUrl?.let {
                        NjuTechImageView(
                            it,
                            null,
                            modifier = Modifier
                                .height(articleImageHeight(type))
                                .clickable {
                                    // A null id is passed as an empty string, so onClick always
                                    // gets a String and must handle "".
                                    onClick(id ?: "")
                                }
                                .then(articleModifier)
                        )
                    }

                    // Blank discounts such as "" or "  " count as missing and draw no badge; the
                    // smart cast after isNullOrBlank lets discount be passed as non-null.
                    if (!discount.isNullOrBlank()) {
                        ArticleDiscount(
                            modifier = Modifier.align(Alignment.BottomEnd),
                            discount = discount
                        )
                    }
                }

                Spacer(modifier = Modifier.height(LocalDim.current.elevation4dp))

                // The title carries the same label as the card, so it can be read and tapped on
                // its own; it is cut to two lines with an ellipsis and is centred only in compact
                // mode.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            onClick(id ?: "")
                        }
                        .semantics {
                            contentDescription = "${Translations.getValue(TranslationsKey.ARTICLE_PREFIX)} $title"
                        },
                    text = title,
                    color = colorResource(id = R.color.text_emphasis),
                    textAlign = if (isCompact) TextAlign.Center else TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LocalStyle.current.body14Regular
                )

                Spacer(modifier = Modifier.height(LocalDim.current.containerPadding8dp))

                // Only DEFAULT articles get the validity row; the spacer below it is kept even
                // when validUntil is null, so the gap before the price stays.
                if (type == ArticleType.DEFAULT) {
                    validUntil?.let {
                        Text(
                            text = it,
                            color = colorResource(id = R.color.text_emphasis_low),
                            style = LocalStyle.current.label12Medium
                        )
                    }

                    Spacer(modifier = Modifier.height(LocalDim.current.containerPadding8dp))
                }

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = price,
                    color = colorResource(id = R.color.text_emphasis),
                    textAlign = TextAlign.End,
                    style = LocalStyle.current.body14Semibold
                )

                // The old price is shown in low emphasis, wrapped as " value *", so "2,99" becomes
                // " 2,99 *".
                oldPrice?.let {
                    Spacer(modifier = Modifier.height(LocalDim.current.elevation4dp))

                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = " $it *",
                        color = colorResource(id = R.color.text_emphasis_low),
                        textAlign = TextAlign.End,
                        style = LocalStyle.current.label12Medium,
                    )
                }
            }
        }
    }
}

@Composable
private fun articleImageHeight(type: ArticleType) = when (type) {
    ArticleType.DEFAULT -> LocalDim.current.size156dp
    ArticleType.ONLY_STORE -> LocalDim.current.size136dp
}

@Composable
fun ArticleDiscount(
    modifier: Modifier,
    discount: String
) {
    val dim = LocalDim.current
    // The outer padding moves the badge in from the image corner, and the inner padding keeps the
    // text off the edge of the coloured background; the caller's modifier, here an alignment, is
    // chained last.
    Box(
        modifier = Modifier
            .padding(
                end = dim.elevation4dp,
                bottom = dim.elevation4dp
            )
            .background(
                color = colorResource(id = R.color.primary),
                shape = RoundedCornerShape(dim.containerCornerRadius4dp)
            )
            .padding(horizontal = dim.containerPadding8dp, vertical = dim.elevation2dp)
            .then(modifier)
    ) {
        Text(
            text = discount,
            modifier = Modifier.semantics {
                // The spoken label is the translated discount indicator, a space, then the
                // discount text.
                contentDescription = "${Translations.getValue(TranslationsKey.DISCOUNT_INDICATOR)} $discount"
            },
            color = colorResource(id = R.color.text_on_primary),
            style = LocalStyle.current.body14Semibold
        )
    }
}

@Preview
@Composable
fun NjuTechArticleStoreOnlyPreview() {
    // The preview leaves type at DEFAULT and id at null, so impressions are never reported and
    // clicks receive "".
    NjuTechArticle(
        imageUrl = "https://picsum.photos/200",
        discount = "16%",
        title = "Sok Hohnes C razne vrste 1L",
        validUntil = "Traje do 31. 12. 2024.",
        price = "2,49",
        oldPrice = "2,99",
        onClick = {},
        impressionOfferTrackingAction = {}
    )
}
