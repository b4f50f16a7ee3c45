/*
 * Renders a catalogue card: an optional image and an optional title inside a Card, wrapped in an
 * impression tracker that reports the catalogue id. Both the image and the title pass the id to
 * onClick. A CatalogueType sets the image height and the title's line limit through two small
 * helpers. A separate image composable loads a URL with Glide and adds a Cookie header outside
 * production builds. Colors, spacing and text style come from resources and the LocalDim and
 * LocalStyle composition locals.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.network.BuildConfig
import com.fenroren.android.njupop.network.utils.CookieStore
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

@Composable
fun NjuTechCatalogue(
    modifier: Modifier = Modifier,
    catalogueModifier: Modifier = Modifier.fillMaxWidth(),
    imageUrl: String? = null,
    title: String? = null,
    id: String? = null,
    type: CatalogueType = CatalogueType.DEFAULT,
    isCompact: Boolean = false,
    onClick: (String) -> Unit,
    impressionCatalogueTrackingAction: (String) -> Unit
) {
    // The caller's modifier is chained after the wrap-content and focusable modifiers, so its own
    // size settings apply after those. The tracking callback runs
    // impressionCatalogueTrackingAction only when id is non-null; with a null id the impression
    // does nothing.
    NjuTechImpressionViewTracker(
        modifier = Modifier.wrapContentWidth().wrapContentHeight().focusable().then(modifier),
        trackingAction = {
            id?.let(impressionCatalogueTrackingAction)
        }
    ) {
        val cardColors =
            CardDefaults.cardColors(containerColor = colorResource(R.color.background_default))
        Card(
            modifier = Modifier.semantics {
                if (title != null)
                    contentDescription =
                        Translations.getValue(TranslationsKey.CATALOGUE_PREFIX) + " " + title
            },
            shape = RoundedCornerShape(LocalDim.current.containerCornerRadius4dp),
            colors = cardColors
        ) {
            // catalogueModifier is applied here and again on the image, so the default
            // fillMaxWidth widens both the column and the image.
            Column(
                modifier = catalogueModifier.background(colorResource(R.color.background_default)),
                verticalArrangement = Arrangement.spacedBy(LocalDim.current.containerCornerRadius4dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // No image slot is laid out when imageUrl is null, and the title alone fills the
                // card.
                imageUrl?.let { imageUrl ->
                    NjuTechImageView(
                        imageUrl = imageUrl,
                        contentDescription =
                            Translations.getValue(TranslationsKey.CATALOGUE_IMAGE),
                        modifier = Modifier
                            .height(catalogueImageHeight(type = type))
                            .clickable {
                                // A null id reaches onClick as an empty string, here and in the
                                // title's click handler, so the callback always receives a String.
                                onClick(id.orEmpty())
                            }.then(catalogueModifier)
                    )
                }
                title?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onClick(id.orEmpty()) }
                            .semantics {
                                // This sets the title's own description, built from the translated
                                // title label plus the title. It is separate from the card-level
                                // description above.
                                contentDescription = Translations.getValue(TranslationsKey.CATALOGUE_TITLE) + " " + title
                            },
                        color = colorResource(R.color.text_emphasis),
                        textAlign = if(isCompact) TextAlign.Center else TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines(type),
                        style = LocalStyle.current.body14Regular
                    )
                }
            }
        }
    }
}

/**
 * The when is used as an expression, so every CatalogueType must be listed. ONLY_STORE allows four
 * title lines against three for DEFAULT, which pairs with its shorter image below.
 */
private fun maxLines(type: CatalogueType) = when (type) {
    CatalogueType.DEFAULT -> 3
    CatalogueType.ONLY_STORE -> 4
}

/**
 * Marked composable because it reads LocalDim. ONLY_STORE gets size136dp and DEFAULT gets
 * size156dp.
 */
@Composable
private fun catalogueImageHeight(type: CatalogueType): Dp = when (type) {
    CatalogueType.DEFAULT -> LocalDim.current.size156dp
    CatalogueType.ONLY_STORE -> LocalDim.current.size136dp
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun NjuTechCatalogueImageView(imageUrl: String, label: String) {
    // The Headers object is remembered across recompositions, but its lambda builds the map on
    // every call. It therefore reads CookieStore.authCookie at the moment Glide asks for the
    // headers.
    val headers = remember {
        Headers { mapOf("Cookie" to CookieStore.authCookie) }
    }
    // A new GlideUrl is built on each recomposition, even though only non-production builds load
    // it.
    val glideUrl = GlideUrl(imageUrl, headers)

    // Production builds load the bare URL with no Cookie header, and other builds load the
    // GlideUrl that carries it. Both the placeholder and the error state show ic_placeholder.
    GlideImage(
        model = if (BuildConfig.isProduction) imageUrl else glideUrl,
        contentDescription = Translations.getValue(TranslationsKey.CATALOGUE_IMAGE),
        requestBuilderTransform = {
            it.placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
        },
        modifier = Modifier.fillMaxWidth().height(LocalDim.current.size156dp)
            .background(
                color = colorResource(R.color.background_container_low),
                shape = RoundedCornerShape(LocalDim.current.elevation4dp)
            ),
    )
}

@Preview
@Composable
fun CataloguePreview() {
    // The preview passes an empty id, so both click handlers would receive an empty string.
    NjuTechCatalogue(
        imageUrl = "https://picsum.photos/200",
        title = "Plodine katalog Akcija 18.12-24.12.2024.",
        id = "",
        onClick = {},
        impressionCatalogueTrackingAction = {}
    )
}
