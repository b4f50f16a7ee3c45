/*
 * Shows an image inside a rounded card, loading it with Glide and cross-fading whenever the URL
 * changes. A cookie header and the URL are wrapped together in a GlideUrl. On production builds
 * the plain string is passed instead, so the cookie header is sent only when
 * BuildConfig.isProduction is false. Missing placeholder and error drawables fall back to
 * ic_placeholder.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.network.BuildConfig
import com.fenroren.android.njupop.network.utils.CookieStore

/**
 * 用于显示 NJU TECH 内部相关图片
 * 不要用于显示其他互联网图片！
 * */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun NjuTechImageView(
    imageUrl: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    @DrawableRes placeHolderImage: Int? = null,
    @DrawableRes errorImage: Int? = null
) {
    // With no keys, remember builds this once per composition. The lambda implements getHeaders,
    // so CookieStore.authCookie is read each time Glide asks for headers, not just once here.
    val headers = remember {
        Headers { mapOf("Cookie" to CookieStore.authCookie) }
    }
    // Rebuilt on each recomposition from the current imageUrl.
    val url = GlideUrl(imageUrl, headers)

    // The card gets corners from LocalDim and the same container color as the image background, so
    // the area looks the same while loading.
    Card(
        shape = RoundedCornerShape(LocalDim.current.containerCornerRadius4dp), colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.background_image_container)
        )
    ) {
        // A change of imageUrl fades the old image out and the new one in at the same time, each
        // over 300 ms.
        AnimatedContent(targetState = imageUrl, transitionSpec = {
            fadeIn(animationSpec = tween(300)) togetherWith fadeOut(
                animationSpec = tween(300)
            )
        }) { targetUrl ->
            GlideImage(
                model = if (BuildConfig.isProduction) targetUrl else url,
                contentDescription = contentDescription,
                modifier = Modifier
                    .background(colorResource(R.color.background_image_container))
                    .then(modifier),
                requestBuilderTransform = {
                    it.placeholder(
                        placeHolderImage ?: R.drawable.ic_placeholder
                    ).error(
                        errorImage ?: R.drawable.ic_placeholder
                    )
                }
            )
        }
    }
}
