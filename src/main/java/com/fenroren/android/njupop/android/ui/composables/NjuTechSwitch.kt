/*
 * Wraps the Material 3 Switch in the app's color resources and shows a thumb icon only while
 * unchecked. The caller owns the checked state: each toggle is only reported through
 * onSwitchClick. The switch redraws in its new position only after the caller passes back a new
 * checked value.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.fenroren.android.njupop.android.R

@Composable
fun NjuTechSwitch(checked: Boolean, onSwitchClick: (Boolean) -> Unit) {
    // When checked, the thumb takes the background color against the primary track. Each disabled
    // slot uses the same colors as its unchecked counterpart, whether checked or not, so a
    // disabled switch looks the same in both positions.
    val colors = SwitchColors(
        checkedThumbColor = colorResource(R.color.background_default),
        checkedTrackColor = colorResource(R.color.primary),
        checkedBorderColor = colorResource(R.color.primary),
        checkedIconColor = colorResource(R.color.primary),
        uncheckedThumbColor = colorResource(R.color.text_emphasis_low),
        uncheckedTrackColor = colorResource(R.color.background_container_low),
        uncheckedBorderColor = colorResource(R.color.text_emphasis_low),
        uncheckedIconColor = colorResource(R.color.background_container_low),
        disabledCheckedThumbColor = colorResource(R.color.text_emphasis_low),
        disabledCheckedTrackColor = colorResource(R.color.background_container_low),
        disabledCheckedBorderColor = colorResource(R.color.text_emphasis_low),
        disabledCheckedIconColor = colorResource(R.color.background_container_low),
        disabledUncheckedThumbColor = colorResource(R.color.text_emphasis_low),
        disabledUncheckedTrackColor = colorResource(R.color.background_container_low),
        disabledUncheckedBorderColor = colorResource(R.color.text_emphasis_low),
        disabledUncheckedIconColor = colorResource(R.color.background_container_low),
    )
    // The lambda forwards the new value unchanged; nothing is stored here, so ignoring the
    // callback leaves the switch where it was.
    Switch(
        checked = checked, onCheckedChange = { onSwitchClick(it) },
        thumbContent = if (checked) {
            null
        } else {
            // An icon appears in the thumb only in the unchecked state; when checked, thumbContent
            // is null and the thumb is plain.
            ComposableSingletonsNjuTechSwitchKt.uncheckedThumbIcon
        },
        colors = colors
    )
}
