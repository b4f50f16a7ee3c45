/*
 * Holds one shared composable lambda that draws the location icon, so callers reuse the same
 * instance instead of building a new one.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.fenroren.android.njupop.android.R

internal object ComposableSingletonsNjuTechCollapsibleSearchTopBarWithTabsKt {
    /**
     * The tint comes from the icon_emphasis color resource, which is resolved each time the lambda
     * composes.
     */
    internal val locationIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_location_24),
            contentDescription = "Location",
            tint = colorResource(id = R.color.icon_emphasis),
        )
    }
}
