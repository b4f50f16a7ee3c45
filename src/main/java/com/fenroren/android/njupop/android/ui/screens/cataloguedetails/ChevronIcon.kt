/*
 * Draws the right-pointing chevron drawable as a Material 3 icon, tinted with the icon_emphasis
 * color resource read for the current configuration.
 */
package com.fenroren.android.njupop.android.ui.screens.cataloguedetails

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.fenroren.android.njupop.android.R

@Composable
internal fun ChevronIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_chevron_right_24),
        contentDescription = "",
        tint = colorResource(R.color.icon_emphasis),
    )
}
