/*
 * Holds one shared composable lambda that draws the icon shown on the switch thumb when it is
 * unchecked.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.size
import com.fenroren.android.njupop.android.R

internal object ComposableSingletonsNjuTechSwitchKt {
    /**
     * SwitchDefaults.IconSize keeps the 16dp close glyph sized to the thumb. The null description
     * keeps it out of accessibility announcements.
     */
    internal val uncheckedThumbIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_16),
            contentDescription = null,
            modifier = Modifier.size(SwitchDefaults.IconSize),
        )
    }
}
