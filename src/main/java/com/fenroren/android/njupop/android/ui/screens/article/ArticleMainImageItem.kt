/*
 * Draws one thumbnail of an image strip as a clickable card. It looks up the image by index and
 * writes it into a MutableState that all thumbnails share. Each item reads that state to choose
 * its border, so a click recomposes the items and moves the thicker primary border to the clicked
 * image. The caller supplies the card body.
 */
package com.fenroren.android.njupop.android.ui.screens.article

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.image.domain.Image

/**
 * Thumbnail at [index] in the article image strip. The selected image gets a thicker
 * border in the primary color; clicking a thumbnail selects it.
 */
@Composable
internal fun LazyItemScope.ArticleMainImageItem(
    images: List<Image>,
    selectedImage: MutableState<Image?>,
    index: Int,
    content: @Composable ColumnScope.(Image) -> Unit
) {
    // index must be within the bounds of images, or this throws IndexOutOfBoundsException.
    val image = images[index]
    Card(
        onClick = { selectedImage.value = image },
        modifier = Modifier
            .padding(LocalDim.current.containerPadding8dp)
            .size(LocalDim.current.containerPadding66dp)
            .border(
                width = if (selectedImage.value == image) {
                    // Selection uses ==, so entries that are equal to each other all look
                    // selected, and a null selection matches none.
                    LocalDim.current.borderStroke2dp
                } else {
                    // Unselected thumbnails get the thinner stroke, drawn in outline_medium.
                    LocalDim.current.borderStroke1dp
                },
                color = colorResource(
                    if (selectedImage.value == image) R.color.primary else R.color.outline_medium
                ),
                shape = RoundedCornerShape(LocalDim.current.containerCornerRadius8dp)
            ),
        shape = RoundedCornerShape(LocalDim.current.containerCornerRadius8dp)
    ) {
        // The content lambda gets the same image that was looked up above and runs in the Card's
        // ColumnScope.
        content(image)
    }
}
