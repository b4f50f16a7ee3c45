/*
 * Lets composables read a Dimens, falling back to Dimens() when no ancestor provides one.
 */
package com.fenroren.android.njupop.android.ui.utils

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalDim: ProvidableCompositionLocal<Dimens> = compositionLocalOf { Dimens() }
