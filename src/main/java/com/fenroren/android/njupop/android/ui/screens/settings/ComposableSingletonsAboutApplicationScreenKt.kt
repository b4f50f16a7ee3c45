/*
 * Holds an icon composable that draws the ic_external_link drawable tinted with the icon_low
 * color.
 */
package com.fenroren.android.njupop.android.ui.screens.settings

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.fenroren.android.njupop.android.R

object ComposableSingletonsAboutApplicationScreenKt {
    /**
     * Because contentDescription is null, accessibility services treat the icon as decorative and
     * skip it.
     */
    internal val externalLinkIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_external_link),
            contentDescription = null,
            tint = colorResource(R.color.icon_low)
        )
    }
}
