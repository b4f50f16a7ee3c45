/*
 * Draws a two-state filter chip as a flat Material 3 button whose colours, border, text style and
 * spoken description all come from a FilterChipState. The public composable reads sizes from
 * LocalDim and hands the state to four private helpers, which map SELECTED and UNSELECTED to
 * colour resource ids, a border or none, and a LocalStyle text style. Clicks go straight to the
 * caller's onClick, and the chip keeps no state of its own, so the caller must pass a new state
 * for it to change.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

@Composable
fun NjuTechFilterChip(
    modifier: Modifier = Modifier,
    label: String = "",
    state: FilterChipState,
    onClick: () -> Unit
) {

    Button(
        onClick = onClick,
        modifier = modifier.semantics(mergeDescendants = true) {
            // The merged node gets one spoken string made of three translated parts: the filter
            // prefix, the label and a state word. For a label "A" in SELECTED state it reads the
            // FILTER_PREFIX value, then " A, ", then the SELECTED value.
            contentDescription =
                "${Translations.getValue(TranslationsKey.FILTER_PREFIX)} $label, ${
                    if (state == FilterChipState.SELECTED) Translations.getValue(TranslationsKey.SELECTED)
                    else Translations.getValue(TranslationsKey.UNSELECTED)
                }"
        },
        shape = RoundedCornerShape(LocalDim.current.containerCornerRadius8dp),
        colors = ButtonDefaults.textButtonColors(
            containerColor = colorResource(id = backgroundColor(state)),
            contentColor = colorResource(id = contentColor(state)),
            disabledContainerColor = colorResource(id = backgroundColor(state)),
            disabledContentColor = colorResource(id = contentColor(state))
        ),
        elevation = LocalDim.current.noButtonElevation,
        border = borderStroke(state),
        contentPadding = PaddingValues(
            start = LocalDim.current.containerPadding16dp,
            top = LocalDim.current.containerPadding8dp,
            end = LocalDim.current.containerPadding16dp,
            bottom = LocalDim.current.containerPadding8dp
        ),
    ) {
        Text(text = label, style = textStyle(state))
    }
}

@Composable
private fun borderStroke(state: FilterChipState): BorderStroke? {
    // Selected chips draw no border because the primary fill already marks them, while unselected
    // chips get an outline_medium stroke of borderStroke1dp width.
    return if (state == FilterChipState.SELECTED) {
        null
    } else {
        BorderStroke(LocalDim.current.borderStroke1dp, colorResource(R.color.outline_medium))
    }
}

/**
 * Returns a resource id rather than a colour, so the caller resolves it with colorResource during
 * composition, and the when covers both states.
 */
private fun backgroundColor(state: FilterChipState): Int {
    return when (state) {
        FilterChipState.SELECTED -> R.color.primary
        FilterChipState.UNSELECTED -> R.color.background_default
    }
}

/**
 * Pairs with backgroundColor, giving text_on_primary on the primary fill and text_emphasis on the
 * default background.
 */
private fun contentColor(state: FilterChipState): Int {
    return when (state) {
        FilterChipState.SELECTED -> R.color.text_on_primary
        FilterChipState.UNSELECTED -> R.color.text_emphasis
    }
}

@Composable
private fun textStyle(state: FilterChipState): TextStyle {
    return when (state) {
        FilterChipState.SELECTED -> LocalStyle.current.body14Semibold
        FilterChipState.UNSELECTED -> LocalStyle.current.body14Medium
    }
}

@Preview
@Composable
fun FilterChipPreview() {
    // The preview shows the selected look with a sample label and a click that does nothing.
    NjuTechFilterChip(
        label = "Svi katalozi",
        state = FilterChipState.SELECTED,
        onClick = {}
    )
}
