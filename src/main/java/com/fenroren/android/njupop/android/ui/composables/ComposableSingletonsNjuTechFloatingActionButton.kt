/*
 * Keeps one shared composable lambda that draws the upward chevron icon, so the floating action
 * button reuses it across compositions.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.fenroren.android.njupop.android.R

internal object ComposableSingletonsNjuTechFloatingActionButtonKt {
    internal val chevronUpIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_up_24),
            contentDescription = "",
        )
    }
}
