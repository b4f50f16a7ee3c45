/*
 * Shows a remote image that can be pinch-zoomed, panned and double-tap zoomed, with tappable
 * markers pinned to fractional positions on it. NjuTechZoomableImageViewContent maps its springs
 * onto the box-content builder and runs the returned lambda on its own BoxWithConstraintsScope.
 * The caller owns the scale and offset Animatables: zoomGestures and detectDoubleTapZoom animate
 * them in the given scope, and a graphicsLayer reads them to transform the image and markers
 * together. Markers are drawn only after a successful image load has stored the fitted image
 * bounds in imageBounds.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.cataloguedetails.domain.model.CataloguePageMarkerItem
import com.fenroren.android.njupop.network.BuildConfig
import com.fenroren.android.njupop.network.utils.CookieStore
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a composable lambda instead of emitting UI directly, so constraints, and with them
 * screenWidth and screenHeight, come from whichever BoxWithConstraintsScope the lambda is later
 * invoked on.
 */
@Composable
internal fun NjuTechZoomableImageViewBoxContent(
    scope: CoroutineScope,
    scale: Animatable<Float, AnimationVector1D>,
    offset: Animatable<Offset, AnimationVector2D>,
    markers: List<CataloguePageMarkerItem>,
    imageUrl: String,
    onMarkerItemClick: (CataloguePageMarkerItem) -> Unit,
    pinchScaleAnimSpec: SpringSpec<Float>,
    pinchOffsetAnimSpec: SpringSpec<Offset>,
    resetAnimSpecOffset: SpringSpec<Offset>,
    bounceBackAnimSpec: SpringSpec<Offset>,
    resetAnimSpecFloat: SpringSpec<Float>,
    doubleTapScaleAnimSpec: SpringSpec<Float>,
    doubleTapOffsetAnimSpec: SpringSpec<Offset>,
    requestDisallowPagerSwipe: (value: Boolean) -> Unit
): @Composable (BoxWithConstraintsScope.() -> Unit) = {
    val density = LocalDensity.current
    val screenWidth = constraints.maxWidth.toFloat()
    val screenHeight = constraints.maxHeight.toFloat()
    var imageBounds by remember { mutableStateOf<Rect?>(null) }
    val size40dp = LocalDim.current.size40dp

    Box(
        Modifier
            .fillMaxSize()
            .pointerInput(screenWidth, screenHeight) {
                // Keyed on the container size, so this block restarts when the size changes and
                // uses the current screenWidth and screenHeight.
                zoomGestures(
                    scale = scale,
                    offset = offset,
                    requestDisallowPagerSwipe = requestDisallowPagerSwipe,
                    containerWidth = screenWidth,
                    containerHeight = screenHeight,
                    scope = scope,
                    pinchScaleAnimSpec = pinchScaleAnimSpec,
                    pinchOffsetAnimSpec = pinchOffsetAnimSpec,
                    resetAnimSpecOffset = resetAnimSpecOffset,
                    bounceBackAnimSpec = bounceBackAnimSpec,
                    resetAnimSpecFloat = resetAnimSpecFloat
                )
            }
            .pointerInput(screenWidth, screenHeight) {
                // A separate pointerInput from the pinch handler, also keyed on the container
                // size, so it too uses the current sizes.
                detectDoubleTapZoom(
                    scale = scale,
                    offset = offset,
                    scope = scope,
                    containerWidth = screenWidth,
                    containerHeight = screenHeight,
                    requestDisallowPagerSwipe = requestDisallowPagerSwipe,
                    doubleTapScaleAnimSpec = doubleTapScaleAnimSpec,
                    doubleTapOffsetAnimSpec = doubleTapOffsetAnimSpec
                )
            }
    ) {
        // Zoom and pan are applied here, to the image and markers as one layer, while the outer
        // Box stays untransformed, so both gesture handlers get pointer positions in plain
        // container pixels.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer(
                    scaleX = scale.value,
                    scaleY = scale.value,
                    translationX = offset.value.x,
                    translationY = offset.value.y
                )
        ) {

            // A container size change recreates AsyncImage, so the image loads again and onSuccess
            // recomputes imageBounds against the new size instead of keeping bounds measured for
            // the old one.
            key(screenWidth, screenHeight) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .apply {
                            // Only non-production builds send the auth cookie as a Cookie header;
                            // when CookieStore.authCookie is null the header is still added, with
                            // an empty value.
                            if (!BuildConfig.isProduction)
                                addHeader("Cookie", CookieStore.authCookie ?: "")
                        }.build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    onSuccess = remember(screenWidth, screenHeight) {
                        { success: AsyncImagePainter.State.Success ->
                            // Calculate image bounds when image loads
                            val intrinsicSize = success.painter.intrinsicSize
                            // A painter with no intrinsic size gives no aspect ratio to work with,
                            // so imageBounds is cleared and no markers are drawn.
                            if (intrinsicSize.isSpecified()) {
                                // Width over height of the source image; a zero height gives an
                                // infinite ratio, which takes the wider branch below with a
                                // display height of zero.
                                val imageAspectRatio = intrinsicSize.width / intrinsicSize.height

                                // Calculate the actual displayed image size within the container
                                val displayWidth: Float
                                val displayHeight: Float

                                // Reproduces AsyncImage's default Fit scaling with centered
                                // alignment. For a 1080x1920 container (ratio 0.5625) and a
                                // 2000x1000 image (ratio 2), the image is wider, so it shows at
                                // 1080x540.
                                if (imageAspectRatio > screenWidth / screenHeight) {
                                    // Image is wider than container
                                    displayWidth = screenWidth
                                    displayHeight = screenWidth / imageAspectRatio
                                } else {
                                    // Image is taller than container
                                    displayHeight = screenHeight
                                    // For a 1000x2000 image (ratio 0.5) in the same 1080x1920
                                    // container, the height fills 1920 and the width becomes 960.
                                    displayWidth = screenHeight * imageAspectRatio
                                }

                                // The leftover space is split evenly to center the image: the
                                // 1080x540 case gives left 0 and top (1920 - 540) / 2 = 690.
                                val left = (screenWidth - displayWidth) / 2
                                val top = (screenHeight - displayHeight) / 2

                                imageBounds = Rect(
                                    left = left,
                                    top = top,
                                    right = left + displayWidth,
                                    bottom = top + displayHeight
                                )
                            } else {
                                // Fallback when intrinsic size is unspecified
                                imageBounds = null
                            }
                        }
                    }
                )
            }

            // Markers are placed in unscaled container coordinates; the parent graphicsLayer then
            // zooms and pans them together with the image, so they stay on the same image point.
            imageBounds?.let { bounds ->
                val markerSizePx = with(density) { size40dp.toPx() }
                // Half the marker size in pixels, for example 40dp at density 2.75 gives 110px and
                // a half size of 55px.
                val markerHalfSize = markerSizePx / 2

                markers.forEach { marker ->
                    val percentX = marker.xAxis ?: 0f
                    // A missing axis value counts as 0, which puts the marker on the left or top
                    // edge of the displayed image.
                    val percentY = marker.yAxis ?: 0f

                    // marker.xAxis / marker.yAxis are fractions of the original image (0..1).
                    // We need to map them to the actual image bounds displayed within the composable.
                    val mappedX = bounds.left + (bounds.width * percentX)
                    // With bounds (0, 690, 1080, 1230) and a marker at (0.5, 0.25), this gives x =
                    // 540 and y = 690 + 540 * 0.25 = 825.
                    val mappedY = bounds.top + (bounds.height * percentY)

                    // Each marker Box starts at the parent's top-left corner and is moved by
                    // translation, so it lands centered on the mapped point when its content
                    // measures 40dp; for the example above the translation is (485, 770).
                    Box(
                        Modifier
                            .graphicsLayer {
                                // Offset to center the marker at that point.
                                translationX = mappedX - markerHalfSize
                                // Translation is set inside the graphicsLayer block, so moving the
                                // marker changes only drawing, not layout.
                                translationY = mappedY - markerHalfSize
                            }
                        ,
                        contentAlignment = Alignment.Center
                    ) {
                        // Keep a constant-size marker by applying an inverse scale only.
                        Box(
                            modifier = Modifier
                                .graphicsLayer {
                                    // Dividing by the parent zoom keeps the marker the same size
                                    // on screen, for example 0.5 at a zoom of 2. With the layer's
                                    // default center origin, the marker's center stays on its
                                    // point. The zero check keeps the scale from becoming
                                    // infinite.
                                    scaleX = if (scale.value != 0f) 1f / scale.value else 1f
                                    scaleY = if (scale.value != 0f) 1f / scale.value else 1f
                                }
                        ) {
                            // The marker's click hands the marker item itself to
                            // onMarkerItemClick.
                            NjuTechMarkers(marker) {
                                onMarkerItemClick(marker)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out the zoomable image with its markers in the caller's BoxWithConstraints. The fling and
 * return springs drive the double-tap and bounce-back offsets.
 */
@Composable
internal fun BoxWithConstraintsScope.NjuTechZoomableImageViewContent(
    scale: Animatable<Float, AnimationVector1D>,
    offset: Animatable<Offset, AnimationVector2D>,
    requestDisallowPagerSwipe: (value: Boolean) -> Unit,
    scope: CoroutineScope,
    zoomInSpring: SpringSpec<Float>,
    zoomOutSpring: SpringSpec<Float>,
    scaleSnap: SpringSpec<Float>,
    offsetSnap: SpringSpec<Offset>,
    flingSpring: SpringSpec<Float>,
    returnSpring: SpringSpec<Float>,
    offsetSpring: SpringSpec<Offset>,
    imageUrl: String,
    markers: List<CataloguePageMarkerItem>,
    onMarkerClick: (CataloguePageMarkerItem) -> Unit
) = NjuTechZoomableImageViewBoxContent(
    scope = scope,
    scale = scale,
    offset = offset,
    markers = markers,
    imageUrl = imageUrl,
    onMarkerItemClick = onMarkerClick,
    pinchScaleAnimSpec = zoomInSpring,
    pinchOffsetAnimSpec = offsetSpring,
    resetAnimSpecOffset = offsetSnap,
    bounceBackAnimSpec = spring(returnSpring.dampingRatio, returnSpring.stiffness),
    resetAnimSpecFloat = scaleSnap,
    doubleTapScaleAnimSpec = zoomOutSpring,
    doubleTapOffsetAnimSpec = spring(flingSpring.dampingRatio, flingSpring.stiffness),
    requestDisallowPagerSwipe = requestDisallowPagerSwipe
)(this)
