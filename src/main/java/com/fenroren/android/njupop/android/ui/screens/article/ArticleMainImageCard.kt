/*
 * Draws one Image as a padded, full-width picture inside a Column, loaded from its thumbnailUrl.
 * When that URL is null, nothing is drawn, so the slot takes no space. Callers call it with a
 * ColumnScope receiver through the operator invoke.
 */
package com.fenroren.android.njupop.android.ui.screens.article

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fenroren.android.njupop.android.ui.composables.NjuTechImageView
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.image.domain.Image

internal class ArticleMainImageCard(
    private val item: Image
) {
    @Composable
    operator fun ColumnScope.invoke() {
        item.thumbnailUrl?.let { t ->
            NjuTechImageView(
                t,
                null,
                modifier = Modifier
                    .padding(LocalDim.current.containerPadding16dp)
                    .fillMaxWidth()
            )
        }
    }
}
