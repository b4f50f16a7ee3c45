/*
 * Composition local for FontStyles; readers without a provider get a default FontStyles().
 */
package com.fenroren.android.njupop.android.ui.utils

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalStyle: ProvidableCompositionLocal<FontStyles> = compositionLocalOf {
    FontStyles()
}
