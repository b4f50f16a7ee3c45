/*
 * Holds the two shared icon lambdas for the search bar, back and close. Both use the icon_emphasis
 * tint and take their accessibility text from Translations at composition time.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

internal object ComposableSingletonsNjuTechSearchBarKt {
    /**
     * Draws the back arrow. Its content description comes from the CLEAR_TEXT translation key.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_24),
            contentDescription = Translations.getValue(TranslationsKey.CLEAR_TEXT),
            tint = colorResource(id = R.color.icon_emphasis),
        )
    }

    /**
     * Draws the close glyph. It uses the same CLEAR_TEXT translation key for its description.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_24),
            contentDescription = Translations.getValue(TranslationsKey.CLEAR_TEXT),
            tint = colorResource(id = R.color.icon_emphasis),
        )
    }
}
