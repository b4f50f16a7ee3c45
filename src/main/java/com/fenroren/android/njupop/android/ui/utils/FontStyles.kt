/*
 * Builds Compose text styles by pairing a size read from the LocalFont composition local with one
 * of the inter font families. Each property has a composable getter, so it can only be read during
 * composition and builds a new style on every read, which picks up whatever LocalFont currently
 * provides. Properties are grouped by size (24 for titles, 16 for sub-body, 14 for subtitle and
 * body, 12 for labels), with the suffix naming the family.
 */
package com.fenroren.android.njupop.android.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Text styles sized from [LocalFont], with no letter spacing and a line height of 1.2 times the font size.
 */

class FontStyles {
    /**
     * Starts from TextStyle.Default, so any attribute not set here keeps the default. The line
     * height scales with the provided size; for example, a font24sp of 24.sp gives 28.8.sp.
     */
    val title24Semibold: TextStyle @Composable get() = TextStyle.Default.copy(
        fontSize = LocalFont.current.font24sp,
        fontFamily = interSemibold,
        letterSpacing = 0.sp,
        lineHeight = LocalFont.current.font24sp * 1.2f
    )
    val title24Medium: TextStyle @Composable get() = TextStyle.Default.copy(
        fontSize = LocalFont.current.font24sp,
        fontFamily = interMedium,
        letterSpacing = 0.sp,
        lineHeight = LocalFont.current.font24sp * 1.2f
    )
    val title24Regular: TextStyle @Composable get() = TextStyle.Default.copy(
        fontSize = LocalFont.current.font24sp,
        fontFamily = interRegular,
        letterSpacing = 0.sp,
        lineHeight = LocalFont.current.font24sp * 1.2f
    )

    /**
     * This style has the same size, family and spacing as body14Semibold, but each is declared on
     * its own, so editing one does not change the other.
     */
    val subtitle14Semibold: TextStyle @Composable get() = TextStyle.Default.copy(
        fontSize = LocalFont.current.font14sp,
        fontFamily = interSemibold,
        letterSpacing = 0.sp,
        lineHeight = LocalFont.current.font14sp * 1.2f
    )

    /**
     * For example, if font16sp is 16.sp, the line height is 19.2.sp.
     */
    val subBody16Semibold: TextStyle @Composable get() = TextStyle.Default.copy(
        fontSize = LocalFont.current.font16sp,
        fontFamily = interSemibold,
        letterSpacing = 0.sp,
        lineHeight = LocalFont.current.font16sp * 1.2f
    )
    val subBody16Medium: TextStyle @Composable get() = TextStyle.Default.copy(
        fontSize = LocalFont.current.font16sp,
        fontFamily = interMedium,
        letterSpacing = 0.sp,
        lineHeight = LocalFont.current.font16sp * 1.2f
    )
    val subBody16Regular: TextStyle @Composable get() = TextStyle.Default.copy(
        fontSize = LocalFont.current.font16sp,
        fontFamily = interRegular,
        letterSpacing = 0.sp,
        lineHeight = LocalFont.current.font16sp * 1.2f
    )

    /**
     * Body styles read font14sp twice, once for the size and once for the line height, and both
     * reads see the same LocalFont value.
     */
    val body14Semibold: TextStyle @Composable get() = TextStyle.Default.copy(
        fontSize = LocalFont.current.font14sp,
        fontFamily = interSemibold,
        letterSpacing = 0.sp,
        lineHeight = LocalFont.current.font14sp * 1.2f
    )
    val body14Medium: TextStyle @Composable get() = TextStyle.Default.copy(
        fontSize = LocalFont.current.font14sp,
        fontFamily = interMedium,
        letterSpacing = 0.sp,
        lineHeight = LocalFont.current.font14sp * 1.2f
    )
    val body14Regular: TextStyle @Composable get() = TextStyle.Default.copy(
        fontSize = LocalFont.current.font14sp,
        fontFamily = interRegular,
        letterSpacing = 0.sp,
        lineHeight = LocalFont.current.font14sp * 1.2f
    )


    /**
     * For example, a font12sp of 12.sp gives a 14.4.sp line height.
     */
    val label12Semibold: TextStyle @Composable get() = TextStyle.Default.copy(
        fontSize = LocalFont.current.font12sp,
        fontFamily = interSemibold,
        letterSpacing = 0.sp,
        lineHeight = LocalFont.current.font12sp * 1.2f
    )
    val label12Medium: TextStyle @Composable get() = TextStyle.Default.copy(
        fontSize = LocalFont.current.font12sp,
        fontFamily = interMedium,
        letterSpacing = 0.sp,
        lineHeight = LocalFont.current.font12sp * 1.2f
    )
}
