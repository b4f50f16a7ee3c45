/*
 * Shows the more icon, with a translated content description and the emphasis tint, only when the
 * constructor flag is true; when the flag is false the lambda emits nothing at all.
 */
package com.fenroren.android.njupop.android.ui.screens.cataloguedetails

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

internal class CataloguesDetailsTopBarMoreIcon(
    private val shouldShowMoreIcon: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        if (shouldShowMoreIcon) {
            Icon(
                painter = painterResource(R.drawable.ic_more_24),
                contentDescription = Translations.getValue(TranslationsKey.MORE),
                tint = colorResource(R.color.icon_emphasis),
            )
        }
    }
}
