/*
 * Shows one store as a header card followed by a single horizontal row of tiles, with catalogue
 * tiles first and offer tiles after them. Taps on a catalogue or offer report its id and its
 * position in that shared row. Impression-tracking callbacks go unchanged to each tile. With two
 * tiles or fewer, the row shrinks to its content, is centred and uses compact tiles. Otherwise it
 * fills the width and the tiles share it through equal weights.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.stores.domain.model.StoreCatalogue
import com.fenroren.android.njupop.stores.domain.model.StoreOffer

/**
 * Every parameter goes straight to a child composable. The notification state defaults to
 * TURNED_OFF when the caller gives none.
 */
@Composable
fun NjuTechStore(
    storeTitle: String,
    distance: String,
    workingHours: String,
    storeImageUrl: String,
    articles: List<StoreOffer>,
    catalogues: List<StoreCatalogue>,
    onArticleClick: (String, Int) -> Unit,
    onCataloguesClick: (String, Int) -> Unit,
    onStoreClick: () -> Unit,
    state: NotificationIconState = NotificationIconState.TURNED_OFF,
    onNotificationClick: () -> Unit,
    impressionCatalogueTrackingAction: (String) -> Unit,
    impressionOfferTrackingAction: (String) -> Unit
) {
    // Stacks three pieces from the top-left corner: the store header, a fixed gap, then the tile
    // row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Card taps and notification-icon taps go to separate callbacks, so opening the store and
        // toggling notifications never interfere.
        NjuTechStoreInfo(
            imageUrl = storeImageUrl,
            title = storeTitle,
            distance = distance,
            workingStatus = workingHours,
            onCardClick = onStoreClick,
            onNotificationsClick = onNotificationClick,
            state = state
        )
        Spacer(modifier = Modifier.height(LocalDim.current.containerPadding24dp))
        // Counts catalogues and offers together. For example, one catalogue plus one offer gives
        // 2, which is compact and centred, while two catalogues plus one offer gives 3, which
        // fills the width.
        val isCenterLine = articles.size + catalogues.size <= 2

        // The Box centres the row horizontally, which only shows when the row wraps its content.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The Row's width mode and its spacing both follow isCenterLine. Tiles keep a 12dp gap
            // in either case, and the gap is centred only in compact mode.
            Row(
                modifier = if (isCenterLine) Modifier.wrapContentWidth() else Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = if (isCenterLine) {
                    Arrangement.spacedBy(
                        space = LocalDim.current.containerPadding12dp,
                        alignment = Alignment.CenterHorizontally
                    )
                } else {
                    Arrangement.spacedBy(
                        space = LocalDim.current.containerPadding12dp
                    )
                }
            ) {
                // Catalogues start the row, so their forEachIndexed index is already their row
                // position. A tap is dropped silently when the catalogue id is null.
                catalogues.forEachIndexed { index, catalogue ->
                    NjuTechCatalogue(
                        modifier = Modifier.weight(1f),
                        catalogueModifier = Modifier.wrapContentWidth(),
                        imageUrl = catalogue.imageData?.originalUrl,
                        title = catalogue.title,
                        id = catalogue.id,
                        type = CatalogueType.ONLY_STORE,
                        isCompact = isCenterLine,
                        onClick = { catalogue.id?.let { onCataloguesClick(it, index) } },
                        impressionCatalogueTrackingAction = impressionCatalogueTrackingAction
                    )
                }
                // Indices are shifted by the catalogue count. For example, with two catalogues,
                // the first offer reports position 2. A null title or price label is shown as an
                // empty string.
                articles.forEachIndexed { index, offer ->
                    NjuTechArticle(
                        modifier = Modifier.weight(1f),
                        articleModifier = Modifier.wrapContentWidth(),
                        imageUrl = offer.imageData?.originalUrl,
                        discount = offer.discount,
                        id = offer.id,
                        title = offer.title ?: "",
                        validUntil = offer.validUntil,
                        price = offer.priceLabel ?: "",
                        oldPrice = offer.originalPriceLabel,
                        type = ArticleType.ONLY_STORE,
                        isCompact = isCenterLine,
                        onClick = {
                            // offers are positioned after the catalogues in the row
                            onArticleClick(offer.id, index + catalogues.size)
                        },
                        impressionOfferTrackingAction = impressionOfferTrackingAction
                    )
                }
            }

        }

    }
}
