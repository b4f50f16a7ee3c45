/*
 * Draws the close drawable as a Material 3 icon tinted with icon_emphasis, labelled with the
 * translated close text for accessibility.
 */
package com.fenroren.android.njupop.android.ui.screens.cataloguedetails

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

@Composable
internal fun CloseIcon() {
    // The label is looked up from Translations on each composition, so screen readers hear the
    // localized text rather than a fixed string.
    Icon(
        painter = painterResource(R.drawable.ic_close_24),
        contentDescription = Translations.getValue(TranslationsKey.CLOSE),
        tint = colorResource(R.color.icon_emphasis),
    )
}
