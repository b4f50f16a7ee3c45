/*
 * Draws a small primary-coloured floating action button with slightly rounded corners, and each
 * click is passed to the caller's onClick. Its size and corner radius come from LocalDim. Its
 * content is the chevronUpIcon lambda, which is held in a separate singleton object rather than
 * built here.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim

@Composable
fun NjuTechFloatingActionButton(
    onClick: () -> Unit
) {
    // The size is fixed inside, so callers cannot supply a modifier, and contentColor becomes the
    // local content colour that the content lambda draws with.
    FloatingActionButton(
        onClick = onClick,
        modifier = Modifier.size(LocalDim.current.size40dp),
        shape = RoundedCornerShape(LocalDim.current.containerCornerRadius4dp),
        containerColor = colorResource(R.color.primary),
        contentColor = colorResource(R.color.text_on_primary),
        content = ComposableSingletonsNjuTechFloatingActionButtonKt.chevronUpIcon
    )
}
