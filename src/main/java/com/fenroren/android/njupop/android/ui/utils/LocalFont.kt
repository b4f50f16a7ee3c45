/*
 * Supplies a composition local that yields a default FontSizes when no provider is set, plus three
 * single-weight Inter font families built from bundled font resources.
 */
package com.fenroren.android.njupop.android.ui.utils

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.fenroren.android.njupop.android.R

/**
 * Built with compositionLocalOf, so readers recompose when a provided value changes; without a
 * provider each read gets a new FontSizes().
 */
val LocalFont: ProvidableCompositionLocal<FontSizes> = compositionLocalOf {
    FontSizes()
}

// Access the font families anywhere in the app
val interRegular = FontFamily(
    Font(
        R.font.inter_regular
    )
)

val interMedium = FontFamily(
    Font(
        R.font.inter_medium
    )
)

val interSemibold = FontFamily(
    Font(
        R.font.inter_semibold
    )
)
